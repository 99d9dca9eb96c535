/*
 * Stand-in of the college's REST server: signing in and out. A sign-in checks the password and
 * answers in the app's common.dto.LoginResponse wrapped as {"res": ...}: with a session token, or,
 * for an account with multi-factor sign-in, with mfaEnabled and no token while a code goes to the
 * account's phone; the token comes once that code is verified. Later calls send the token as the
 * Auth-Token header; authenticationDetails re-checks it and logout ends it.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AuthRoutes {

    /** The body of a sign-in (common.dto.LoginRequest); exactly one of the three ids is set. */
    private static final class LoginRequest {
        String email;
        String phone;
        String registrationId;
        String password;
    }

    /** The body of a code check (auth.login.dto.OTPRequestBody). */
    private static final class OtpRequest {
        Integer ukid;
        String secret;
    }

    /** The fields of common.dto.LoginResponse that the stand-in fills. */
    private static final class LoginResponse {
        String message;
        String errorMessage;
        Integer credentialsMismatchCount;
        String url;
        String token;
        JsonObject user;
        Boolean hasAcceptedTerms;
        Boolean mfaEnabled;
        String userVerificationStatus;
        List<Map<String, Object>> featureFlags;
    }

    private final BackendState state;

    private AuthRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server, BackendState state) {
        AuthRoutes routes = new AuthRoutes(state);
        server.route("POST", "/rest/service/authenticate", routes::authenticate);
        server.route("POST", "/rest/auth/mfaVerification", routes::mfaVerification);
        server.route("POST", "/rest/auth/mfaSecretResend", routes::mfaSecretResend);
        server.route("GET", "/rest/service/authenticationDetails", routes::authenticationDetails);
        server.route("POST", "/rest/service/logout", routes::logout);
    }

    private Object authenticate(Call call) {
        LoginRequest request = call.body(LoginRequest.class);
        if (request.password == null || request.password.isEmpty()) {
            throw new ApiException(400, "Please enter your password");
        }
        Account account;
        String unregistered;
        String idText;
        if (notEmpty(request.email)) {
            account = state.accountByEmail(request.email);
            unregistered = "UNREG-EMAIL";
            idText = "e-mail address " + request.email.trim();
        } else if (notEmpty(request.phone)) {
            account = state.accountByPhone(request.phone);
            unregistered = "UNREG-PHONE";
            idText = "phone number " + request.phone.trim();
        } else if (notEmpty(request.registrationId)) {
            account = state.accountByRegistrationId(request.registrationId);
            unregistered = "UNREG-REGISTRATION_ID";
            idText = "registration id " + request.registrationId.trim();
        } else {
            throw new ApiException(400, "Please enter your e-mail, phone number or registration id");
        }

        LoginResponse response = new LoginResponse();
        if (account == null) {
            response.message = unregistered;
            response.errorMessage = "No account is registered with the " + idText + ".";
            return wrap(response);
        }
        synchronized (account) {
            if (!account.password.equals(request.password)) {
                account.credentialsMismatchCount++;
                response.message = "MISMATCH";
                response.errorMessage = "The password you entered is incorrect. Please try again.";
                response.credentialsMismatchCount = account.credentialsMismatchCount;
                return wrap(response);
            }
            account.credentialsMismatchCount = 0;
        }
        fillSignedIn(response, account);
        if (account.mfaEnabled) {
            response.mfaEnabled = true;
            state.sendMfaCode(account);
        } else {
            response.token = state.openSession(account);
        }
        return wrap(response);
    }

    /** Checks the code sent at sign-in; a right one opens the session ({"token": ...}). */
    private Object mfaVerification(Call call) {
        OtpRequest request = call.body(OtpRequest.class);
        if (request.ukid == null || !notEmpty(request.secret)) {
            throw new ApiException(400, "Please enter the code sent to your phone");
        }
        Account account = state.account(request.ukid);
        String result = account == null ? "UNKNOWN" : state.checkMfaCode(account.ukid, request.secret);
        if ("EXPIRED".equals(result)) {
            throw new ApiException(400, "The code has expired. Please ask for a new one.");
        }
        if (!"VERIFIED".equals(result)) {
            throw new ApiException(400, "Incorrect OTP. Please try again.");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token", state.openSession(account));
        return answer;
    }

    /** Sends a fresh code to an account that is half-way through signing in. */
    private Object mfaSecretResend(Call call) {
        Account account = state.account(call.requiredQueryInt("ukid"));
        if (account == null || !state.hasMfaCode(account.ukid)) {
            throw new ApiException(400, "Please sign in again to get a new code");
        }
        state.sendMfaCode(account);
        return new BackendServer.Reply(200, null);
    }

    /** Re-checks the session token; an unknown one gets 401, which the app treats as expiry. */
    private Object authenticationDetails(Call call) {
        Account account = call.user();
        LoginResponse response = new LoginResponse();
        fillSignedIn(response, account);
        response.token = call.header("Auth-Token");
        return wrap(response);
    }

    private Object logout(Call call) {
        call.user();
        state.closeSession(call.header("Auth-Token"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("res", "SUCCESS");
        return answer;
    }

    private void fillSignedIn(LoginResponse response, Account account) {
        College college = state.college(account.collegeId);
        response.message = "SUCCESS";
        response.url = college != null ? college.url : null;
        response.user = account.toUser(college);
        response.hasAcceptedTerms = account.hasAcceptedTerms;
        response.mfaEnabled = false;
        response.userVerificationStatus = account.verificationStatus();
        response.featureFlags = featuresOf(account, college);
    }

    /** The college's features as this user has them (feedmanagement.dto.UserFeature). */
    private static List<Map<String, Object>> featuresOf(Account account, College college) {
        List<Map<String, Object>> features = new ArrayList<>();
        if (college != null) {
            for (College.FeatureFlag flag : college.featureFlags) {
                Map<String, Object> feature = new LinkedHashMap<>();
                feature.put("feature", flag.feature);
                feature.put("enabled", flag.enabledFor(account.userType));
                feature.put("defaultName", flag.defaultName);
                feature.put("featureCustomName", flag.featureCustomName);
                features.add(feature);
            }
        }
        return features;
    }

    private static Map<String, Object> wrap(LoginResponse response) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("res", response);
        return answer;
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
