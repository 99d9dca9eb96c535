/*
 * Stand-in for FCM's RemoteMessage (com.google.firebase:firebase-messaging; see FirebaseMessaging):
 * one push as delivered in a bundle. Keys "gcm.notification.title" and "gcm.notification.body" (or
 * the short "gcm.n." forms) make up the notification part; every other key not reserved by the
 * transport ("google.*", "gcm.*", "from", "collapse_key", "message_type") is a data entry.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    @NonNull
    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("collapse_key") && !key.equals("message_type")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** Null when the push carries no notification part. */
    @Nullable
    public Notification getNotification() {
        String title = notificationField("title");
        String body = notificationField("body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    private String notificationField(String name) {
        String value = bundle.getString("gcm.notification." + name);
        return value != null ? value : bundle.getString("gcm.n." + name);
    }

    @NonNull
    @Override
    public String toString() {
        return "RemoteMessage{data=" + getData() + ", notification=" + getNotification() + "}";
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }

        @NonNull
        @Override
        public String toString() {
            return "Notification{title=" + title + ", body=" + body + "}";
        }
    }
}
