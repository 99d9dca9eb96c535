/*
 * Holds one quiz's settings and metadata as mutable properties, each nullable and null until set,
 * with no logic of its own.
 */
package com.privatra.collpoll.quizv2.dto

class QuizDetailsV2DTO {
    var id: Int? = null
    var moduleId: Int? = null
    var sessionId: Int? = null
    var classId: Int? = null
    var title: String? = null
    var description: String? = null
    /**
     * The media is kept both as a nested object and as descriptionMediaId, and nothing here keeps
     * the two in step.
     */
    var descriptionMedia: QuizMediaDTO? = null
    var descriptionMediaId: Int? = null
    /**
     * Date, time and duration values are raw strings, parsed wherever they are read.
     */
    var deadlineDatetime: String? = null
    var publishedBy: Int? = null
    var isDeleted: Boolean? = null
    var isDraft: Boolean? = null
    var maxMarks: Double? = null
    var resultsDeclaredDatetime: String? = null
    var publishDatetime: String? = null
    var shuffleOptions: Boolean? = null
    var shuffleQuestions: Boolean? = null
    var creatorUkid: Int? = null
    var isTimeBasedQuiz: Boolean? = null
    var quizStartTime: String? = null
    var quizDuration: String? = null
    var answerVisibility: QuizAnswerVisibility? = null
    var isGraded: Boolean? = null
    var displayResult: String? = null
    var assessmentId: Int? = null

}
