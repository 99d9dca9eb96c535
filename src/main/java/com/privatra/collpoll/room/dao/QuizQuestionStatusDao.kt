/*
 * Stores per-question statuses for a ukid and quiz. Reads and deletes filter on ukid and quizId,
 * optionally narrowed by questionId. Inserts use REPLACE, so a status whose primary key already
 * exists overwrites the stored row.
 */
package com.privatra.collpoll.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.privatra.collpoll.quizv2.dto.QuizQuestionStatus

@Dao
interface QuizQuestionStatusDao {

    /**
     * Returns an empty list when nothing matches, including when either argument is null.
     */
    @Query("SELECT * FROM QUIZ_QUESTION_STATUS WHERE ukid = :ukid AND quizId = :quizId")
    fun fetchAllStatusesForQuiz(ukid: Int?, quizId: Int?): MutableList<QuizQuestionStatus>?

    @Query("SELECT * FROM QUIZ_QUESTION_STATUS WHERE ukid = :ukid AND quizId = :quizId AND questionId = :questionId")
    fun fetchAllStatusesForQuestion(ukid: Int?, quizId: Int?, questionId: Int?): MutableList<QuizQuestionStatus>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQuizQuestionStatuses(entry: ArrayList<QuizQuestionStatus>)

    @Query("DELETE FROM QUIZ_QUESTION_STATUS")
    fun deleteAllStatuses()

    @Query("DELETE FROM QUIZ_QUESTION_STATUS WHERE ukid = :ukid AND quizId = :quizId")
    fun deleteAllStatusesForQuiz(ukid: Int?, quizId: Int?)

    @Query("DELETE FROM QUIZ_QUESTION_STATUS WHERE ukid = :ukid AND quizId = :quizId AND questionId = :questionId")
    fun deleteAllStatusesForQuestion(
        ukid: Int?,
        quizId: Int?,
        questionId: Int?
    )
}
