/*
 * Asks the server for the gate pass web socket URL, authenticating with the token in a header. The
 * call goes through the shared RequestHelper as an immediate-priority POST carrying the caller's
 * body. Its result reaches the caller only through the ResponseListener callback, and requestTag
 * labels the request.
 */
package com.privatra.collpoll.gatepass

import android.content.Context
import com.android.volley.Request
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.volley.RequestHelper
import com.privatra.collpoll.common.volley.ResponseListener

class GatePassApiService {
    companion object {
        fun getSocketUrl(requestTag: String,
                         token: String, body: String,
                         callback: ResponseListener,
                         context: Context) {
            // The endpoint path is appended to the application's root URL, so it follows whichever
            // server the app is set to use.
            val url: String = CollPollApplication.getInstance().rootUrl + "/rest/websocket/getWebsocketUrl"
            val headers = HashMap<String, String>()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(Request.Method.POST,
                                            url,
                                            null,
                                            headers,
                                            null,
                                            body,
                                            Request.Priority.IMMEDIATE,
                                            null,
                                            callback,
                                            requestTag,
                                            context)
        }
    }
}
