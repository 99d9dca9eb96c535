/*
 * Sends the app's login, session and account-verification HTTP calls: each static method builds a
 * URL, an optional header map and an optional body, then passes them to
 * RequestHelper.performRequest at IMMEDIATE priority. Nothing is returned directly; the outcome
 * reaches the caller through the given ResponseListener, and the rid string and Context are
 * forwarded unchanged. Some methods take the server base url as an argument, while others read the
 * root URL from the CollPollApplication singleton. Calls made with a session token send it in an
 * "Auth-Token" header, and the provider-login calls send device-description headers instead. The
 * class holds no state, so the calls need no particular order.
 */
package com.privatra.collpoll.auth.login;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.dto.LoginRequest;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginApiService {
    public static void addClassModeOption(String rid, String token, String option, ResponseListener responseListener, Context context) {
        // The option string goes out as the raw POST body, not wrapped in JSON. The header map is
        // an anonymous HashMap subclass whose initializer block adds the token, which compiles
        // because token is never reassigned.
        RequestHelper.performRequest(Request.Method.POST, CollPollApplication.getInstance().getRootUrl() + "/rest/service/classModeOption", null, new HashMap<String, String>() {
            {
                put("Auth-Token", token);
            }
        }, null, option, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    public static void authenticateAzureLogin(String rid, String url, String token, ResponseListener responseListener, Context context) {
        // The inner format joins url and the path and leaves the token's %s for the outer format,
        // so url "X" and token "abc" give "X/rest/auth/loginResponse?provider=azure_ad&token=abc".
        String requestUrl = String.format(String.format("%s/%s", url, "rest/auth/loginResponse?provider=azure_ad&token=%s"), token);
        // These headers describe the device rather than a session: browser and ip are sent as
        // empty strings, and device_id comes from Build.SERIAL.
        RequestHelper.performRequest(Request.Method.GET, requestUrl, null, new HashMap<String, String>() {
            {
                put("device_type", "APP");
                put("platform", "ANDROID");
                put("device_id", Build.SERIAL);
                put("browser", "");
                put("ip", "");
            }
        }, null, null, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    public static void authenticateGoogleLogin(String rid, String url, String token, Integer collegeId, ResponseListener responseListener, Context context) {
        // This uses the same two-stage format as the Azure call, but the template holds %d then
        // %s, so collegeId and token must be passed in that order; a null collegeId prints as
        // "null".
        RequestHelper.performRequest(Request.Method.GET, String.format(String.format("%s/%s", url, "rest/auth/loginResponse?provider=google&collegeId=%d&token=%s"), collegeId, token), null, new HashMap<String, String>() {
            {
                put("device_type", "APP");
                put("platform", "ANDROID");
                put("device_id", Build.SERIAL);
                put("browser", "");
                put("ip", "");
            }
        }, null, null, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    public static void authenticateV2(String rid, String url, String email, String phone, String registrationId, String password, ResponseListener responseListener, Context context) {
        String requestUrl = String.format("%s/%s", url, "rest/service/authenticate");
        final LoginRequest loginRequest = new LoginRequest();
        // Email, phone and registrationId are optional, so any that is null stays unset on the
        // LoginRequest, while the password is set whatever its value and rememberMe is always
        // true.
        if (email != null) {
            loginRequest.setEmail(email);
        }
        if (phone != null) {
            loginRequest.setPhone(phone);
        }
        if (registrationId != null) {
            loginRequest.setRegistrationId(registrationId);
        }
        loginRequest.setPassword(password);
        loginRequest.setDeviceId(Build.SERIAL);
        loginRequest.setDeviceType("APP");
        loginRequest.setRememberMe(true);
        // Login time uses the device's local clock with ASCII digits, e.g. "2024-01-31 14:05:09"
        // style output.
        loginRequest.setLoginTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        // Gson turns the request into the JSON body, and unlike the token-based calls no headers
        // are added.
        String json = new Gson().toJson(loginRequest);
        RequestHelper.performRequest(Request.Method.POST, requestUrl, null, null, null, json, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    /**
     * This builds the same LoginRequest as authenticateV2 and differs only in posting to the
     * cognito path instead of rest/service.
     */
    public static void authenticateV3(String rid, String url, String email, String phone, String registrationId, String password, ResponseListener responseListener, Context context) {
        String requestUrl = String.format("%s/%s", url, "cognito/authenticate");
        final LoginRequest loginRequest = new LoginRequest();
        if (email != null) {
            loginRequest.setEmail(email);
        }
        if (phone != null) {
            loginRequest.setPhone(phone);
        }
        if (registrationId != null) {
            loginRequest.setRegistrationId(registrationId);
        }
        loginRequest.setPassword(password);
        loginRequest.setDeviceId(Build.SERIAL);
        loginRequest.setDeviceType("APP");
        loginRequest.setRememberMe(true);
        loginRequest.setLoginTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        String json = new Gson().toJson(loginRequest);
        RequestHelper.performRequest(Request.Method.POST, requestUrl, null, null, null, json, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    /**
     * Locale.US in the format keeps the user id in ASCII digits whatever the device locale.
     */
    public static void changeEmail(String rid, Integer userId, String email, String password, ResponseListener responseListener, Context context) {
        // userId fills %d in the path, so a null Integer yields ".../users/null/info/email".
        String requestUrl = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/info/email", userId);
        Gson gson = new Gson();
        User user = new User();
        user.setEmail(email);
        user.setPassword(password);
        // The PUT body carries only the new email and the password.
        RequestHelper.performRequest(Request.Method.PUT, requestUrl, null, null, null, gson.toJson(user), Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    /**
     * This mirrors changeEmail: a PUT to the phone path whose body holds only the new phone and
     * the password.
     */
    public static void changePhone(String rid, Integer userId, String phone, String password, ResponseListener responseListener, Context context) {
        String requestUrl = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/info/phone", userId);
        Gson gson = new Gson();
        User user = new User();
        user.setPhone(phone);
        user.setPassword(password);
        RequestHelper.performRequest(Request.Method.PUT, requestUrl, null, null, null, gson.toJson(user), Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    /**
     * No Auth-Token is sent, and the college is chosen only by the collegeId query value;
     * collegeId 7 gives url + "/rest/auth/config?collegeId=7".
     */
    public static void getAuthProviders(String rid, String url, Integer collegeId, ResponseListener responseListener, Context context) {
        RequestHelper.performRequest(Request.Method.GET, String.format(String.format("%s/%s", url, "rest/auth/config?collegeId=%d"), collegeId), null, null, null, null, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    /**
     * This reads the root URL from the application and authenticates with the token header;
     * getAuthenticationDetailsV2 adds a baseurl query value to the same path.
     */
    public static void getAuthenticationDetails(String rid, String token, ResponseListener responseListener, Context context) {
        RequestHelper.performRequest(Request.Method.GET, CollPollApplication.getInstance().getRootUrl() + "/rest/service/authenticationDetails", null, new HashMap<String, String>() {
            {
                put("Auth-Token", token);
            }
        }, null, null, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    public static void getAuthenticationDetailsV2(String rid, String token, String baseUrl, ResponseListener responseListener, Context context) {
        // baseUrl is inserted into the query string without URL encoding.
        RequestHelper.performRequest(Request.Method.GET, String.format(CollPollApplication.getInstance().getRootUrl() + "/rest/service/authenticationDetails?baseurl=%s", baseUrl), null, new HashMap<String, String>() {
            {
                put("Auth-Token", token);
            }
        }, null, null, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    /**
     * This is built like getAuthProviders, with a caller-supplied base url, collegeId as the only
     * query value and no headers.
     */
    public static void getCollegeConfig(String rid, String url, Integer collegeId, ResponseListener responseListener, Context context) {
        RequestHelper.performRequest(Request.Method.GET, String.format(String.format("%s/%s", url, "rest/service/collegeConfig?collegeId=%d"), collegeId), null, null, null, null, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    /**
     * This is a token-authenticated GET against the application root URL with no body.
     */
    public static void getCurrentClassEnd(String rid, String token, ResponseListener responseListener, Context context) {
        RequestHelper.performRequest(Request.Method.GET, CollPollApplication.getInstance().getRootUrl() + "/rest/service/currentClassEnd", null, new HashMap<String, String>() {
            {
                put("Auth-Token", token);
            }
        }, null, null, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    /**
     * This sends the device headers of the provider logins together with the session token,
     * against the caller-supplied base url rather than the root URL.
     */
    public static void getUserDetails(String rid, String url, String token, ResponseListener responseListener, Context context) {
        String requestUrl = String.format("%s/%s", url, "cognito/userDetails");
        RequestHelper.performRequest(Request.Method.GET, requestUrl, null, new HashMap<String, String>() {
            {
                put("device_type", "APP");
                put("platform", "ANDROID");
                put("device_id", Build.SERIAL);
                put("Auth-Token", token);
            }
        }, null, null, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    public static void logOutUser(String rid, String token, String gcmToken, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/logout";
        JSONObject body = null;
        // JSONObject.put only throws for non-finite numbers, so with string values the catch is
        // not expected to run and body is non-null by the toString call.
        try {
            body = new JSONObject();
            body.put("token", token);
            body.put("gcmToken", gcmToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String bodyJson = body.toString();
        // The token goes both in the JSON body and in the Auth-Token header, next to the gcmToken
        // passed in.
        RequestHelper.performRequest(Request.Method.POST, url, null, new HashMap<String, String>() {
            {
                put("Auth-Token", token);
            }
        }, null, bodyJson, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    /**
     * Unlike the change-email and change-phone paths built on the same user-id pattern, this GET
     * carries no body and no token header.
     */
    public static void userVerificationStatus(String rid, Integer userId, ResponseListener responseListener, Context context) {
        RequestHelper.performRequest(Request.Method.GET, String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/info/verificationStatus", userId), null, null, null, null, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    public static void verifyPhoneChange(String rid, String phone, String otp, ResponseListener responseListener, Context context) {
        // Phone is URL-encoded so a '+' in the number survives; the OTP is placed in the query
        // string as-is.
        String requestUrl = String.format(CollPollApplication.getInstance().getRootUrl() + "/rest/service/phoneChangeVerification?phone=%s&otp=%s", Uri.encode(phone), otp);
        // This overload sends no headers; the one below adds the Auth-Token header to an identical
        // URL.
        RequestHelper.performRequest(Request.Method.GET, requestUrl, null, null, null, null, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

    public static void verifyPhoneChange(String rid, String token, String phone, String otp, ResponseListener responseListener, Context context) {
        String url = String.format(CollPollApplication.getInstance().getRootUrl() + "/rest/service/phoneChangeVerification?phone=%s&otp=%s", Uri.encode(phone), otp);
        RequestHelper.performRequest(Request.Method.GET, url, null, new HashMap<String, String>() {
            {
                put("Auth-Token", token);
            }
        }, null, null, Request.Priority.IMMEDIATE, null, responseListener, rid, context);
    }

}
