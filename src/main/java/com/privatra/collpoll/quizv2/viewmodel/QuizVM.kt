/*
 * Copies a quiz DTO's metadata into mutable view-model properties, one field each, without
 * validating or converting anything. The times, deadline and duration stay the DTO's strings and
 * are not parsed. Marks, participant counts and flags keep the DTO's nullability.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.quizv2.dto.QuizV2

class QuizVM(quiz: QuizV2, application: Application) : AndroidViewModel(application) {
    var id: Int? = quiz.id
    var classId: Int? = quiz.classId
    var title: String? = quiz.title
    var description: String? = quiz.description
    var timeBasedQuiz: Boolean? = quiz.timeBasedQuiz
    var draft: Boolean? = quiz.draft
    var closed: Boolean? = quiz.closed
    var quizStartTime: String? = quiz.quizStartTime
    var quizEndTime: String? = quiz.quizEndTime
    var deadlineDatetime: String? = quiz.deadlineDatetime
    var publishedBy: Int? = quiz.publishedBy
    var duration: String? = quiz.duration
    var participantStatus: String? = quiz.participantStatus
    /**
     * totalMarks and maxMarks are separate DTO fields, copied as-is, and nothing here checks one
     * against the other.
     */
    var totalMarks: Double? = quiz.totalMarks
    var maxMarks: Double? = quiz.maxMarks
    var isGraded: Boolean? = quiz.isGraded
    var participants: Int? = quiz.participants
    var totalStudents: Int? = quiz.totalStudents
    var resultsDeclaredDatetime: String? = quiz.resultsDeclaredDatetime
}
