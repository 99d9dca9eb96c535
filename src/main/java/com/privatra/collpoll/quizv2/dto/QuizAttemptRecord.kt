package com.privatra.collpoll.quizv2.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table of locally saved answers; id is null until Room assigns it on insert.
 */
@Entity(tableName = "QUIZ_ATTEMPT_RECORD")
class QuizAttemptRecord {

    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    /**
     * The two flags are separate, so an answer can be attempted without having succeeded.
     */
    var isAttempted: Boolean = false
    var isSuccess: Boolean = false

    var type: String? = null
    var payload: String? = null
    var questionId: Int? = null

    var quizId: Int? = null
    var ukid: Int? = null
    var questionTag: String? = null


}
