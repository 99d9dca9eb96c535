/*
 * Stand-in for Play services' SmsRetrieverClient (play-services-auth-api-phone), which reads the
 * SMS a device receives. A plain device stand-in: starting the retriever succeeds, as it does on a
 * phone, but this machine receives no SMS, so no SMS_RETRIEVED_ACTION broadcast follows and
 * one-time codes are typed in by hand.
 */
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SmsRetrieverClient {

    SmsRetrieverClient(@NonNull Context context) {
    }

    @NonNull
    public Task<Void> startSmsRetriever() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
