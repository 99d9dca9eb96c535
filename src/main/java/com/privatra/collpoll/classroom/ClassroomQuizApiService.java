/*
 * Static helpers that build classroom quiz URLs from the application's root URL and send them
 * through RequestHelper with the stored session token in an Auth-Token header. Each call only
 * queues the request: results go to the given ResponseListener, and the caller's request tag lets
 * pending calls be cancelled by tag. Where a body is sent it is the Gson JSON of the given DTO or
 * array, and every request uses normal priority. The tag constants give callers fixed names to
 * pass for each kind of call.
 */
package com.privatra.collpoll.classroom;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.classroom.quizzes.dto.QuizDeadlineDTO;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionBody;
import com.privatra.collpoll.quizv2.dto.QuizBulkRequestBody;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ClassroomQuizApiService
{
    /**
     * Names callers can pass as requestTag and later cancel by; the methods here take the tag as a
     * parameter and never read these constants.
     */
    public static final String GET_QUIZ_DETAILS_REQUEST_TAG                 = "quizDetailsRequestTag";
    public static final String GET_QUIZ_ALL_PARTICIPANTS_RESPONSE_REQUEST_TAG = "quizAllParticipantsResponseRequestTag";

    public static final String PUBLISH_QUIZ_WITH_DEADLINE_REQUEST_TAG       = "publishQuizWithDeadlineRequestTag";
    public static final String PUBLISH_QUIZ_REQUEST_TAG                     = "publishQuizRequestTag";

    public static final String DELETE_QUIZ_REQUEST_TAG                      = "deleteQuizRequestTag";

    public static final String CHANGE_DEADLINE_REQUEST_TAG                  = "changeDeadlineRequestTag";
    public static final String CLOSE_QUIZ_REQUEST_TAG                       = "closeQuizRequestTag";
    public static final String CLOSE_QUIZ_AND_DECLARE_RESULTS_REQUEST_TAG   = "closeQuizAndDeclareResultsRequestTag";

    public static final String DECLARE_RESULTS_REQUEST_TAG                  = "declareResultsRequestTag";

    /**
     * Sends PUT .../quizzes/v1/{quizId}/deadline with the DTO as a JSON body; the content type
     * goes in the dedicated argument rather than the header map.
     */
    public static void changeQuizDeadline(String requestTag, Integer quizId, QuizDeadlineDTO quizDeadlineDTO, ResponseListener responseListener, Context context)
    {
        // Locale.US keeps %d in ASCII digits whatever the device locale; for example quiz 42 gives
        // .../quizzes/v1/42/deadline.
        String      changeQuizDeadlineUrl       = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/classroom/quizzes/v1/%d/deadline", quizId);

        Map<String, String> headers             = new HashMap<>();
        headers.put("Auth-Token", Utils.getToken(context));

        RequestHelper.performRequest(Request.Method.PUT, changeQuizDeadlineUrl, "application/json", headers, null,
                CollPollApplication.getInstance().getGson().toJson(quizDeadlineDTO),
                Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * PUT .../{quizId}/close with no body; here the JSON content type is passed as a header
     * instead of through the content type argument.
     */
    public static void closeQuiz(String requestTag, Integer quizId, ResponseListener responseListener, Context context)
    {
        String      quizDeleteUrl           = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/classroom/quizzes/v1/%d/close", quizId);

        Map<String, String> headers         = new HashMap<>();
        headers.put("Auth-Token", Utils.getToken(context));
        headers.put("content-type", "application/json");

        RequestHelper.performRequest(Request.Method.PUT, quizDeleteUrl, null, headers, null, null,
                Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * DELETE on the quiz resource itself, the same path that getQuiz reads.
     */
    public static void deleteQuiz(String requestTag, Integer quizId, ResponseListener responseListener, Context context)
    {
        String      quizDeleteUrl           = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()  + "/rest/classroom/quizzes/v1/%d", quizId);

        Map<String, String> headers         = new HashMap<>();
        headers.put("Auth-Token", Utils.getToken(context));
        headers.put("content-type", "application/json");

        RequestHelper.performRequest(Request.Method.DELETE, quizDeleteUrl, null, headers, null, null,
                Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * GET .../{quizId}/results with no ukid filter.
     */
    public static void getAllParticipantsQuizResponse(String requestTag, Integer quizId, ResponseListener responseListener, Context context)
    {
        String      quizDetailsUrl           = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/classroom/quizzes/v1/%d/results", quizId);
        Map<String, String> headers          = new HashMap<>();
        headers.put("Auth-Token", Utils.getToken(context));

        RequestHelper.performRequest(Request.Method.GET, quizDetailsUrl, null, headers, null, null,
                Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * Builds the same GET .../{quizId}/results request as getAllParticipantsQuizResponse.
     */
    public static void getAllUserQuizResponse(String requestTag, Integer quizId, ResponseListener responseListener, Context context)
    {
        String      quizDetailsUrl           = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/classroom/quizzes/v1/%d/results", quizId);
        Map<String, String> headers          = new HashMap<>();
        headers.put("Auth-Token", Utils.getToken(context));

        RequestHelper.performRequest(Request.Method.GET, quizDetailsUrl, null, headers, null, null,
                Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    public static void getQuiz(String requestTag, Integer quizId, ResponseListener responseListener, Context context)
    {
        String      quizDetailsUrl           = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/classroom/quizzes/v1/%d", quizId);
        Map<String, String> headers          = new HashMap<>();
        headers.put("Auth-Token", Utils.getToken(context));

        RequestHelper.performRequest(Request.Method.GET, quizDetailsUrl, null, headers, null, null,
                Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * Filters by class through the classId query parameter; class 7 gives
     * .../quizzes/v1?classId=7.
     */
    public static void getQuizzesForClass(String requestTag, Integer classId, ResponseListener responseListener, Context context)
    {
        String      classQuizzesUrl         = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()  + "/rest/classroom/quizzes/v1?classId=%d", classId);

        Map<String, String> headers         = new HashMap<>();
        headers.put("Auth-Token", Utils.getToken(context));

        RequestHelper.performRequest(Request.Method.GET, classQuizzesUrl, null, headers, null, null,
                Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * Adds a ukid query parameter to the results URL to ask for one user's results; a null ukid is
     * formatted by %d as the text null.
     */
    public static void getUserQuizResponse(String requestTag, Integer quizId, Integer ukid, ResponseListener responseListener, Context context)
    {
        String      quizDetailsUrl           = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/classroom/quizzes/v1/%d/results?ukid=%d", quizId, ukid);
        Map<String, String> headers          = new HashMap<>();
        headers.put("Auth-Token", Utils.getToken(context));

        RequestHelper.performRequest(Request.Method.GET, quizDetailsUrl, null, headers, null, null,
                Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * POST .../{quizId}/publish with an empty body.
     */
    public static void publishQuiz(String requestTag, Integer quizId, ResponseListener responseListener, Context context)
    {
        String      publishQuizUrl          = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/classroom/quizzes/v1/%d/publish", quizId);
        Map<String, String> headers         = new HashMap<>();
        headers.put("Auth-Token", Utils.getToken(context));
        headers.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.POST, publishQuizUrl, null, headers, null, null,
                Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * Same URL as publishQuiz, but sends the deadline DTO as the JSON body.
     */
    public static void publishQuizWithDeadlineChange(String requestTag, Integer quizId, QuizDeadlineDTO quizDeadlineDTO, ResponseListener responseListener, Context context)
    {
        String      publishQuizUrl          = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/classroom/quizzes/v1/%d/publish", quizId);
        Map<String, String> headers         = new HashMap<>();
        headers.put("Auth-Token", Utils.getToken(context));
        headers.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.POST, publishQuizUrl, null, headers, null,
                CollPollApplication.getInstance().getGson().toJson(quizDeadlineDTO),
                Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * The answers array is serialised as a JSON array and posted to .../{quizId}/responses.
     */
    public static void submitQuizResponse(String requestTag, Integer quizId, MultipleQuestionBody[] questionResponses, ResponseListener responseListener, Context context)
    {
        String      quizReponseUrl          = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/classroom/quizzes/v1/%d/responses", quizId);

        Map<String, String> headers         = new HashMap<>();
        headers.put("Auth-Token", Utils.getToken(context));

        RequestHelper.performRequest(Request.Method.POST, quizReponseUrl, "application/json", headers, null,
                CollPollApplication.getInstance().getGson().toJson(questionResponses),    Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * Uses a different path root, /classroomV2/quiz/{quizId}/batchQuizQuestionsResponse, and PUTs
     * the bulk body as JSON.
     */
    public static void updateBulkRequest(String requestTag, Integer quizId, QuizBulkRequestBody quizBulkRequestBody, ResponseListener responseListener, Context context)
    {
        Gson gson     = CollPollApplication.getInstance().getGson();
        String quizBatchResponseUrl = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/classroomV2/quiz/%d/batchQuizQuestionsResponse", quizId);

        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", Utils.getToken(context));
        headers.put("content-type", "application/json");

        RequestHelper.performRequest(Request.Method.PUT, quizBatchResponseUrl, null, headers, null,
                gson.toJson(quizBulkRequestBody), Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }
}
