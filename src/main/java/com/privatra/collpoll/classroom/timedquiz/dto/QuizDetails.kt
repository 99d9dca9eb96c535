/*
 * Plain holder for a quiz's details: identity, creator, timing, participation state and its
 * questions, with no logic of its own. Time values are kept as unparsed Strings, and every Boolean
 * defaults to false while the other fields default to null until filled in.
 */
package com.privatra.collpoll.classroom.timedquiz.dto

import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion
import com.privatra.collpoll.feedmanagement.dto.ResponseSummary

class QuizDetails {

    var id: Int? = null

    var creatorUkid: Int? = null

    var creatorAction: String? = null

    var title: String? = null

    var questionId: Int? = null

    var description: String? = null

    var classId: Int? = null

    var quizMediaLocation: String? = null

    var modifiedTimestamp: String? = null

    var publishDateTime: String? = null

    var deadlineDateTime: String? = null

    var participants: Int? = null

    var published: Boolean = false

    var participantStatus: String? = null

    var hasUserParticipated: Boolean = false

    var totalParticipants: Int? = null

    var timeBasedQuiz: Boolean = false

    var quizDuration: String? = null

    /**
     * Raw questions; each can be wrapped with ObjectiveQuestionVM for display.
     */
    var questions: List<ObjectiveQuestion>? = null

    var studentQuizStartTime: String? = null

    var userSubmissionSummary: ResponseSummary? = null

    var studentStartedQuiz: Boolean = false

    var studentFinalSubmission: Boolean = false

    var resultsDeclaredDateTime: String? = null

    /**
     * The college's clock and zone arrive as Strings alongside the other time fields; nothing here
     * combines them.
     */
    var collegeCurrentTime: String? = null

    var collegeTimeZone: String? = null

    var quizStartTime: String? = null

    var resultDeclared: Boolean = false

    var canExtendDeadline: Boolean = false

    var allQuestionsCompulsory: Boolean = false

    var answerVisibility: String? = null

    var submissionsClosed: Boolean = false

}
