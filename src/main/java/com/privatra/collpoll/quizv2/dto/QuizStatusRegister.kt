/*
 * Room entity storing one row per quizId in QUIZ_STATUS_REGISTER, with status as plain text and
 * time as a Long.
 */
package com.privatra.collpoll.quizv2.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "QUIZ_STATUS_REGISTER")
class QuizStatusRegister {
    @PrimaryKey
    var quizId: Int? = null
    var status: String? = null
    var time: Long? = null
}
