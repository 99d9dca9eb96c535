/*
 * Builds authenticated GET requests for the calendar screens. Each static method appends a REST
 * path to the application's root URL and puts the caller's token in an Auth-Token header. It then
 * passes the request to RequestHelper.performRequest at normal priority, with no body, together
 * with the caller's tag and context. Results come back through the supplied ResponseListener.
 */
package com.privatra.collpoll.calendar;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CalendarApiService {

    public static void getCalendarEvents(String tag, String authToken,
                                         ResponseListener responseHandler,
                                         Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/institutionalCalendar/events";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, responseHandler, tag, context);
    }

    public static void getCalendarLessons(String tag, String authToken,
                                         ResponseListener responseHandler,
                                         Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/classes/v2/";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, responseHandler, tag, context);
    }

    public static void getVenueDetails(String tag, Integer classId, Integer userId, Integer lessonId, String authToken,
                                          ResponseListener responseHandler,
                                          Context context) {
        // The three ids fill the %d slots in order, so classId 12, userId 7 and lessonId 3 give
        // .../rest/classes/12/users/7/lessons/3. Locale.US keeps the digits ASCII whatever the
        // device locale is.
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/classes/%d/users/%d/lessons/%d", classId, userId, lessonId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, responseHandler, tag, context);
    }
}
