package com.privatra.collpoll.quizv2.dto

/**
 * A media file attached to a quiz, question, option or response. All fields are nullable, so
 * callers must handle any of them being absent.
 */
class QuizMediaDTO {
    var id: Int? = null
    var name: String? = null
    var url: String? = null
    var type: String? = null
}
