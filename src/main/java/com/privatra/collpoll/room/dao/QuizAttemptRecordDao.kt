/*
 * Keeps quiz attempt records keyed by ukid and quizId. The deletes narrow from all records, to one
 * quiz, to one question.
 */
package com.privatra.collpoll.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.privatra.collpoll.quizv2.dto.QuizAttemptRecord

@Dao
interface QuizAttemptRecordDao {

    @Query("SELECT * FROM QUIZ_ATTEMPT_RECORD WHERE ukid = :ukid AND quizId = :quizId")
    fun fetchAllRecordsForQuiz(ukid: Int?, quizId: Int?): MutableList<QuizAttemptRecord>?

    @Insert
    fun insertQuizAttempt(entry: ArrayList<QuizAttemptRecord>)

    @Query("DELETE FROM QUIZ_ATTEMPT_RECORD")
    fun deleteAllRecords()

    @Query("DELETE FROM QUIZ_ATTEMPT_RECORD WHERE ukid = :ukid AND quizId = :quizId")
    fun deleteAllRecordsForQuiz(ukid: Int?, quizId: Int?)

    /**
     * All three ids must equal the arguments. If any id is null, every row stays in place.
     */
    @Query("DELETE FROM QUIZ_ATTEMPT_RECORD WHERE ukid = :ukid AND quizId = :quizId AND questionId = :questionId")
    fun deleteAllRecordsForQuestion(
        ukid: Int?,
        quizId: Int?,
        questionId: Int?
    )
}
