/*
 * Holds one sub-question answer's id, sub-question id, answer key and matching answer id, copied
 * from the DTO into mutable properties when constructed.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.quizv2.dto.QuizSubQuestionAnswerDTO

class QuizSubQuestionAnswerVM(answer: QuizSubQuestionAnswerDTO,
                              application: Application) : AndroidViewModel(application) {
    var id: Int? = answer.id
    var subQuestionId: Int? = answer.subQuestionId
    var answerKey: String? = answer.answerKey
    var mtfAnswerId: Int? = answer.mtfAnswerId
}
