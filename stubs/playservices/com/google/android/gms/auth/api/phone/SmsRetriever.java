/*
 * Stand-in for Play services' SMS Retriever API (play-services-auth-api-phone), which reads the SMS
 * a device receives. A plain device stand-in: see SmsRetrieverClient.
 */
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import androidx.annotation.NonNull;

public final class SmsRetriever {

    /** Broadcast action under which a retrieved SMS (or a time-out) is delivered. */
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";

    private SmsRetriever() {
    }

    @NonNull
    public static SmsRetrieverClient getClient(@NonNull Context context) {
        return new SmsRetrieverClient(context);
    }
}
