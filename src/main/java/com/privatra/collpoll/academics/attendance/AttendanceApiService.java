/*
 * Wraps the attendance endpoints, from college time and attendance settings through reading,
 * submitting, editing and revoking attendance, as stateless static calls. Each method builds a URL
 * from the application's root URL, sends the access token in an Auth-Token header, and passes
 * everything with the caller's tag, listener and context to the shared request helper, which
 * reports back through the listener. Writes send the student statuses as a JSON body built with
 * the application's shared Gson instance. The methods share no state, so they need no call order
 * beyond the caller holding a valid access token.
 */
package com.privatra.collpoll.academics.attendance;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.academics.attendance.dto.StudentStatus;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AttendanceApiService {
    /**
     * Fetched at IMMEDIATE priority, like the attendance settings below, while the per-class and
     * per-lesson calls further down use NORMAL.
     */
    public static void getCollegeTime(final String tag, final String accessToken, final ResponseListener listener, final Context context) {
        final String url = CollPollApplication.getInstance().getRootUrl() + "/rest/structure/v1/collegeTime";
        final Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.IMMEDIATE, null, listener, tag, context);
    }

    public static void getAttendanceSettings(final String tag, final String accessToken, final ResponseListener listener, final Context context) {
        final String url = CollPollApplication.getInstance().getRootUrl() + "/rest/attendance/settings";
        final Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        // The JSON content type is declared even though this GET sends no body; only some of the
        // methods here set it.
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.IMMEDIATE, null, listener, tag, context);
    }

    /**
     * Posts a whole batch of student statuses in one request rather than one request per student.
     */
    public static void submitClassAttendance(final String tag, final String accessToken, final ArrayList<StudentStatus> studentStatuses, final ResponseListener listener, final Context context) {
        final String url = CollPollApplication.getInstance().getRootUrl() + "/rest/attendance/v2";
        final Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        // Gson turns the list into a JSON array of StudentStatus objects, so an empty list is sent
        // as "[]".
        final String requestBody = CollPollApplication.getInstance().getGson().toJson(studentStatuses);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null, requestBody, Request.Priority.NORMAL, null, listener, tag, context);
    }

    public static void getAttendanceOfStudent(final String tag, final String accessToken, final Integer userId, final ResponseListener listener, final Context context) {
        // Locale.US keeps the formatted user id in ASCII digits, so the path reads, for example,
        // ".../users/1234/classAttendance" whatever the device language.
        final String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/classAttendance", userId);
        final Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, listener, tag, context);
    }

    public static void getCourseAttendanceDetails(final String tag, final String accessToken, final Integer classId, final ResponseListener listener, final Context context) {
        // Only the class id is filled in here; the date-range parameters are sent as written in
        // the string.
        final String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/attendance/v3/datewiseAttendance?classId=%d&startDate=&endDate=", classId);
        final Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, listener, tag, context);
    }

    public static void getClassAttendanceDetails(final String tag, final String accessToken, final Integer studentUkid, final ResponseListener listener, final Context context) {
        // The student is identified by the value passed as studentUkid, formatted with %d, so it
        // must be non-null. A null Integer formats as "null", which is not a number.
        final String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/attendance/v3/overallAttendance?studentUkid=%d", studentUkid);
        final Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, listener, tag, context);
    }

    /**
     * Needs no id; which lessons come back depends only on the access token sent in the header.
     */
    public static void getFacultyLessons(final String tag, final String accessToken, final ResponseListener listener, final Context context) {
        final String url = CollPollApplication.getInstance().getRootUrl() + "/rest/facultyAttendance/lessons";
        final Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, listener, tag, context);
    }

    public static void getStudentsAttendanceForLesson(final String tag, final String accessToken, final String orderType, final String sortType, final Integer lessonId, final ResponseListener listener, final Context context) {
        // lessonId fills the %d, and orderType and sortType fill the two %s slots in that order.
        // Swapping the two string arguments swaps the two query values.
        final String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/attendance/v2/classAttendance?lessonId=%d&orderType=%s&sortType=%s", lessonId, orderType, sortType);
        final Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, listener, tag, context);
    }

    public static void getAttendanceStatuses(final String tag, final String accessToken, final boolean toTakeAttendance, final ResponseListener listener, final Context context) {
        // %b renders the flag as "true" or "false", so passing true ends the URL with
        // "toTakeAttendance=true".
        final String url = String.format(CollPollApplication.getInstance().getRootUrl() + "/rest/attendance/v1/attendanceStatuses?toTakeAttendance=%b", toTakeAttendance);
        final Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, listener, tag, context);
    }

    public static void updateClassAttendance(final String tag, final String accessToken, final Integer lessonId, final Integer userId, final ArrayList<StudentStatus> studentStatuses, final ResponseListener listener, final Context context) {
        // Edits already-recorded attendance by PUT-ing to the userAttendance endpoint, whereas a
        // first submission POSTs to the v2 endpoint.
        final String url = String.format(CollPollApplication.getInstance().getRootUrl() + "/rest/attendance/v1/userAttendance", lessonId, userId);
        final Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        // The statuses are serialised the same way as in submitClassAttendance, so both endpoints
        // receive the same JSON array shape.
        final String requestBody = CollPollApplication.getInstance().getGson().toJson(studentStatuses);
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null, requestBody, Request.Priority.NORMAL, null, listener, tag, context);
    }

    public static void revokeAttendanceForLesson(final String tag, final String accessToken, final Integer lessonId, final ResponseListener listener, final Context context) {
        // Revocation is a DELETE with the lesson id in the query string and no body.
        final String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/attendance/revokeAttendance?lessonId=%d", lessonId);
        final Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.DELETE, url, null, headers, null, null, Request.Priority.NORMAL, null, listener, tag, context);
    }
}
