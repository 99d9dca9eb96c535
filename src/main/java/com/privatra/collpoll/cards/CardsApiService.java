/*
 * Sends the card feature's REST calls. Each method formats an endpoint under the application's
 * root URL, puts the access token in an Auth-Token header, and passes the method, JSON body,
 * priority, tag and listener to RequestHelper.performRequest. Results reach only the supplied
 * ResponseListener, and nothing is returned or stored here. The GET calls and the unsubscribe call
 * send no body, while the other POSTs serialize their argument with Gson.
 */
package com.privatra.collpoll.cards;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.cards.dto.EventChange;
import com.privatra.collpoll.cards.dto.FeedbackRequest;
import com.privatra.collpoll.cards.dto.Infrastructure;
import com.privatra.collpoll.cards.dto.UserRating;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CardsApiService {

    /**
     * Posts the change to the event's cancellation endpoint at HIGH priority. Locale.US keeps the
     * %d id in ASCII digits whatever the device locale.
     */
    public static void cancelEvent(String tag, Integer eventId, EventChange eventChange, String accessToken, ResponseListener listener, Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/events/%d/cancellation",
                eventId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                new Gson().toJson(eventChange), Request.Priority.HIGH, null, listener, tag, context);
    }

    /**
     * Rating posts use IMMEDIATE, the highest Volley priority, so they are dispatched ahead of
     * queued lower-priority requests.
     */
    public static void addEventRating(String tag, Integer eventId, UserRating userRating, String accessToken, ResponseListener listener, Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/events/%d/rating",
                eventId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                new Gson().toJson(userRating), Request.Priority.IMMEDIATE, null, listener, tag, context);
    }

    /**
     * Same shape as addEventRating, but keyed by the mess menu id under the messMenu path.
     */
    public static void addMessMenuRating(String tag, Integer messMenuId, UserRating userRating, String accessToken, ResponseListener listener, Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/messMenu/%d/rating",
                messMenuId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                new Gson().toJson(userRating), Request.Priority.IMMEDIATE, null, listener, tag, context);
    }

    /**
     * The electives list is serialized as a bare JSON array of ids, for example [3,8].
     */
    public static void addUserElectives(String tag, Integer userId, List<Integer> electives, String accessToken, ResponseListener listener, Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/electives",
                userId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                new Gson().toJson(electives), Request.Priority.IMMEDIATE, null, listener, tag, context);
    }

    /**
     * Posts the chosen infrastructure object, as JSON, to the user's mess info endpoint.
     */
    public static void addUserMess(String tag, Integer userId, Infrastructure infrastructure, String accessToken, ResponseListener listener, Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/info/mess",
                userId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                new Gson().toJson(infrastructure), Request.Priority.IMMEDIATE, null, listener, tag, context);
    }

    /**
     * Fetches cards with a GET at NORMAL priority. There is no path parameter, so the URL is built
     * by plain concatenation without formatting.
     */
    public static void cards(String tag, String accessToken, ResponseListener listener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/cards";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null,
                null, Request.Priority.NORMAL, null, listener, tag, context);
    }

    /**
     * LOW priority lets this fetch wait behind other queued requests.
     */
    public static void getFeedbackQuestions(String tag, String accessToken, ResponseListener listener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/feedbackQuestions";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null,
                null, Request.Priority.LOW, null, listener, tag, context);
    }

    public static void postFeedback(String tag, FeedbackRequest feedbackRequest, String accessToken, ResponseListener listener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/feedback";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        // Uses the application's shared Gson rather than a new default instance, so any settings
        // on that instance shape this body.
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                CollPollApplication.getInstance().getGson().toJson(feedbackRequest), Request.Priority.HIGH, null, listener, tag, context);
    }

    /**
     * cardTypeId is inserted as text through %s with the default locale, and this POST carries no
     * body.
     */
    public static void unsubscribeCard(String tag, String cardTypeId, String accessToken, ResponseListener listener, Context context) {
        String url = String.format(CollPollApplication.getInstance().getRootUrl() + "/rest/service/cardTypes/%s/unsubscribe",
                cardTypeId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", accessToken);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                null, Request.Priority.HIGH, null, listener, tag, context);

    }
}
