/*
 * Sends the item-availability update through Volley instead of Retrofit. It formats the full URL
 * from the application's root URL and hands it to RequestHelper along with the token header.
 */
package com.privatra.collpoll.marketplace

import android.content.Context

import com.android.volley.Request
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.volley.RequestHelper
import com.privatra.collpoll.common.volley.ResponseListener
import java.util.Locale

class MarketplaceApiService {

    companion object {
        fun updateItemAvailability(requestTag: String?, token: String, itemId: Int?, isActive: String, callback: ResponseListener?, context: Context?) {
            val getUrl = CollPollApplication.getInstance().rootUrl + "/marketplace/update/itemAvailability?itemId=%d&isActive=%s"
            // Locale.US keeps the %d output in ASCII digits on any device locale. A null itemId is
            // formatted as the text "null".
            val url = String.format(Locale.US, getUrl, itemId, isActive)

            val headers: MutableMap<String, String> = HashMap()
            headers["Content-Type"] = "application/json"
            headers["Auth-Token"] = token

            // PUT with no body at IMMEDIATE priority. The outcome goes to callback, and the
            // request is tagged with requestTag.
            RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null, null, Request.Priority.IMMEDIATE, null, callback, requestTag, context)
        }
    }
}
