/*
 * Builds and sends the classroom REST calls for classes, assignments, grades, lessons, sessions,
 * outcomes and student membership. Each static method reads the base URL from the
 * CollPollApplication singleton when it is called and appends a fixed path. Any ids go into the
 * path or query through String.format with Locale.US. The caller's token goes in an Auth-Token
 * header, and everything is handed to RequestHelper.performRequest together with the caller's
 * listener, tag and context. No state is kept between calls, so the methods can be called in any
 * order; request bodies are JSON from the shared Gson instance, a hand-built JSONObject or a
 * list's toString.
 */
package com.privatra.collpoll.classroom;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.classroom.dto.ClassAssignment;
import com.privatra.collpoll.classroom.dto.Grade;
import com.privatra.collpoll.classroom.dto.LessonDetails;
import com.privatra.collpoll.classroom.dto.Remark;
import com.privatra.collpoll.classroom.dto.SelectedClassroomStudentDto;
import com.privatra.collpoll.classroom.dto.SubmissionsBody;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static request builders and no fields. The methods return nothing, so callers get any
 * response only through the ResponseListener they pass in.
 */
public class ClassroomApiService {

    /**
     * Fetches the students of one class with a GET request and no body. With classId 42 the path
     * becomes "/rest/classes/v1/students/42". A null classId is formatted by %d as the text
     * "null", so it is not caught here.
     */
    public static void getStudents(String TAG, String authToken, Integer classId, ResponseListener listener,
                                   Context context){
        // Locale.US keeps %d output in ASCII digits whatever the device locale is. Without it,
        // some locales would put non-Latin digits into the URL.
        String url =
                CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classes/v1/students/%d", classId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL,
                null, listener, TAG, context);
    }
    /**
     * Marks a lesson complete or not complete by sending a PUT with a small hand-built JSON body.
     * The lessonId appears twice: once in the path and once as the body's "id".
     */
    public static void updateClassCompletionStatus(String tag, String authToken, Integer lessonId,Integer flag, ResponseListener listener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classroom/coursework/completeLesson/%d", lessonId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);

        // For lessonId 7 and flag 1 the body is {"id":7,"isCompleted":1}. If flag is null,
        // Android's JSONObject.put removes the key, so "isCompleted" is left out of the body.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("id", lessonId);
            requestBody.put("isCompleted",flag);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // IMMEDIATE priority goes to RequestHelper, unlike the NORMAL priority the assignment
        // calls use.
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null, requestBody.toString(), Request.Priority.IMMEDIATE, null, listener, tag, context);
    }

    /**
     * Creates an assignment by POSTing the Gson form of assignment under a class-and-user path.
     * createAssignmentV1 is the unannotated variant: it sends the same body but gives the class
     * only as a query parameter and sends no user id.
     */
    @Deprecated
    public static void createAssignment(String TAG, String authToken, ClassAssignment assignment,
                                        Integer classId, Integer userId, ResponseListener listener, Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classes/%d/users/%d/assignments", classId, userId);
        // The application-wide Gson instance is used here, so any custom serialization set up on
        // it applies to the request body.
        Gson gson = CollPollApplication.getInstance().getGson();
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null, gson.toJson(assignment),  Request.Priority.NORMAL,
                null, listener, TAG, context);
    }

    /**
     * POSTs a new assignment. For classId 9 the URL ends in "/rest/assignments/v1/?classId=9"; the
     * slash before the query string is kept exactly as written.
     */
    public static void createAssignmentV1(String TAG, String authToken, ClassAssignment assignment,
                                          Integer classId, ResponseListener listener, Context context){
        String url =
            CollPollApplication.getInstance().getRootUrl() +
                    String.format(Locale.US, "/rest/assignments/v1/?classId=%d", classId);
        Gson gson = CollPollApplication.getInstance().getGson();
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null, gson.toJson(assignment),  Request.Priority.NORMAL,
                null, listener, TAG, context);
    }
    /**
     * Lists classes for one user id with a GET request. getClassesV2 asks for the same kind of
     * data without putting any id in the URL.
     */
    @Deprecated
    public static void getClasses(String TAG, String authToken, Integer userId, ResponseListener listener, Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classes/users/%d", userId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL,
                null, listener, TAG, context);
    }
    /**
     * The URL has no path or query parameter. The result can therefore differ between callers only
     * through the Auth-Token header.
     */
    public static void getClassesV2(String TAG, String authToken, ResponseListener listener, Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() + "/rest/classes/v1/classroom";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL,
                null, listener, TAG, context);
    }

    /**
     * Fetches all submissions for one assignment with a GET. For assignmentId 15 the path is
     * "/rest/assignments/v1/15/submissions".
     */
    public static void getAssignmentSubmissions(String TAG, String authToken, Integer assignmentId,ResponseListener listener, Context context){
        String url = CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/assignments/v1/%d/submissions", assignmentId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL,
        null, listener, TAG, context);
    }
    /**
     * Sends a grade for an assignment as a PUT whose body is the Gson form of grade. The
     * assignment is named only in the path, so the Grade object does not need to carry it.
     */
    public static void submitGrade(String TAG, String authToken, Integer assignmentId, Grade grade ,ResponseListener listener, Context context){
        Gson gson = CollPollApplication.getInstance().getGson();
        String url = CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/assignments/v1/%d/grades", assignmentId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null, gson.toJson(grade), Request.Priority.NORMAL,
                null, listener, TAG, context);
    }
    /**
     * Works the same way as submitGrade but targets the "/remarks" path and serializes a Remark.
     * Both send a PUT with NORMAL priority.
     */
    public static void submitRemark(String TAG, String authToken, Integer assignmentId, Remark remark ,ResponseListener listener, Context context){
        Gson gson = CollPollApplication.getInstance().getGson();
        String url = CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/assignments/v1/%d/remarks", assignmentId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null, gson.toJson(remark), Request.Priority.NORMAL,
                null, listener, TAG, context);
    }
    /**
     * Publishes the grades of an assignment with a PUT that has no body. The Content-Type header
     * is set explicitly, as it is in this class's other body-less PUT, POST and DELETE calls.
     */
    public static void publishGrade(String TAG, String authToken, Integer assignmentId,ResponseListener listener, Context context){
        Gson gson = CollPollApplication.getInstance().getGson();
        String url = CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/assignments/v1/%d/publishGrades", assignmentId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null, null, Request.Priority.NORMAL,
                null, listener, TAG, context);
    }
    /**
     * Fetches one assignment's details for a class. Both ids go in the query string, not the path.
     */
    public static void getAssignmentDetailsV1(String TAG, String authToken, Integer classId, Integer assignmentId,ResponseListener listener, Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/assignments/v1/getStudentAssignmentDetails?assignmentId=%d&classId=%d", assignmentId, classId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL,
                null, listener, TAG, context);
    }
    /**
     * Lists the assignments of a class for a user with a GET. It uses the same path that the
     * deprecated createAssignment POSTs to, so only the HTTP method tells the two calls apart.
     */
    public static void getAssignmentsForClass(String TAG, String authToken, Integer classId, Integer userId,ResponseListener listener, Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classes/%d/users/%d/assignments", classId, userId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL,
        null, listener, TAG, context);
    }

    /**
     * Records that the user accepted the Turnitin EULA with a POST that has no body. The user is
     * identified only by the Auth-Token header.
     */
    public static void markEulaAccepted(String TAG, String authToken,ResponseListener listener, Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() + "/rest/turnitin/acceptEula";
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null, null, Request.Priority.NORMAL, null, listener, TAG, context);
    }

    /**
     * Reads the current user's Turnitin EULA state with a GET. Both EULA calls use a fixed path
     * with no ids.
     */
    public static void fetchTurnitinEulaUser(String TAG, String authToken,ResponseListener listener, Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() + "/rest/turnitin/eula/user";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, listener, TAG, context);
    }

    /**
     * Submits a list of submission ids with a PUT to a class/user/assignment path. This is the
     * annotated-deprecated form; submitAssignmentsV2 sends a Gson-serialized SubmissionsBody
     * instead and needs only the assignment id.
     */
    @Deprecated
    public static void submitAssignments(String TAG, String authToken, ArrayList<Integer> submissionIds,
                                         Integer classId, Integer userId, Integer assignmentId, ResponseListener listener,
                                         Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() +
                        String.format(Locale.US, "/rest/classes/%d/users/%d/assignments/%d/submissions", classId, userId, assignmentId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        // The body is the list's toString. For ids 4, 8 and 15 that is "[4, 8, 15]", which is also
        // a valid JSON array. A null list throws NullPointerException here before any request is
        // made. "application/json" is passed as the third argument, as in submitAssignmentsV2.
        RequestHelper.performRequest(Request.Method.PUT, url, "application/json", headers, null,
                submissionIds.toString(), Request.Priority.NORMAL, null, listener, TAG, context);
    }

    /**
     * Submits an assignment's submissions with a PUT to
     * "/rest/assignments/v1/submissions/{assignmentId}". The ids are in the path and the JSON body
     * comes from the shared Gson instance.
     */
    public static void submitAssignmentsV2(String TAG, String authToken, SubmissionsBody submissionBody,
                                           Integer assignmentId, ResponseListener listener,
                                         Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() +
                        String.format(Locale.US, "/rest/assignments/v1/submissions/%d", assignmentId);
        Gson gson = CollPollApplication.getInstance().getGson();
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.PUT, url, "application/json", headers, null,
                gson.toJson(submissionBody), Request.Priority.NORMAL, null, listener, TAG, context);
    }

    /**
     * Fetches one assignment through the class and user path with a GET. editAssignment PUTs to
     * this same path, with the id taken from the assignment object.
     */
    public static void getAssignmentDetails(String TAG, String authToken, Integer classId, Integer userId, Integer assignmentId,ResponseListener listener, Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() +  String.format(Locale.US, "/rest/classes/%d/users/%d/assignments/%d", classId, userId, assignmentId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL,
                null, listener, TAG, context);
    }

    /**
     * Updates an assignment with a PUT. The assignment id in the URL comes from
     * assignment.getId(), so a null assignment fails with NullPointerException before the request
     * is built.
     */
    @Deprecated
    public static void editAssignment(String TAG, String authToken, ClassAssignment assignment,
                                      Integer classId, Integer userId, ResponseListener listener, Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classes/%d/users/%d/assignments/%d", classId, userId, assignment.getId());
        Gson gson = CollPollApplication.getInstance().getGson();
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null, gson.toJson(assignment), Request.Priority.NORMAL, null, listener, TAG, context);
    }

    /**
     * Updates an assignment with a PUT to the fixed URL "/rest/assignments/v1/". No id is in the
     * URL, so the server can identify the assignment only from the JSON body.
     */
    public static void editAssignmentV1(String TAG, String authToken, ClassAssignment assignment,ResponseListener listener, Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() + "/rest/assignments/v1/";
        Gson gson = CollPollApplication.getInstance().getGson();
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null,
                gson.toJson(assignment), Request.Priority.NORMAL, null, listener, TAG, context);
    }

    /**
     * Deletes an uploaded document with a DELETE request. The documentId goes in the query string
     * and the class and user ids go in the path. For 2, 11 and 30 the path is
     * "/rest/classes/2/users/11/delete?documentId=30".
     */
    public static void deleteUploadedAssignment(String TAG, String authToken, Integer classId, Integer userId, Integer documentId,ResponseListener listener, Context context){
        String url = CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classes/%d/users/%d/delete?documentId=%d", classId, userId, documentId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.DELETE, url, null, headers, null, null, Request.Priority.NORMAL,
                null, listener, TAG, context);
    }

    /**
     * Creates a lesson by POSTing the Gson form of lessonDetails to a fixed path. Unlike
     * publishUpdatedLessonDetails, it puts no class or user id in the URL.
     */
    public static void createLesson(String TAG, String authToken, LessonDetails lessonDetails,ResponseListener listener, Context context){
        Gson gson = CollPollApplication.getInstance().getGson();
        String url =
                CollPollApplication.getInstance().getRootUrl() + "/rest/classes/v1/lessons";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null, gson.toJson(lessonDetails),  Request.Priority.NORMAL, null, listener, TAG, context);
    }

    /**
     * Fetches the calendar for a class and user with a GET. The method name suggests the caller
     * reads disabled dates from the response, but this method does no parsing itself.
     */
    public static void getDisabledDates(String TAG, String authToken, Integer classId, Integer userId,ResponseListener listener, Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classes/%d/users/%d/calendar", classId, userId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL,
                null, listener, TAG, context);

    }

    /**
     * Lists the lessons of a class for a user with a GET. getLessonDetails adds the lesson id to
     * the end of this path to fetch a single lesson.
     */
    public static void getLessonsForClass(String TAG, String authToken, Integer classId, Integer userId,ResponseListener listener, Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classes/%d/users/%d/lessons", classId, userId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL,
                null, listener, TAG, context);
    }

    /**
     * Fetches one lesson with a GET. publishUpdatedLessonDetails PUTs to this same URL, so only
     * the HTTP method separates reading a lesson from updating it.
     */
    public static void getLessonDetails(String TAG, String authToken, Integer classId, Integer userId, Integer lessonId,ResponseListener listener, Context context){
        String url =
                CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classes/%d/users/%d/lessons/%d", classId, userId, lessonId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, listener, TAG, context);
    }

    /**
     * Replaces a lesson's details with a PUT. All three ids go in the path, and lessonDetails is
     * serialized with the shared Gson instance.
     */
    public static void publishUpdatedLessonDetails(String TAG, String authToken, Integer classId, Integer userId,
                                                   Integer lessonId, LessonDetails lessonDetails,
                                                   ResponseListener listener, Context context) {
        Gson gson = CollPollApplication.getInstance().getGson();
        String url = CollPollApplication.getInstance()
                .getRootUrl() + String.format(Locale.US, "/rest/classes/%d/users/%d/lessons/%d", classId, userId, lessonId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null, gson.toJson(lessonDetails), Request.Priority.NORMAL, null, listener, TAG, context);
    }

    /**
     * Cancels a lesson with a PUT that has no body, to
     * "/rest/classes/v1/lessons/{lessonId}/cancel". Only the lesson id is needed; the class and
     * user are not part of this URL.
     */
    public static void cancelLesson(String TAG, String authToken, Integer lessonId, ResponseListener listener, Context context) {
       Gson gson = CollPollApplication.getInstance().getGson();
        String url = CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classes/v1/lessons/%d/cancel",lessonId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null, null, Request.Priority.NORMAL, null, listener, TAG, context);
    }

    /**
     * Fetches the topic-level outcomes for a class with a GET. Like the other outcome and
     * difficulty lookups below, it sends IMMEDIATE priority to RequestHelper.
     */
    public static void getTLOsForClass(String TAG,String authToken,Integer classId,ResponseListener listener, Context context){
        String url = CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/obe/%d/topicLevelOutcome",classId);
        Map<String,String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET,url,null,headers,null,null,Request.Priority.IMMEDIATE,null,listener,TAG,context);
    }
    /**
     * Fetches one page of a class's sessions. pageNo is copied into pageOffSet unchanged and the
     * page size is fixed at 10. For classId 5 and pageNo 2 the query is
     * "?pageOffSet=2&perPage=10". Because pageNo is a primitive int, it can never be formatted as
     * "null".
     */
    public static void getSessions(String TAG, String authToken, Integer classId,int pageNo,ResponseListener listener, Context context){
        String url = CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classroomV2/class/%d/sessions?pageOffSet=%d&perPage=10",classId,pageNo);
        Map<String,String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET,url,null,headers,null,null,Request.Priority.NORMAL,null,listener,TAG,context);
    }
    /**
     * Fetches topic-level outcomes for a single course outcome instead of a whole class. The
     * course outcome id goes in the path.
     */
    public static void getTLOsForCourse(String TAG,String authToken,Integer courseOutcomeId,ResponseListener listener, Context context){
        String url = CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/obe/courseOutcome/%d/topicLevelOutcome",courseOutcomeId);
        Map<String,String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET,url,null,headers,null,null,Request.Priority.IMMEDIATE,null,listener,TAG,context);
    }

    /**
     * Fetches the course outcomes of a class. Its results can supply the ids that getTLOsForCourse
     * takes.
     */
    public static void getCourseOutcomeForClass(String TAG,String authToken,Integer classId,ResponseListener listener, Context context){
        String url = CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/obe/%d/courseOutcomes",classId);
        Map<String,String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET,url,null,headers,null,null, Request.Priority.IMMEDIATE,null,listener,TAG,context);
    }

    /**
     * Fetches the list of difficulty levels from a fixed path. It needs no id.
     */
    public static void getDifficultyLevels(String TAG,String authToken,ResponseListener listener, Context context){
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/obe/difficultyLevels";
        Map<String,String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET,url,null,headers,null,null, Request.Priority.IMMEDIATE,null,listener,TAG,context);
    }

    /**
     * Fetches one session of a class with a GET, using both ids in the path.
     */
    public static void getSessionDetail(String TAG, String authToken,Integer classId,Integer sessionId,ResponseListener listener, Context context){
        String url = CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classroomV2/class/%d/sessions/%d",classId,sessionId);
        Map<String,String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET,url,null,headers,null,null, Request.Priority.NORMAL,null,listener,TAG,context);
    }

    /**
     * Sets a session's completion status with a PUT that has no body. The flag travels in the
     * query string.
     */
    public static void updateSessionCompletionStatus(String TAG,String authToken,Integer sessionId,boolean status,ResponseListener listener, Context context){
        // The ternary turns the boolean into "true" or "false". For sessionId 12 and status false
        // the path is "/rest/classroomV2/session/12/completion?status=false".
        String url = CollPollApplication.getInstance().getRootUrl() + String.format(Locale.US, "/rest/classroomV2/session/%d/completion?status=%s",sessionId,status?"true":"false");
        Map<String,String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.PUT,url,null,headers,null,null, Request.Priority.IMMEDIATE,null,listener,TAG,context);
    }

    /**
     * Adds the selected students with a POST of the Gson-serialized DTO to
     * "/rest/classroom/students".
     */
    public static void addClassroomStudents(String TAG, SelectedClassroomStudentDto students, String authToken,ResponseListener listener, Context context){
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/classroom/students";
        Map<String,String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.POST,url,null,headers,null,
                CollPollApplication.getInstance().getGson().toJson(students), Request.Priority.IMMEDIATE,null,listener,TAG,context);
    }
    /**
     * Removes students with a DELETE to the same URL and with the same kind of body that
     * addClassroomStudents POSTs. The HTTP method is the only thing that separates removing from
     * adding. This call also sets the Content-Type header.
     */
    public static void removeClassroomStudents(String TAG, SelectedClassroomStudentDto students, String authToken,ResponseListener listener, Context context){
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/classroom/students";
        Map<String,String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.DELETE,url,null,headers,null,
                CollPollApplication.getInstance().getGson().toJson(students), Request.Priority.IMMEDIATE,null,listener,TAG,context);
    }



}
