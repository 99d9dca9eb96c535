package com.privatra.collpoll.common.volley;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.dto.OTP;

/**
 * Requests shared by the sign-up and account screens.
 */
public class CommonApiService {

    /**
     * Sends (action SEND) or checks (action VERIFY, with otpCode) a one-time code for otp.phone.
     * The answer is {"res": status}: SUCCESS or FAILED for SEND; VERIFIED, ALREADY VERIFIED,
     * EXPIRED or UNKNOWN (a wrong code) for VERIFY.
     */
    public static void otp(String requestTag, OTP otp, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/otp";
        RequestHelper.performRequest(Request.Method.POST, url, null,
                null, null, CollPollApplication.getInstance().getGson().toJson(otp),
                Request.Priority.IMMEDIATE, null, responseListener, requestTag, context);
    }
}
