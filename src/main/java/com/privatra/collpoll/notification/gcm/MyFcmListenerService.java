/*
 * Receives Firebase push messages and turns each into a PushNotification. It then either
 * broadcasts a gate-pass punch or asks the server for the unread count before posting a system
 * notification. onMessageReceived parses the message and sets the shared pushNotification and
 * notificationId fields. For non-CARD types, handleNotification calls requestUnreadCount, whose
 * callbacks restore those fields and hand off to this class's onSuccessResponse, onErrorResponse
 * or onNoNetworkConnection. Each of those ends in showNotification, which posts an
 * OnBoardingActivity intent under notificationId, and a successful count also updates the launcher
 * badge. onNewToken enqueues ManageSubscriptionWorker when the application reports that the token
 * has not been sent yet.
 */
package com.privatra.collpoll.notification.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.onboarding.OnBoardingActivity;
import com.privatra.collpoll.cards.CardUtils;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.ManageSubscriptionWorker;
import com.privatra.collpoll.notification.NotificationApiService;
import com.privatra.collpoll.notification.dto.NotificationObjectTypes;
import com.privatra.collpoll.notification.dto.PushNotification;
import com.privatra.collpoll.notification.dto.PushNotificationContent;
import com.privatra.collpoll.notification.dto.PushNotificationData;
import com.privatra.collpoll.util.LoggerUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Random;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ResponseListener, and its three callbacks act only on the
 * "unreadNotificationRequestTag" tag.
 */
public class MyFcmListenerService extends FirebaseMessagingService implements ResponseListener {
    /**
     * Serves as both the PendingIntent request code and the notification id. Each message with
     * data sets it to the data id, or to a random value from 1 to 1000.
     */
    private int notificationId = 0;
    /**
     * Holds the message being handled. It is replaced on each onMessageReceived and put back by
     * requestUnreadCount's callbacks before they call into the outer ones.
     */
    private PushNotification pushNotification;
    private Gson gson;
    private String notificationTimestamp;

    /**
     * Posts the notification unless the verb type is DIRECT_MESSAGING. Both ints travel only as
     * intent extras, and every caller passes 0 for selectedNotificationId.
     */
    private void showNotification(int numUnreadNotifications, int selectedNotificationId) {

        String title = "CollPoll";
        String body = "";
        PushNotificationData data = pushNotification.getData();
        if (shouldShowNotification(pushNotification.getData())) {
            NotificationManager notificationManager = CardUtils.getNotificationManager(this);
            String verbType = data.getVerbType() != null ? data.getVerbType().toString() : "";
            // The title falls back to "CollPoll". The body prefers the notification body, then the
            // data content, and otherwise stays empty.
            if (pushNotification.getNotification() != null) {
                if (pushNotification.getNotification().getTitle() != null) {
                    title = pushNotification.getNotification().getTitle();
                }
                if (pushNotification.getNotification().getBody() != null) {
                    body = pushNotification.getNotification().getBody();
                } else if (data.getContent() != null) {
                    body = data.getContent();
                }
            } else if (data.getContent() != null) {
                body = data.getContent();
            }
            Intent notificationIntent = new Intent(this, OnBoardingActivity.class);
            // The data fields are copied as string extras only when a type is present, and content
            // defaults to "" so the extra always exists.
            if (data.getType() != null) {
                notificationIntent.putExtra("type", data.getType().toString());
                if (data.getVerbType() != null) {
                    notificationIntent.putExtra("verbType", verbType);
                }
                notificationIntent.putExtra("content", data.getContent() != null ? data.getContent() : "");
                if (data.getId() != null) {
                    notificationIntent.putExtra("id", String.valueOf(data.getId()));
                }
                if (data.getParentId() != null) {
                    notificationIntent.putExtra("parentId", String.valueOf(data.getParentId()));
                }
            }
            notificationIntent.putExtra("numUnreadNotifications", numUnreadNotifications);
            notificationIntent.putExtra("selectedNotificationId", selectedNotificationId);
            PendingIntent pendingIntent;
            // Using notificationId as the request code keeps PendingIntents of different
            // notifications apart, and FLAG_UPDATE_CURRENT refreshes the extras when an id
            // repeats. From Android 12 on, a mutability flag is required, so FLAG_MUTABLE is added
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12 and later
                pendingIntent = PendingIntent.getActivity(this, notificationId, notificationIntent,
                        PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(this, notificationId, notificationIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Posted on channel "cp_channel_01". The later setStyle call replaces the earlier one,
            // so the expanded view shows the full body text.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "cp_channel_01")
                    .setContentTitle(title)
                    .setContentText(body)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setSmallIcon(R.mipmap.ic_launcher_logo)
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setAutoCancel(true);

            if (notificationManager != null) {
                // Posting under an id that is already shown replaces that notification instead of
                // adding a second one.
                notificationManager.notify(notificationId, mBuilder.build());
            }
        }
    }

    private int randomNotificationId() {
        // Yields 1 to 1000: nextInt returning 0 gives 1, and 999 gives 1000.
        return 1 + new Random().nextInt(1000);
    }

    /**
     * Returns false only for a DIRECT_MESSAGING verb type. Null data or a null verb type leaves it
     * true.
     */
    private boolean shouldShowNotification(PushNotificationData data) {
        boolean retVal = true;
        if (data != null && data.getVerbType() != null) {
            retVal = !data.getVerbType().equals(NotificationObjectTypes.DIRECT_MESSAGING.name());
        }
        return retVal;
    }

    /**
     * Forwards the message content under ACTION_GATE_PASS_PUNCH for receivers to act on, and no
     * system notification is posted for these messages.
     */
    private void sendGatePassPunchBroadcast() {
        final Intent intent = new Intent();
        intent.putExtra("content", pushNotification.getData().getContent());
        intent.setAction("com.privatra.collpoll.ACTION_GATE_PASS_PUNCH");
        sendBroadcast(intent);
    }

    /**
     * Handles a regular notification; card notifications do not trigger an unread count request.
     */
    private void handleNotification() {
        notificationTimestamp = CollPollApplication.getInstance().getSharedPreferences("SharedPrefCollPoll", 0).getString("notificationTimestamp", "");
        // CARD messages stop here, so they get neither a badge update nor a system notification.
        if (pushNotification.getData() != null && pushNotification.getData().getType() != NotificationObjectTypes.CARD) {
            requestUnreadCount();
        }
    }

    /**
     * Called only after a successful unread count response.
     */
    private void updateBadgeCount(int numUnreadNotifications) {
        // A count of 0 clears the badge; counts of 1 or more are shown.
        if (numUnreadNotifications > 0) {
            ShortcutBadger.applyCount(this, numUnreadNotifications);
        } else {
            ShortcutBadger.applyCount(this, 0);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, String tag) {
        // A failed request still shows the notification, with zero counts and the badge left
        // unchanged.
        if ("unreadNotificationRequestTag".equals(tag)) {
            showNotification(0, 0);
        }
    }

    @Override
    public synchronized void onMessageReceived(RemoteMessage message) {

        // Each message replaces the shared pushNotification and notificationId; requestUnreadCount
        // sets them back to its own message before its response is handled.
        LoggerUtil.i("MyFcmListenerService", message.toString());
        // A fresh object per message, so data or notification stays null when the message lacks
        // that part.
        pushNotification = new PushNotification();
        gson = CollPollApplication.getInstance().getGson();
        if (message.getData() != null) {
            // The data map is round-tripped through JSON so Gson can map its string keys onto
            // PushNotificationData fields.
            String notificationJson = gson.toJson(message.getData());
            pushNotification.setData(gson.fromJson(notificationJson, PushNotificationData.class));
            if (pushNotification.getData() != null) {
                // Using the data id as the notification id means a later message with the same id
                // replaces the shown one. Without an id, a random 1 to 1000 value is used.
                notificationId = pushNotification.getData().getId() == null ? randomNotificationId() : pushNotification.getData().getId();
            } else {
                notificationId = randomNotificationId();
            }
        }
        if (message.getNotification() != null) {
            PushNotificationContent notification = new PushNotificationContent();
            notification.setTitle(message.getNotification().getTitle());
            notification.setBody(message.getNotification().getBody());
            pushNotification.setNotification(notification);
        }

        if (pushNotification.isValid()) {
            if (pushNotification.getData().getVerbType() != null) {
                // BIOMETRIC_PUNCH messages are only broadcast. Every other verb type, and a null
                // one, goes through handleNotification.
                if (pushNotification.getData().getVerbType().equals(NotificationObjectTypes.BIOMETRIC_PUNCH.name())) {
                    sendGatePassPunchBroadcast();
                } else {
                    handleNotification();
                }
            } else {
                handleNotification();
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The worker is queued only while the application reports no token sent to the server.
        // Once it reports true, a new token triggers nothing here.
        boolean isTokenSent = CollPollApplication.getInstance().getUpdatedTokenWithServer();
        if (!isTokenSent) {
            OneTimeWorkRequest request = OneTimeWorkRequest.from(ManageSubscriptionWorker.class);
            WorkManager.getInstance(this).enqueue(request);
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        // With no network, the notification is shown at once with zero counts and no badge change.
        if ("unreadNotificationRequestTag".equals(tag)) {
            showNotification(0, 0);
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        if ("unreadNotificationRequestTag".equals(tag)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Throws JSONException when "res" is missing or not an int; the notification is
                // then shown with zero counts.
                int numUnreadNotifications = jsonObject.getInt("res");
                // The badge follows the server count: res 5 shows 5, and res 0 clears it.
                updateBadgeCount(numUnreadNotifications);
                showNotification(numUnreadNotifications, 0);
            } catch (JSONException e) {
                e.printStackTrace();
                showNotification(0, 0);
            }
        }
    }

    private void requestUnreadCount() {
        // A newer message may replace the fields before this response arrives, so the message it
        // was asked for is put back, under the lock onMessageReceived holds, while it is handled.
        PushNotification push = pushNotification;
        int id = notificationId;
        // The tag is what the outer callbacks check before acting, so responses carrying other
        // tags are ignored.
        NotificationApiService.getUnreadNotificationCount("unreadNotificationRequestTag", Utils.getToken(this), new ResponseListener() {
            @Override
            public void onSuccessResponse(String response, String tag) {
                synchronized (MyFcmListenerService.this) {
                    pushNotification = push;
                    notificationId = id;
                    MyFcmListenerService.this.onSuccessResponse(response, tag);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error, String tag) {
                synchronized (MyFcmListenerService.this) {
                    pushNotification = push;
                    notificationId = id;
                    MyFcmListenerService.this.onErrorResponse(error, tag);
                }
            }

            @Override
            public void onNoNetworkConnection(String tag) {
                // Called at once, inside onMessageReceived, so the fields are still this message's.
                MyFcmListenerService.this.onNoNetworkConnection(tag);
            }
        }, this);
    }
}
