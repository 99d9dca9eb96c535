/*
 * Stand-in of the college's REST server: a user's details and verification state. The user info
 * (common.dto.User wrapped as {"res": ...}), the NV/EV/MV/BV verification status, the e-mail
 * verification state the home feed asks for when the signed-in user's e-mail is unverified, and
 * the one-time codes that confirm a phone number (common.dto.OTP, action SEND or VERIFY), and the
 * user's acceptance of the college's terms and conditions.
 */
package com.privatra.collpoll.stub.backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class UserRoutes {

    /** The body of a code request (common.dto.OTP). */
    private static final class OtpBody {
        String phone;
        String otpCode;
        String action;
    }

    private final BackendState state;

    private UserRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server, BackendState state) {
        UserRoutes routes = new UserRoutes(state);
        server.route("GET", "/rest/service/users/{ukid}/info", routes::userInfo);
        server.route("GET", "/rest/service/users/{ukid}/info/verificationStatus", routes::verificationStatus);
        server.route("GET", "/communication/email/limit", routes::emailVerification);
        server.route("GET", "/communication/email/verificationStatus", routes::emailVerification);
        server.route("POST", "/rest/service/otp", routes::otp);
        server.route("POST", "/rest/service/acceptTerms", routes::acceptTerms);
    }

    /** The signed-in user accepts the college's terms and conditions; later sign-ins say so. */
    private Object acceptTerms(Call call) {
        Account account = call.user();
        synchronized (state) {
            account.hasAcceptedTerms = true;
        }
        return res("SUCCESS");
    }

    /** Any user of the reader's college. */
    private Object userInfo(Call call) {
        Account reader = call.user();
        Account account = state.account(call.pathInt("ukid"));
        if (account == null || !account.collegeId.equals(reader.collegeId)) {
            throw new ApiException(404, "No such user");
        }
        return res(account.toUser(state.college(account.collegeId)));
    }

    /** Asked from the locked-account screen, before there is a session, so it takes no token. */
    private Object verificationStatus(Call call) {
        Account account = state.account(call.pathInt("ukid"));
        if (account == null) {
            throw new ApiException(404, "No such user");
        }
        return res(account.verificationStatus());
    }

    /** auth.login.dto.UserVerificationDetails of the signed-in user. */
    private Object emailVerification(Call call) {
        Account account = call.user();
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("ukid", account.ukid);
        details.put("canSendEmail", !account.emailVerified && account.email != null);
        details.put("status", account.emailVerified);
        return details;
    }

    /**
     * SEND texts a new code to the phone ({"res": "SUCCESS"}, or "FAILED" with no number); VERIFY
     * answers "VERIFIED", "ALREADY VERIFIED", "EXPIRED" or "UNKNOWN", and a verified code marks
     * the phone of the accounts with that number as verified.
     */
    private Object otp(Call call) {
        OtpBody otp = call.body(OtpBody.class);
        if ("SEND".equals(otp.action)) {
            if (otp.phone == null || otp.phone.trim().isEmpty()) {
                return res("FAILED");
            }
            state.sendPhoneCode(otp.phone);
            return res("SUCCESS");
        }
        if ("VERIFY".equals(otp.action)) {
            return res(state.checkPhoneCode(otp.phone, otp.otpCode));
        }
        throw new ApiException(400, "Action must be SEND or VERIFY");
    }

    private static Map<String, Object> res(Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("res", value);
        return answer;
    }
}
