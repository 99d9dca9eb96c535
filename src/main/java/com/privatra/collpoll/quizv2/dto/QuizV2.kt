/*
 * Holds one quiz's summary: its class and publisher, title, timing fields kept as raw strings,
 * marks, and student and participant counts.
 */
package com.privatra.collpoll.quizv2.dto

class QuizV2 {
    var id: Int? = null
    var participantStatus: String? = null
    var classId: Int? = null
    var publishedBy: Int? = null
    var title: String? = null
    var description: String? = null
    var duration: String? = null
    var totalStudents : Int? = null
    var quizStartTime: String? = null
    var quizEndTime: String? = null
    var deadlineDatetime: String? = null
    var resultsDeclaredDatetime: String? = null
    var totalMarks: Double? = null
    var participants: Int? = null
    var maxMarks: Double? = null
    /**
     * Unlike the other properties, these four flags start as false rather than null, though they
     * can still be set to null.
     */
    var timeBasedQuiz: Boolean? = false
    var draft: Boolean? = false
    var closed : Boolean? = false
    var isGraded: Boolean? = false
}
