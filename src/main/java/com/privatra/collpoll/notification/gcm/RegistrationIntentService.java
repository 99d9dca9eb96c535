/*
 * Fetches the Firebase messaging token, registers it with the server and then syncs Firebase topic
 * subscriptions with the list the server returns. onHandleIntent stores the Gson instance and asks
 * FirebaseMessaging for the token. When a root URL is set and the token task succeeds,
 * handleTokenTask sends the token and, if there is a logged-in user, requests that user's topics.
 * Both replies come back to this service as ResponseListener and are told apart by tag.
 * Registration marks the token as sent on the application, and the topics reply goes through
 * syncTopics, which diffs it against the cached list and then caches it.
 */
package com.privatra.collpoll.notification.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.notification.NotificationApiService;
import com.privatra.collpoll.notification.dto.UserTopics;
import com.privatra.collpoll.util.LoggerUtil;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationIntentService extends IntentService implements ResponseListener {

    private static final String logTag = RegistrationIntentService.class.getSimpleName();
    /**
     * Set in onHandleIntent, before the token request that leads to the topics response and
     * syncTopics, both of which use it.
     */
    private Gson gson;

    public RegistrationIntentService() {
        super(logTag);
    }

    private void registerTokenWithServer(String gcmToken) {
        NotificationApiService.registerGcmTokenV2("gcmTokenRegistrationTag", Utils.getToken(this), gcmToken,
                Build.VERSION.RELEASE, this, this);
    }

    private void requestSubscriptionTopics() {
        User user = CollPollApplication.getInstance().getUser();
        if (user != null) {
            NotificationApiService.getSubscriptionTopics("gcmTokenTopicsTag", Utils.getToken(this), user.getUkid(),
                    this, this);
        }
    }

    private void handleTokenTask(Task<String> instanceIdResultTask) {
        final String rootUrl = CollPollApplication.getInstance().getRootUrl();
        // Nothing is sent when there is no root URL or the token task failed, and nothing here
        // retries.
        if (rootUrl != null) {
            if (instanceIdResultTask.isSuccessful()) {
                final String gcmToken = instanceIdResultTask.getResult();
                registerTokenWithServer(gcmToken);
                requestSubscriptionTopics();
            }
        }
    }

    /**
     * Unsubscribes cached topics that are absent from the new list and subscribes new topics that
     * are absent from the cache, as judged by UserTopics equality. With no cache, every new topic
     * is a candidate to subscribe and nothing is unsubscribed.
     */
    private void syncTopics(List<UserTopics> topics) {
        List<UserTopics> cachedTopics = Utils.getCachedTopics(this);
        List<UserTopics> topicsToUnsubscribe = new ArrayList<>();
        List<UserTopics> topicsToSubsribe = new ArrayList<>(topics);

        if (cachedTopics != null) {
            topicsToUnsubscribe.addAll(cachedTopics);
            topicsToUnsubscribe.removeAll(topics);

            topicsToSubsribe.removeAll(cachedTopics);

            // A topic present in both lists whose subscribed flag changed goes to the subscribe
            // list if the new flag is 1 and to the unsubscribe list otherwise. For example, a
            // cached flag of 1 and a new flag of 0 unsubscribes it.
            for (UserTopics userTopic : topics) {
                int index = cachedTopics.indexOf(userTopic);
                if (index >= 0 && !Objects.equals(cachedTopics.get(index).getSubscribed(), userTopic.getSubscribed())) {
                    if (Objects.equals(userTopic.getSubscribed(), 1)) {
                        topicsToSubsribe.add(userTopic);
                    } else {
                        topicsToUnsubscribe.add(userTopic);
                    }
                }
            }
        }

        for (UserTopics userTopic: topicsToUnsubscribe) {
            // Unsubscribing does not check the topic's subscribed flag.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(userTopic.getTopic());
        }

        for(UserTopics userTopic: topicsToSubsribe) {
            // Only topics marked subscribed == 1 are joined. A topic already in the cache is
            // included only when its flag changed.
            if (userTopic.getSubscribed() == 1) {
                FirebaseMessaging.getInstance().subscribeToTopic(userTopic.getTopic());
            }

        }

        // The full server list becomes the new cache, so the next sync diffs against it, including
        // entries with a flag other than 1.
        Utils.commitTopicsToCache(this,gson.toJson(topics));
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, String tag) {
        LoggerUtil.i(logTag, "Could not register GCM token with the server because of a server error.");
        LoggerUtil.e(logTag, "volleyError: " + volleyError.getMessage());
        volleyError.printStackTrace();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        gson = CollPollApplication.getInstance().getGson();
        // The token arrives asynchronously, so handleTokenTask runs in the completion listener
        // rather than in this method.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> handleTokenTask(task));
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        LoggerUtil.i(logTag, "Successfully registered the GCM token with the server.");
        // The success message is logged for both tags before the switch, and any other tag is
        // ignored.
        switch (tag) {
            case "gcmTokenRegistrationTag":
                CollPollApplication.getInstance().setUpdatedTokenWithServer(true);
                break;
            case "gcmTokenTopicsTag":
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-array "res" throws JSONException, which leaves both the
                    // subscriptions and the cache unchanged.
                    JSONArray jsonArray = jsonObject.getJSONArray("res");
                    Type type = new TypeToken<ArrayList<UserTopics>>(){}.getType();
                    List<UserTopics> topics = gson.fromJson(jsonArray.toString(), type);
                    syncTopics(topics);
                    LoggerUtil.i(logTag, "Successfully fetched topics : " + gson.toJson(topics));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        LoggerUtil.i(logTag, "Could not register GCM token with the server because there's no internet connectivity.");
    }
}
