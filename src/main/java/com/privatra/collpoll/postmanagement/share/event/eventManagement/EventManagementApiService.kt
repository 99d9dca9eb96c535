/*
 * Builds HTTP requests for the event console endpoints under the application's root URL. Each
 * function formats its URL and puts the caller's token in an Auth-Token header. It then passes
 * everything to RequestHelper.performRequest at IMMEDIATE priority, with the caller's tag and
 * listener, so results come back only through that listener. Reads are GETs with the event id in
 * the query string. Organiser and status changes send their DTO as a JSON body serialized with the
 * application's Gson.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement

import android.content.Context
import com.android.volley.Request
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.volley.RequestHelper
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventOrganisersManagementDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventStatusUpdateDto
import java.util.HashMap
import java.util.Locale

/**
 * Holds no state; every function lives in the companion and is called on the class name.
 */
class EventManagementApiService {
    companion object {
        fun getEventDetails(requestTag: String, eventId: Int, token: String, callback: ResponseListener, context: Context) {
            val url: String = CollPollApplication.getInstance().rootUrl + "/rest/events/v2/console/details?eventId=%d"
            // Example: eventId 42 gives ".../console/details?eventId=42".
            val updatedUrl: String = String.format(Locale.US, url, eventId)
            val headers: HashMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            // A GET sends a null body; only the headers, priority, listener and tag vary between
            // calls.
            RequestHelper.performRequest(Request.Method.GET, updatedUrl, null,
                    headers, null, null, Request.Priority.IMMEDIATE, null, callback, requestTag, context)
        }

        fun getEventKpis(requestTag: String, eventId: Int, token: String, callback: ResponseListener, context: Context) {
            val url: String = CollPollApplication.getInstance().rootUrl + "/rest/events/v2/console/kpis?eventId=%d"
            val updatedUrl: String = String.format(Locale.US, url, eventId)
            val headers: HashMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(Request.Method.GET, updatedUrl, null,
                    headers, null, null, Request.Priority.IMMEDIATE, null, callback, requestTag, context)
        }

        fun getEventParticipants(requestTag: String, eventId: Int, start: Int, count: Int, token: String, callback: ResponseListener, context: Context) {
            val url: String = CollPollApplication.getInstance().rootUrl + "/rest/events/v2/console/participants?eventId=%d&page=%d&perPage=%d"
            // Here start is a page number, not an offset. A zero start becomes page 1 and a zero
            // count becomes 99999 per page. Example: (0, 0) gives page=1&perPage=99999, and (3,
            // 20) gives page=3&perPage=20.
            val updatedUrl: String = String.format(Locale.US, url, eventId, if (start == 0) 1 else start, if (count == 0) 99999 else count)
            val headers: HashMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(Request.Method.GET, updatedUrl, null,
                    headers, null, null, Request.Priority.IMMEDIATE, null, callback, requestTag, context)
        }

        fun removeEventOrganisers(requestTag: String, eventOrganisersManagementDto: EventOrganisersManagementDto, token: String, callback: ResponseListener, context: Context) {
            // Removal has its own endpoint and uses POST, not DELETE, with the same DTO type as
            // adding.
            val url: String = CollPollApplication.getInstance().rootUrl + "/rest/events/v2/console/removeOrganisers"
            val headers: HashMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            // The organiser DTO is serialized to JSON and sent as the request body.
            RequestHelper.performRequest(Request.Method.POST, url, null,
                    headers, null, CollPollApplication.getInstance().gson.toJson(eventOrganisersManagementDto),
                    Request.Priority.IMMEDIATE, null, callback, requestTag, context)
        }

        fun addEventOrganisers(requestTag: String, eventOrganisersManagementDto: EventOrganisersManagementDto, token: String, callback: ResponseListener, context: Context) {
            val url: String = CollPollApplication.getInstance().rootUrl + "/rest/events/v2/console/organisers"
            val headers: HashMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(Request.Method.POST, url, null,
                    headers, null, CollPollApplication.getInstance().gson.toJson(eventOrganisersManagementDto),
                    Request.Priority.IMMEDIATE, null, callback, requestTag, context)
        }

        /**
         * Takes only the event id; no paging parameters are sent.
         */
        fun getEventParticipationStatuses(requestTag: String, eventId: Int, token: String, callback: ResponseListener, context: Context) {
            val url: String = CollPollApplication.getInstance().rootUrl + "/rest/events/v2/console/statuses?eventId=%d"
            val updatedUrl: String = String.format(Locale.US, url, eventId)
            val headers: HashMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            RequestHelper.performRequest(Request.Method.GET, updatedUrl, null,
                    headers, null, null, Request.Priority.IMMEDIATE, null, callback, requestTag, context)
        }

        fun updateEventParticipantsStatuses(requestTag: String, eventStatusUpdateDto: EventStatusUpdateDto, token: String, callback: ResponseListener, context: Context) {
            val url: String = CollPollApplication.getInstance().rootUrl + "/rest/events/v2/console/updateStatuses"
            val headers: HashMap<String, String> = HashMap()
            headers["Auth-Token"] = token
            // Uses PUT with the status DTO as the JSON body, unlike the organiser changes, which
            // use POST.
            RequestHelper.performRequest(Request.Method.PUT, url, null,
                    headers, null, CollPollApplication.getInstance().gson.toJson(eventStatusUpdateDto),
                    Request.Priority.IMMEDIATE, null, callback, requestTag, context)
        }
    }
}
