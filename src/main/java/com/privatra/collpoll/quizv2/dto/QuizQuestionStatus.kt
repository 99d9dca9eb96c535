/*
 * Room entity in table QUIZ_QUESTION_STATUS that records an action on one question of one quiz.
 */
package com.privatra.collpoll.quizv2.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "QUIZ_QUESTION_STATUS")
class QuizQuestionStatus {
    /**
     * A null id lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
    var questionId: Int? = null
    var quizId: Int? = null
    var action: QuizAction? = null
    var ukid: Int? = null
}
