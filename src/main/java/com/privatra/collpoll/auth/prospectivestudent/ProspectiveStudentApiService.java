/*
 * Builds authenticated REST calls for the prospective-student admission flow and passes each one
 * to RequestHelper.performRequest at immediate priority. Results come back later through the
 * caller's ResponseListener, which tells the calls apart only by the request tag the caller
 * supplies. Each URL is the application's root URL plus a fixed path, and every call sends the
 * token in an Auth-Token header. The two POST methods serialize their map with the application's
 * shared Gson instance and send that JSON as the request body.
 */
package com.privatra.collpoll.auth.prospectivestudent;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ProspectiveStudentApiService {

    /**
     * Fetches the form definition for one user; the activity parses the "res" object of the reply
     * into per-screen field lists. Locale.US keeps the %d digits ASCII whatever the device locale
     * is, so ukid 42 gives "...applicationForm?ukid=42".
     */
    public static void getAdmissionFormEntity(String requestTag, String authToken, Integer ukid, ResponseListener responseListener, Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/applicationForm?ukid=%d", ukid);
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token",authToken);
        headerParams.put("Content-Type","application/json");
        RequestHelper.performRequest(Request.Method.GET,url, null,headerParams,null,null ,
                Request.Priority.IMMEDIATE,null, responseListener,requestTag, context);
    }

    public static void getProgrammeList(String requestTag, String authToken, Integer ukid, ResponseListener responseListener, Context context) {
        String url = String.format(CollPollApplication.getInstance().getRootUrl() + "/rest/service/prospectiveStudents/availableProgrammes", ukid);
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token",authToken);
        headerParams.put("Content-Type","application/json");
        RequestHelper.performRequest(Request.Method.GET,url, null,headerParams,null,null ,
                Request.Priority.IMMEDIATE,null, responseListener,requestTag, context);
    }

    /**
     * Posts the answers to the same path the form is fetched from; only the HTTP method differs.
     * formValues maps field ids, as strings, to the chosen text, so {"12":"Science"} is sent as
     * the body {"12":"Science"}.
     */
    public static void submitAdmissionFrom(String requestTag, String authToken, Integer ukid,
                                           HashMap<String, String> formValues, ResponseListener responseListener, Context context) {
        Gson gson = CollPollApplication.getInstance().getGson();
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/applicationForm?ukid=%d", ukid);
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token",authToken);
        headerParams.put("Content-Type","application/json");
        RequestHelper.performRequest(Request.Method.POST,url, null,headerParams,
                null,gson.toJson(formValues) ,
                Request.Priority.IMMEDIATE,null, responseListener,requestTag, context);
    }

    /**
     * The body is programmeValuesMap as a JSON object with numeric values, so a map of "first" to
     * 3 is sent as {"first":3}.
     */
    public static void saveStudentProgramme(String requestTag, String authToken, HashMap<String, Integer> programmeValuesMap,
                                            ResponseListener responseListener, Context context) {
        Gson gson = CollPollApplication.getInstance().getGson();
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/applicationForm/programmes";
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token",authToken);
        RequestHelper.performRequest(Request.Method.POST,url, null,headerParams,null,gson.toJson(programmeValuesMap) ,
                Request.Priority.IMMEDIATE,null, responseListener,requestTag, context);
    }
}
