/*
 * Builds authenticated GET requests for a user's day-wise attendance and for a programme batch's
 * published electives. Each request is sent through the shared request helper at immediate
 * priority, and the caller's listener receives the result under the caller's tag.
 */
package com.privatra.collpoll.academics;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AcademicsApiService {
    public static void getDaywiseAttendance(final String tag, final String accessToken, final Integer userId, final ResponseListener listener, final Context context) {
        // Locale.ENGLISH keeps %d as ASCII digits whatever the device locale. The root URL is read
        // from the application singleton on every call, so a changed root applies to the next
        // request.
        final String url = String.format(Locale.ENGLISH, CollPollApplication.getInstance().getRootUrl() + "/rest/service/v1/users/%d/attendances", userId);
        final Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.IMMEDIATE, null, listener, tag, context);
    }

    public static void getPublishedElectives(final String tag, final String accessToken, final Integer programmeId, final Integer batchYearId, final ResponseListener listener, final Context context) {
        // Both ids go into the path in argument order, programme first and then batch year; for
        // example, 3 and 7 give ".../programmes/3/batchYears/7/publishedElectives".
        final String url = String.format(Locale.ENGLISH, CollPollApplication.getInstance().getRootUrl() + "/rest/service/programmes/%d/batchYears/%d/publishedElectives", programmeId, batchYearId);
        final Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.IMMEDIATE, null, listener, tag, context);
    }
}
