/*
 * Sends answer selections as JSON through Volley rather than Retrofit. Every helper builds its URL
 * from the application's rootUrl, serializes the body with the application's shared Gson, adds the
 * token as the Auth-Token header, and passes the request at NORMAL priority to
 * RequestHelper.performRequest. The outcome comes back only through the given ResponseListener,
 * and the request tag is passed along with it.
 */
package com.privatra.collpoll.onlineexam

import android.content.Context
import com.android.volley.Request
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.volley.RequestHelper
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.onlineexam.dto.ExamSelectionInfo
import com.privatra.collpoll.quizv2.dto.FillUpBody
import com.privatra.collpoll.quizv2.dto.QuizRequestBody
import java.util.Locale

class OnlineExamApiService {
    companion object {

        fun updateSelection(requestTag: String?, token: String, answerSheetId: Int, data: ExamSelectionInfo?,
                            callback: ResponseListener?, context: Context?) {
            // %d is filled with answerSheetId, so id 42 gives rootUrl +
            // "/rest/ems/student/answerSheet/42/response".
            val strUrl = CollPollApplication.getInstance().rootUrl + "/rest/ems/student/answerSheet/%d/response"
            val gson = CollPollApplication.getInstance().gson
            val url = String.format(Locale.US, strUrl, answerSheetId)
            val headers = HashMap<String, String>()
            headers["Auth-Token"] = token
            // Exam answers go out as a POST; a null data object is serialized by Gson as the JSON
            // literal null.
            RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                    gson.toJson(data), Request.Priority.NORMAL, null,
                    callback, requestTag, context)
        }

        fun updateQuizSelection(requestTag: String?, token: String, data: QuizRequestBody,
                                callback: ResponseListener?, context: Context?) {
            val url = CollPollApplication.getInstance().rootUrl + "/classroomV2/quiz/response"
            val gson = CollPollApplication.getInstance().gson
            val headers = HashMap<String, String>()
            headers["Auth-Token"] = token
            // Quiz answers are sent with PUT to a fixed URL, so the quiz and question have to be
            // identified inside the QuizRequestBody.
            RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null,
                    gson.toJson(data), Request.Priority.NORMAL, null,
                    callback, requestTag, context)
        }

        fun updateQuizSubQuestion(requestTag: String?, token: String, data: FillUpBody,
                                  callback: ResponseListener?, context: Context?) {
            val url = CollPollApplication.getInstance().rootUrl + "/rest/classroomV2/quiz/subquestion/response"
            val gson = CollPollApplication.getInstance().gson
            val headers = HashMap<String, String>()
            headers["Auth-Token"] = token
            // Sub-question answers, sent as a FillUpBody, also use PUT and carry their identifiers
            // in the body.
            RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null,
                    gson.toJson(data), Request.Priority.NORMAL, null,
                    callback, requestTag, context)
        }
    }
}
