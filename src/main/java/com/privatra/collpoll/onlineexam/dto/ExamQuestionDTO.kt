/*
 * Holds one exam question together with the student's response to it: content, marks range, media
 * and type, its options, and the chosen option, entered text and attached response media.
 */
package com.privatra.collpoll.onlineexam.dto

import java.util.ArrayList

class ExamQuestionDTO {
    var id: Int? = null
    var content: String? = null
    var answerKey: String? = null
    var creatorUkid: Int? = null
    /**
     * Marks here are Float, while AnswerSheetDTO keeps its marks as Int.
     */
    var maximumMarks: Float? = null
    var minimumMarks: Float? = null
    var questionPaperId: Int? = null
    var mediaId: Int? = null
    var mediaType: String? = null
    var mediaName: String? = null
    var mediaLocation: String? = null
    var type: String? = null
    var option: ArrayList<ExamOptionDTO>? = null
    var marksObtained: Int? = null
    var evaluatorUkid: Int? = null
    var responseId: Int? = null
    var answeredOptionId: Int? = null
    var answeredContent: String? = null
    var allowMediaResponse: Boolean? = null
    var responseMedia: ArrayList<ExamResourceDTO>? = null
    /**
     * Unlike every other field here, this flag is non-null and starts false.
     */
    var revisit:Boolean = false

}
