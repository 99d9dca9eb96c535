/*
 * Builds the sign-up REST requests and hands each to RequestHelper.performRequest, which reports
 * results to the given ResponseListener under the caller's requestTag. Most URLs start with the
 * application's current root URL, so the college has to be chosen and setRootUrl called before
 * those methods are used. GET lookups put their ids in the path or query string, while POST and
 * PUT calls send a JSON body built by hand or by serialising a User with the app's Gson. All
 * requests use IMMEDIATE priority.
 */
package com.privatra.collpoll.auth.signup;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Service for signup
 */
public class SignUpApiService {
    @Deprecated
    public static void code(String requestTag, String code, ResponseListener responseListener,
                            Context context) {
        // Unlike the other calls, this one uses a fixed host rather than the root URL and sends
        // the code as a query parameter of a GET.
        String url = String.format(
                "http://hub.campus-portal.example/rest/service/users?code=%s",
                code);
        RequestHelper.performRequest(Request.Method.GET, url, null,
                null, null, null, Request.Priority.IMMEDIATE,
                null, responseListener, requestTag, context);
    }

    public static void codeV2(String requestTag, String code, ResponseListener responseListener,
                            Context context) {
        // Sends the code in a POST body rather than in the URL.
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/registration/code";
        JSONObject jsonObject = new JSONObject();
        // With a constant key, put does not throw here and the catch only logs; a null code leaves
        // the body as {}.
        try{
            jsonObject.put("code", code);
        }catch (JSONException exception){
            exception.printStackTrace();
        }
        RequestHelper.performRequest(Request.Method.POST, url, null,
                null, null, jsonObject.toString(), Request.Priority.IMMEDIATE,
                null, responseListener, requestTag, context);

    }

    public static void sections(String requestTag, int programmeId, int admissionYear,
                                ResponseListener responseListener,
                                Context context) {
        // Locale.US keeps %d as ASCII digits whatever the device locale; e.g. programme 12 and
        // admission year 3 give .../programmes/12/batchYears/3/sections.
        String url = String.format(Locale.US,
                CollPollApplication.getInstance().getRootUrl() +
                         "/rest/service/programmes/%d/batchYears/%d/sections",
                programmeId, admissionYear);
        RequestHelper.performRequest(Request.Method.GET, url, null, null,
                null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, context);
    }

    public static void getUserDetailsFromRegId(String requestTag, int collegeId, String registrationId,
                                ResponseListener responseListener,
                                Context context) {
        // The college id goes into the path and the registration id into the query string, each in
        // the same order as the parameters.
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/registration/colleges/%d/registrationRequests/users?registrationId=%s",collegeId, registrationId );
        RequestHelper.performRequest(Request.Method.GET, url, null, null,
                null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, context);}

    public static void request(String requestTag, User student,
                               ResponseListener responseListener,
                               Context context) {
        // POSTs the whole User as JSON to the code-request endpoint.
        RequestHelper.performRequest(Request.Method.POST,
                CollPollApplication.getInstance().getRootUrl() + "/rest/registration/code/request", null,
                null, null, CollPollApplication.getInstance().getGson().toJson(student),
                Request.Priority.IMMEDIATE, null, responseListener,
                requestTag, context);
    }

    @Deprecated
    public static void signUp(String requestTag, User signupAccount,
                              ResponseListener responseListener,
                              Context context) {
        // PUTs the whole User as JSON; signUpV2 sends the same body to the /v2 path.
        RequestHelper.performRequest(Request.Method.PUT,
                CollPollApplication.getInstance().getRootUrl() + "/rest/registration/signUp", null,
                null, null, CollPollApplication.getInstance().getGson().toJson(signupAccount),
                Request.Priority.IMMEDIATE, null, responseListener,
                requestTag, context);
    }

    public static void signUpV2(String requestTag, User signupAccount,
                              ResponseListener responseListener,
                              Context context) {
        RequestHelper.performRequest(Request.Method.PUT,
                CollPollApplication.getInstance().getRootUrl() + "/rest/registration/signUp/v2", null,
                null, null, CollPollApplication.getInstance().getGson().toJson(signupAccount),
                Request.Priority.IMMEDIATE, null, responseListener,
                requestTag, context);
    }


    public static void programmes(String requestTag, int departmentId, ResponseListener responseListener,
                                  Context context) {
        // The department id fills the single path placeholder.
        String url = String.format(Locale.US,
                CollPollApplication.getInstance().getRootUrl()+"/rest/service/departments/%d/programmes", departmentId);
        RequestHelper.performRequest(Request.Method.GET, url, null, null,
                null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, context);
    }

    public static void departments(String requestTag, int collegeId, ResponseListener responseListener,
                                   Context context) {
        // The college id fills the single path placeholder.
        String url = String.format(Locale.US,
                CollPollApplication.getInstance().getRootUrl()+"/rest/service/colleges/%d/departments",
                 collegeId);
        RequestHelper.performRequest(Request.Method.GET, url, null, null,
                null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, context);
    }

    public static void designations(String requestTag, int departmentId, ResponseListener responseListener,
                                    Context context) {
        // Same shape as programmes, with designations as the last path segment.
        String url = String.format(Locale.US,
                CollPollApplication.getInstance().getRootUrl()+"/rest/service/departments/%d/designations",
                departmentId );
        RequestHelper.performRequest(Request.Method.GET, url, null, null,
                null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, context);
    }

    public static void specialisations(String requestTag, Integer yearId, Integer programmeId, ResponseListener responseListener, Context context) {
        // programmeId fills the first placeholder and yearId the second as batchYear, the reverse
        // of the parameter order; a null Integer is printed as null by %d.
        String url = String.format(Locale.US,
                CollPollApplication.getInstance().getRootUrl()+"/rest/service/programmeSpecialisations?programmeId=%d&batchYear=%d",
                programmeId, yearId);
        RequestHelper.performRequest(Request.Method.GET, url, null, null,
                null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, context);

    }

    public static void sectionsForSpecialisation(String requestTag, Integer programmeId, Integer yearId, Integer specialisationId, ResponseListener responseListener, Context context) {
        // The template is formatted on the next line, with arguments ordered programmeId,
        // specialisationId, yearId to match its placeholders rather than the parameter order.
        String url = CollPollApplication.getInstance().getRootUrl()+"/rest/service/sections?programmeId=%d&specialisationId=%d&batchYear=%d";
        RequestHelper.performRequest(Request.Method.GET, String.format(Locale.US, url, programmeId, specialisationId, yearId), null, null,
                null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, context);
    }


}
