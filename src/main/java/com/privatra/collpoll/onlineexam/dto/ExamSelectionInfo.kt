/*
 * Carries a student's answer to one question: the chosen option or text content, media ids added
 * and deleted, and the assessment, paper and response ids.
 */
package com.privatra.collpoll.onlineexam.dto

import java.util.ArrayList

class ExamSelectionInfo {
    var mediaIdList: ArrayList<Int>? = null
    var deletedMediaIdList: ArrayList<Int>? = null
    var assessmentId: Int? = null
    var questionPaperId: Int? = null
    var questionId: Int? = null
    var optionId: Int? = null
    var content: String? = null
    var responseId: Int? = null
    var studentUkid: Int? = null
}
