/*
 * Holds one quiz question as a mutable bean: its body and type, marking rules, options,
 * match-the-following answers and sub-questions, and the participant's scored marks and responses.
 * Every property is nullable and starts as null, so any reader must handle each field being
 * absent.
 */
package com.privatra.collpoll.quizv2.dto

class QuizQuestionV2DTO {
    var creatorUkid: Int? = null
    var questionBody: String? = null
    var id: Int? = null
    var type: QuizQuestionType? = null
    var mediaObject: QuizMediaDTO? = null
    var mtfAnswers: ArrayList<QuizMtfAnswerDTO>? = null
    /**
     * Each sub-question nests its own answer keys and recorded responses.
     */
    var subQuestions: ArrayList<QuizSubQuestionDTO>? = null
    var options: List<QuizOptionV2DTO>? = null
    var maximumMarks: Double? = null
    var partialMarkingAllowed: Boolean? = null
    var negativeMarkingAllowed: Boolean? = null
    var revisit: Boolean? = null
    var multipleCorrectMtfOptions: Boolean? = null
    var description: String? = null
    var mediaId: Int? = null
    var marksScored: Double? = null
    var incorrectResponseMarks : Double? = null
    var answerKey: String? = null
    var numericalResponse: String? = null
    var subjectiveResponse: String? = null
    var responseAttachments: ArrayList<QuizMediaDTO>? = null
    var acceptResponseAttachments: Boolean? = null
    var responseWordLimit: Int? = null
    var roundOffAnswer: Int? = null
    var tolerance: Int? = null
    var minimumMarks: Double? = null
    var passingPercentage : Double? = null
    var context : String? = null
}
