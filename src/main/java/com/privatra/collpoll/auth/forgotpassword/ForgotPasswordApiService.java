package com.privatra.collpoll.auth.forgotpassword;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.privatra.collpoll.auth.forgotpassword.dto.PasswordChange;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordApiService {

    private static final String TAG = ForgotPasswordActivity.class.getSimpleName();

    /**
     * Sets the new password for a user.
     *
     * @param tag              A string tag value
     * @param baseUrl          The base url of the college
     * @param passwordChange   The password change object
     * @param responseListener The response listener implementation
     * @param context          The application context
     */
    public static void changePassword(@Nullable String tag, @NonNull String baseUrl,
                                      @NonNull PasswordChange passwordChange,
                                      @NonNull ResponseListener responseListener,
                                      @NonNull Context context) {
        int method = Request.Method.PUT;
        String url =  String.format("%s/rest/service/password", baseUrl);
        String payload = new Gson().toJson(passwordChange);

        RequestHelper.performRequest(method, url, null, null, null, payload,
                Request.Priority.IMMEDIATE, null, responseListener, tag, context);
    }

    /**
     * Gets the password hash and email of the user.
     *
     * @param tag              A string tag value
     * @param baseUrl          The base url of the college
     * @param resetToken       The token sent to the user by email
     * @param responseListener The response listener implementation
     * @param context          The application context
     */
    public static void getPasswordHash(@Nullable String tag, @NonNull String baseUrl,
                                       @NonNull String resetToken,
                                       @NonNull ResponseListener responseListener,
                                       @NonNull Context context) {
        int method = Request.Method.GET;
        String url =  String.format("%s/rest/service/resetLinkValidity?resetLinkToken=%s",
                baseUrl, resetToken);
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");

        RequestHelper.performRequest(method, url, null, headers, null, null,
                Request.Priority.IMMEDIATE, null, responseListener, tag, context);
    }

    /**
     * Resets the password by sending a verification email for a user.
     *
     * @param tag              A string tag value
     * @param responseListener The response listener implementation
     * @param context          The application context
     */
    public static void resetPasswordByEmail(@Nullable String tag, @NonNull String baseUrl,
                                            @NonNull String collegeEmail,
                                            @NonNull ResponseListener responseListener,
                                            @NonNull Context context) {
        int method = Request.Method.POST;
        String url = String.format("%s/rest/service/passwordResetMail/%s", baseUrl, collegeEmail);
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");

        RequestHelper.performRequest(method, url, null, headers, null, null,
                Request.Priority.IMMEDIATE, null, responseListener, tag, context);
    }

    /**
     * Resets the password by sending an OTP (One-Time Password) to a phone number.
     * Does not take the tenant url into account; the request always goes to the hub server.
     *
     * @param tag              A string tag value
     * @param phoneNumber      The phone number of the user
     * @param responseListener The response listener implementation
     * @param context          The application context
     */
    @Deprecated
    public static void resetPasswordByPhone(@Nullable String tag, @NonNull String phoneNumber,
                                            @NonNull ResponseListener responseListener,
                                            @NonNull Context context) {
        int method = Request.Method.POST;
        String url = String.format("%s/rest/service/passwordResetSms/%s", "http://hub.example",
                phoneNumber);
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");

        RequestHelper.performRequest(method, url, null, headers, null, null,
                Request.Priority.IMMEDIATE, null, responseListener, tag, context);
    }

    /**
     * Resets the password by sending an OTP (One-Time Password) to a phone number.
     *
     * @param tag              A string tag value
     * @param phoneNumber      The phone number of the user
     * @param responseListener The response listener implementation
     * @param context          The application context
     * @param baseUrl          The base url of the college
     */
    public static void resetPasswordByPhoneV2(@Nullable String tag, @NonNull String baseUrl,
                                              @NonNull String phoneNumber,
                                              @NonNull ResponseListener responseListener,
                                              @NonNull Context context) {
        int method = Request.Method.POST;
        String url = String.format("%s/rest/service/passwordResetSms/%s", baseUrl, phoneNumber);
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");

        RequestHelper.performRequest(method, url, null, headers, null, null,
                Request.Priority.IMMEDIATE, null, responseListener, tag, context);
    }
}
