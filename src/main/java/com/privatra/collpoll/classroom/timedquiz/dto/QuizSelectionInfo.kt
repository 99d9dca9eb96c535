/*
 * Links a nullable option id to a nullable question id, with responseSaved starting as true.
 */
package com.privatra.collpoll.classroom.timedquiz.dto

class QuizSelectionInfo {
    var optionId: Int? = null
    var questionId: Int? = null
    var responseSaved: Boolean = true
}
