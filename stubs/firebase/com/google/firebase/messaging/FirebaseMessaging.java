/*
 * Stand-in for Firebase Cloud Messaging's client (com.google.firebase:firebase-messaging is not
 * served here). It stands in for the registration service too: the first token request mints this
 * app's registration token, which stays the same for the life of the process, and topic
 * subscriptions are kept in memory. Completed tasks call their listeners on the main thread. Pushes
 * reach the app through FirebaseMessagingService.
 */
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class FirebaseMessaging {

    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static final String TOKEN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    private static FirebaseMessaging instance;

    private final Set<String> topics = new HashSet<>();
    private String token;

    private FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    @NonNull
    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        synchronized (this) {
            if (token == null) {
                SecureRandom random = new SecureRandom();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 152; i++) {
                    sb.append(i == 22 ? ':' : TOKEN_CHARS.charAt(random.nextInt(TOKEN_CHARS.length())));
                }
                token = sb.toString();
            }
            source.setResult(token);
        }
        return source.getTask();
    }

    /** A topic name must match [a-zA-Z0-9-_.~%]{1,900}, or the task fails. */
    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        return changeTopic(topic, true);
    }

    @NonNull
    public Task<Void> unsubscribeFromTopic(@NonNull String topic) {
        return changeTopic(topic, false);
    }

    private Task<Void> changeTopic(String topic, boolean subscribe) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            source.setException(new IllegalArgumentException("Invalid topic name: " + topic));
            return source.getTask();
        }
        synchronized (topics) {
            if (subscribe) {
                topics.add(topic);
            } else {
                topics.remove(topic);
            }
        }
        source.setResult(null);
        return source.getTask();
    }
}
