/*
 * Subclassing TypeToken keeps the List element type for Gson.
 */
package com.privatra.collpoll.quizv2.viewmodel

import com.privatra.collpoll.quizv2.dto.QuizBulkResponse
import com.google.gson.reflect.TypeToken

class QuizAttemptBulkResponseListType : TypeToken<List<QuizBulkResponse>?>() {

}
