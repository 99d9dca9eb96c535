/*
 * Holds one answer sheet for an assessment: the exam's details, times kept as strings, mark
 * limits, and the ExamQuestionDTO list that makes up the paper.
 */
package com.privatra.collpoll.onlineexam.dto

import java.util.ArrayList

class AnswerSheetDTO {
   var title: String? = null
   var courseName: String? = null
   var scheduleName: String? = null
   var description: String? = null
   var questionPaperId: Int? = null
   var status: String? = null
   var proctored:Boolean? = null
   var duration: String? = null
   var assessmentId: Int? = null
   var assessmentStartTime: String? = null
   var assessmentEndTime: String? = null
   var collegeCurrentTime: String? = null
   var studentAssessmentStartTime: String? = null
   var answerSheetId: Int? = null
   var minimumMarks: Int? = null
   var maximumMarks: Int? = null
   /**
    * This field and every other field start as null, so readers must handle any value being
    * absent.
    */
   var questions: ArrayList<ExamQuestionDTO>? = null
   var mediaId: Int? = null
   var mediaLocation: String? = null
}
