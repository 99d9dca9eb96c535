/*
 * Sends authenticated requests for a parent account. One request fetches the linked students and
 * the other marks one student as active. Both build the URL from the application root URL, put the
 * token in an Auth-Token header and pass everything to RequestHelper. RequestHelper reports back
 * through the given listener under the caller's tag.
 */
package com.privatra.collpoll.parent.apiService;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;

import java.util.HashMap;
import java.util.Map;

public class ParentApiService {

    /**
     * These tag strings can be passed as the tag argument so that a shared listener can tell the
     * two responses apart.
     */
    public static final String GET_STUDENT_LIST_TAG = "getStudentListTag";
    public static final String PUT_ACTIVE_STUDENT_TAG = "putActiveStudentTag";

    public static void getStudents(String tag, String token, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/parents/students";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null,
                null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    public static void putActiveStudent(String tag, String token, Integer studentID, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/parents/activeStudent";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        // The student id is serialized to JSON with the shared Gson instance and sent as the PUT
        // body, whereas getStudents sends no body.
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null,
                CollPollApplication.getInstance().getGson().toJson(studentID), Request.Priority.NORMAL, null, responseListener, tag, context);
    }
}
