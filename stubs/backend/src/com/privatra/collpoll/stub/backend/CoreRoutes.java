/*
 * Stand-in of the college's REST server: the account and app-wide routes of the core screens.
 * Password reset by e-mail link or SMS code and password change; e-mail and phone changes (the new
 * e-mail waits unverified until its link is used, the new phone until its code is entered); the
 * password check before a change; the user's profile, salutation, headline and picture; the
 * notification centre with its unread count and read marks, and the fee reminders; the push token;
 * support requests before sign-in and feedback to app support; a parent's children and the one
 * being viewed. Records start from the seed file's "core" section and every
 * change is kept, so what one call writes the next one reads. E-mails the server would have sent
 * (reset and verification links) are kept in sentMails for tests to read.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CoreRoutes {

    static final String SECTION = "core";

    /** The seed section "core" and everything the requests add to it. */
    static final class Store {
        /** Profiles by ukid (usermanagement.dto.Profile). */
        Map<String, Profile> profiles = new HashMap<>();
        List<Notification> notifications = new ArrayList<>();
        List<FeeReminder> feeReminders = new ArrayList<>();
        /** The app features a support ticket can be about (support.dao.Feature). */
        List<Feature> supportFeatures = new ArrayList<>();
        /** A parent's children (student ukids), by the parent's ukid; the first is viewed at first. */
        Map<String, List<Integer>> children = new HashMap<>();
        Map<String, Integer> activeChild = new HashMap<>();
        /** A pending survey shown in the feed, or null. */
        NpsSurvey npsSurvey;

        Map<String, String> pendingEmails = new HashMap<>();
        Map<String, String> pendingPhones = new HashMap<>();
        Map<String, Reset> resetLinks = new HashMap<>();
        Map<String, String> verificationLinks = new HashMap<>();
        List<SentMail> sentMails = new ArrayList<>();
        List<JsonObject> supportRequests = new ArrayList<>();
        List<JsonObject> feedbacks = new ArrayList<>();
        Map<String, List<JsonObject>> pushTokens = new HashMap<>();
        int nextId = 9000;
    }

    static final class Profile {
        String skills;
        String bio;
        String lookingFor;
        List<Interest> interests = new ArrayList<>();
        List<Language> languages = new ArrayList<>();
    }

    static final class Interest {
        String interestName;
        Integer id;
        Integer interestId;
    }

    static final class Language {
        String languageName;
        Integer id;
        Integer languageId;
    }

    /** notification.dto.Notification, kept with the user it is for. */
    static final class Notification {
        Integer id;
        Integer notificationObjectId;
        Integer ukid;
        String type;
        String objectType;
        Integer objectId;
        String parentObjectType;
        Integer parentObjectId;
        String content;
        /** yyyy-MM-dd HH:mm:ss */
        String time;
        String displayTime;
        boolean seen;
    }

    /** notification.dto.FeeReminderDetails plus the status the user answered. */
    static final class FeeReminder {
        Integer notificationLogId;
        Integer ukid;
        String title;
        String body;
        boolean seen;
        String status;
    }

    static final class Feature {
        Integer id;
        String feature;
        String feature_abbreviation;
    }

    static final class NpsSurvey {
        Integer id;
        String description;
        String url;
        String photo;
    }

    /** A password-reset link: whose it is and the hash the reset page sends back. */
    static final class Reset {
        Integer ukid;
        String email;
        String hash;
        boolean used;
    }

    /** An e-mail the server would have delivered. */
    public static final class SentMail {
        public final String to;
        public final String subject;
        public final String link;

        SentMail(String to, String subject, String link) {
            this.to = to;
            this.subject = subject;
            this.link = link;
        }
    }

    /** The PUT /rest/service/password body (auth.forgotpassword.dto.PasswordChange). */
    private static final class PasswordChange {
        String email;
        String hash;
        String newPassword;
        String oldPassword;
        String otp;
        String phone;
        String token;
    }

    /** The e-mail or phone change body: a common.dto.User with only these set. */
    private static final class ContactChange {
        String email;
        String phone;
        String password;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendState state;
    private final Store store;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();

    private CoreRoutes(BackendState state, String baseUrl) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
        this.baseUrl = baseUrl;
    }

    static void register(BackendServer server, BackendState state) {
        CoreRoutes routes = new CoreRoutes(state, server.getBaseUrl());
        server.route("POST", "/rest/service/passwordResetMail/{email}", routes::passwordResetMail);
        server.route("POST", "/rest/service/passwordResetSms/{phone}", routes::passwordResetSms);
        server.route("GET", "/rest/service/resetLinkValidity", routes::resetLinkValidity);
        server.route("PUT", "/rest/service/password", routes::password);
        server.route("POST", "/rest/service/users/verifyPassword", routes::verifyPassword);
        server.route("PUT", "/rest/service/users/{ukid}/info/email", routes::changeEmail);
        server.route("PUT", "/rest/service/users/{ukid}/info/phone", routes::changePhone);
        server.route("GET", "/rest/service/phoneChangeVerification", routes::phoneChangeVerification);
        server.route("GET", "/rest/service/users/getUnverifiedEmail", routes::unverifiedEmail);
        server.route("PUT", "/rest/service/users/invalidateEmail", routes::invalidateEmail);
        server.route("POST", "/rest/users/resendEmailVerificationLink", routes::resendVerificationOfUser);
        server.route("POST", "/rest/registration/emailVerificationLink", routes::resendVerificationOfUkid);
        server.route("POST", "/communication/email/verification", routes::resendVerificationOfUser);
        server.route("GET", "/npsFeedback/nps", routes::npsSurvey);
        server.route("POST", "/rest/service/getProfile", routes::profile);
        server.route("PUT", "/rest/service/users/{ukid}/salutation", routes::salutation);
        server.route("PUT", "/rest/service/user/{ukid}/headline", routes::headline);
        server.route("DELETE", "/rest/service/users/{ukid}/profilePic", routes::removeProfilePicture);
        server.route("GET", "/rest/service/notifications", routes::notifications);
        server.route("GET", "/rest/service/unreadNotificationCount", routes::unreadCount);
        server.route("PUT", "/rest/service/readNotificationObjects", routes::markRead);
        server.route("GET", "/rest/notification/v1/notificationLogs/{id}", routes::feeReminder);
        server.route("PUT", "/rest/notification/v1/status", routes::feeReminderStatus);
        server.route("POST", "/api/notification/gcmToken", routes::pushToken);
        server.route("POST", "/rest/service/gcmTokens", routes::pushToken);
        server.route("POST", "/rest/service/supportRequests", routes::supportRequest);
        server.route("GET", "/rest/service/emailVerification", routes::emailVerification);
        server.route("POST", "/rest/service/getFeatures", routes::supportFeatures);
        server.route("POST", "/rest/service/submitFeedback", routes::feedback);
        server.route("GET", "/rest/parents/students", routes::children);
        server.route("PUT", "/rest/parents/activeStudent", routes::activeChild);
    }

    /** The e-mails the server would have delivered, oldest first. */
    public static List<SentMail> sentMails(BackendState state) {
        Store store = state.area(Store.class, SECTION);
        synchronized (store) {
            return new ArrayList<>(store.sentMails);
        }
    }

    /** The push tokens the user's devices registered (gcmToken values), oldest first. */
    public static List<String> pushTokens(BackendState state, int ukid) {
        Store store = state.area(Store.class, SECTION);
        synchronized (store) {
            List<String> tokens = new ArrayList<>();
            for (JsonObject token : store.pushTokens.getOrDefault(key(ukid), new ArrayList<>())) {
                tokens.add(token.get("gcmToken").getAsString());
            }
            return tokens;
        }
    }

    /** Whether the account's password now is this one (what a sign-in would check). */
    public static boolean passwordIs(BackendState state, int ukid, String password) {
        Account account = state.account(ukid);
        return account != null && account.password.equals(password);
    }

    // ---- passwords ------------------------------------------------------------------------

    /** Mails a reset link <root>/#/resetPassword?token=... to the account with that e-mail. */
    private Object passwordResetMail(Call call) {
        Account account = state.accountByEmail(call.pathParam("email"));
        if (account == null) {
            throw new ApiException(404, "No account is registered with this e-mail address.");
        }
        synchronized (store) {
            Reset reset = new Reset();
            reset.ukid = account.ukid;
            reset.email = account.email;
            reset.hash = newToken();
            String token = newToken();
            store.resetLinks.put(token, reset);
            mail(account.email, "Reset your password", baseUrl + "/#/resetPassword?token=" + token);
        }
        return res("SUCCESS");
    }

    /** Texts a code to reset the password; the status says why when it cannot. */
    private Object passwordResetSms(Call call) {
        String phone = call.pathParam("phone");
        Account account = state.accountByPhone(phone);
        Map<String, Object> status = new LinkedHashMap<>();
        if (account == null) {
            status.put("status", "PHONE-NOT-FOUND");
        } else if (!account.phoneVerified) {
            status.put("status", "PHONE-NOT-VERIFIED");
        } else {
            state.sendPhoneCode(account.phone);
            status.put("status", "SMS-SENT");
        }
        return res(status);
    }

    /** The e-mail and hash behind a reset link, which the reset page sends back with the new password. */
    private Object resetLinkValidity(Call call) {
        synchronized (store) {
            Reset reset = store.resetLinks.get(call.query("resetLinkToken"));
            if (reset == null || reset.used) {
                throw new ApiException(400, "This link is no longer valid.");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("email", reset.email);
            answer.put("password", reset.hash);
            return answer;
        }
    }

    /**
     * Sets a new password, proven by one of: the session token and the old password (settings),
     * the phone and the texted code (forgot password), or the e-mail and the link's hash.
     */
    private Object password(Call call) {
        PasswordChange change = call.body(PasswordChange.class);
        if (change.newPassword == null || change.newPassword.length() < 6) {
            throw new ApiException(400, "The new password must have at least 6 characters.");
        }
        Account account;
        if (change.token != null) {
            account = state.accountForToken(change.token);
            if (account == null) {
                throw new ApiException(401, "Your session has expired. Please log in again.");
            }
            if (!account.password.equals(change.oldPassword)) {
                return res("INCORRECT-PASSWORD");
            }
        } else if (change.phone != null) {
            account = state.accountByPhone(change.phone);
            if (account == null) {
                return res("FAILURE");
            }
            String result = state.checkPhoneCode(change.phone, change.otp);
            if ("EXPIRED".equals(result)) {
                return res("EXPIRED");
            }
            if (!"VERIFIED".equals(result)) {
                return res("INVALID-OTP");
            }
        } else if (change.email != null) {
            synchronized (store) {
                Reset match = null;
                for (Reset reset : store.resetLinks.values()) {
                    if (!reset.used && reset.email.equalsIgnoreCase(change.email) && reset.hash.equals(change.hash)) {
                        match = reset;
                    }
                }
                if (match == null) {
                    return res("INVALID-RESET-LINK");
                }
                match.used = true;
                account = state.account(match.ukid);
            }
        } else {
            throw new ApiException(400, "The request names no account.");
        }
        synchronized (account) {
            account.password = change.newPassword;
        }
        return res("PASSWORD-CHANGED");
    }

    /** The body is the password as typed; the answer is plain text. */
    private Object verifyPassword(Call call) {
        Account account = call.user();
        return new BackendServer.Text(account.password.equals(call.body()) ? "SUCCESS" : "INCORRECT-PASSWORD");
    }

    // ---- e-mail and phone -----------------------------------------------------------------

    /** A new e-mail waits, unverified, for its link; the password proves the request. */
    private Object changeEmail(Call call) {
        Account account = state.account(call.pathInt("ukid"));
        ContactChange change = call.body(ContactChange.class);
        if (account == null || change.password == null || !account.password.equals(change.password)) {
            return res("UNAUTHORISED");
        }
        if (change.email == null || !change.email.contains("@")) {
            return res("FAILED");
        }
        Account holder = state.accountByEmail(change.email);
        if (holder != null && !holder.ukid.equals(account.ukid)) {
            return res("EMAIL-EXISTS");
        }
        synchronized (store) {
            store.pendingEmails.put(key(account.ukid), change.email.trim());
            sendVerificationLink(account.ukid, change.email.trim());
        }
        return res("SUCCESS");
    }

    /** A new phone waits for the code texted to it (phoneChangeVerification). */
    private Object changePhone(Call call) {
        Account account = state.account(call.pathInt("ukid"));
        ContactChange change = call.body(ContactChange.class);
        if (account == null || change.password == null || !account.password.equals(change.password)) {
            return res("UNAUTHORISED");
        }
        if (change.phone == null || change.phone.replaceAll("[^0-9]", "").length() < 10) {
            return res("FAILED");
        }
        Account holder = state.accountByPhone(change.phone);
        if (holder != null && !holder.ukid.equals(account.ukid)) {
            return res("PHONE-EXISTS");
        }
        synchronized (store) {
            store.pendingPhones.put(key(account.ukid), change.phone);
        }
        state.sendPhoneCode(change.phone);
        return res("SUCCESS");
    }

    /** A right code makes the waiting phone the account's, verified. */
    private Object phoneChangeVerification(Call call) {
        String phone = call.query("phone");
        Account account = null;
        synchronized (store) {
            for (Map.Entry<String, String> pending : store.pendingPhones.entrySet()) {
                if (digits(pending.getValue()).equals(digits(phone))) {
                    account = state.account(Integer.valueOf(pending.getKey()));
                }
            }
        }
        if (account == null) {
            return res("FAILED");
        }
        String result = state.checkPhoneCode(phone, call.query("otp"));
        if ("EXPIRED".equals(result)) {
            return res("EXPIRED");
        }
        if (!"VERIFIED".equals(result)) {
            return res("INVALID-OTP");
        }
        synchronized (store) {
            store.pendingPhones.remove(key(account.ukid));
        }
        synchronized (account) {
            account.phone = phone;
            account.phoneVerified = true;
        }
        return res("SUCCESS");
    }

    private Object unverifiedEmail(Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        synchronized (store) {
            answer.put("email", store.pendingEmails.getOrDefault(key(call.requiredQueryInt("ukid")), ""));
        }
        return answer;
    }

    /** Drops the e-mail change that waits for verification. */
    private Object invalidateEmail(Call call) {
        Integer ukid = call.requiredQueryInt("ukid");
        synchronized (store) {
            String pending = store.pendingEmails.get(key(ukid));
            if (pending == null || !pending.equalsIgnoreCase(call.query("email"))) {
                throw new ApiException(400, "There is no e-mail change waiting for this address.");
            }
            store.pendingEmails.remove(key(ukid));
        }
        return res("SUCCESS");
    }

    /** Mails the signed-in user's verification link again, to the waiting e-mail if there is one. */
    private Object resendVerificationOfUser(Call call) {
        return resendVerification(call.user());
    }

    /** The same for an account not yet signed in, named by its ukid (the body). */
    private Object resendVerificationOfUkid(Call call) {
        Account account;
        try {
            account = state.account(Integer.valueOf(call.body().trim()));
        } catch (NumberFormatException e) {
            throw new ApiException(400, "The body must be the user's id.");
        }
        if (account == null) {
            throw new ApiException(404, "No such user");
        }
        return resendVerification(account);
    }

    private Object resendVerification(Account account) {
        synchronized (store) {
            String email = store.pendingEmails.getOrDefault(key(account.ukid), account.email);
            if (email == null) {
                throw new ApiException(400, "The account has no e-mail address.");
            }
            sendVerificationLink(account.ukid, email);
        }
        return res("SUCCESS");
    }

    /**
     * The link mailed to confirm an e-mail address: the waiting address (or the account's own)
     * becomes the account's, verified. The app reads the answer's "verified" header.
     */
    private Object emailVerification(Call call) {
        Account account = null;
        String email;
        synchronized (store) {
            String ukid = store.verificationLinks.remove(String.valueOf(call.query("token")));
            if (ukid != null) {
                account = state.account(Integer.valueOf(ukid));
            }
            if (account == null) {
                return new BackendServer.Reply(200, res("INVALID-LINK"), Map.of("verified", "false"));
            }
            email = store.pendingEmails.remove(key(account.ukid));
        }
        synchronized (account) {
            if (email != null) {
                account.email = email;
            }
            account.emailVerified = true;
        }
        return new BackendServer.Reply(200, res("VERIFIED"), Map.of("verified", "true"));
    }

    /** 204 when the user has no survey to answer. */
    private Object npsSurvey(Call call) {
        call.user();
        synchronized (store) {
            return store.npsSurvey == null ? new BackendServer.Reply(204, null) : store.npsSurvey;
        }
    }

    // ---- profile --------------------------------------------------------------------------

    /** The profile of the user named in the body ({"user": ukid, ...}) as a JSON string in "res". */
    private Object profile(Call call) {
        call.user();
        JsonObject body = call.body(JsonObject.class);
        if (!body.has("user") || body.get("user").isJsonNull()) {
            throw new ApiException(400, "Parameter user is required");
        }
        Account account = state.account(body.get("user").getAsInt());
        if (account == null) {
            throw new ApiException(404, "No such user");
        }
        synchronized (store) {
            Profile profile = store.profiles.computeIfAbsent(key(account.ukid), k -> new Profile());
            return res(BackendServer.GSON.toJson(profile));
        }
    }

    private Object salutation(Call call) {
        Account account = ownAccount(call);
        JsonObject body = call.body(JsonObject.class);
        synchronized (account) {
            account.salutation = body.has("salutation") && !body.get("salutation").isJsonNull()
                    ? body.get("salutation").getAsString() : null;
        }
        return res(account.toUser(state.college(account.collegeId)));
    }

    /** The body is the headline as typed. */
    private Object headline(Call call) {
        Account account = ownAccount(call);
        synchronized (account) {
            account.headline = call.body();
        }
        return res("SUCCESS");
    }

    private Object removeProfilePicture(Call call) {
        Account account = ownAccount(call);
        synchronized (account) {
            account.photo = null;
        }
        return res("SUCCESS");
    }

    // ---- notifications --------------------------------------------------------------------

    /** The user's notifications, newest first; after=<time> keeps the ones since then. */
    private Object notifications(Call call) {
        Account account = call.user();
        String after = call.query("after");
        List<Notification> list = new ArrayList<>();
        synchronized (store) {
            for (Notification notification : store.notifications) {
                if (account.ukid.equals(notification.ukid)
                        && (after == null || after.isEmpty() || notification.time.compareTo(after) > 0)) {
                    list.add(notification);
                }
            }
        }
        list.sort((a, b) -> b.time.compareTo(a.time));
        return res(list);
    }

    private Object unreadCount(Call call) {
        Account account = call.user();
        int count = 0;
        synchronized (store) {
            for (Notification notification : store.notifications) {
                if (account.ukid.equals(notification.ukid) && !notification.seen) {
                    count++;
                }
            }
        }
        return res(count);
    }

    /** {"notificationObjectIds": [...]}: those notifications of the user count as seen. */
    private Object markRead(Call call) {
        Account account = call.user();
        JsonObject body = call.body(JsonObject.class);
        if (!body.has("notificationObjectIds") || !body.get("notificationObjectIds").isJsonArray()) {
            throw new ApiException(400, "notificationObjectIds is required");
        }
        List<Integer> ids = new ArrayList<>();
        body.getAsJsonArray("notificationObjectIds").forEach(id -> ids.add(id.getAsInt()));
        synchronized (store) {
            for (Notification notification : store.notifications) {
                if (account.ukid.equals(notification.ukid) && ids.contains(notification.notificationObjectId)) {
                    notification.seen = true;
                }
            }
        }
        return res("SUCCESS");
    }

    private Object feeReminder(Call call) {
        Account account = call.user();
        synchronized (store) {
            FeeReminder reminder = findReminder(call.pathInt("id"), account);
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("notificationLogId", reminder.notificationLogId);
            details.put("ukid", reminder.ukid);
            details.put("title", reminder.title);
            details.put("body", reminder.body);
            details.put("seen", reminder.seen);
            return details;
        }
    }

    /** {"notificationLogId", "status"}: the user's answer to a reminder, which is then seen. */
    private Object feeReminderStatus(Call call) {
        Account account = call.user();
        JsonObject body = call.body(JsonObject.class);
        if (!body.has("notificationLogId") || !body.has("status")) {
            throw new ApiException(400, "notificationLogId and status are required");
        }
        synchronized (store) {
            FeeReminder reminder = findReminder(body.get("notificationLogId").getAsInt(), account);
            reminder.status = body.get("status").getAsString();
            reminder.seen = true;
        }
        return res("SUCCESS");
    }

    private FeeReminder findReminder(int id, Account account) {
        for (FeeReminder reminder : store.feeReminders) {
            if (reminder.notificationLogId == id && account.ukid.equals(reminder.ukid)) {
                return reminder;
            }
        }
        throw new ApiException(404, "No such reminder");
    }

    /** Keeps the device's push token ({"gcmToken", "platform", "os"}) for the user. */
    private Object pushToken(Call call) {
        Account account = call.user();
        JsonObject body = call.body(JsonObject.class);
        if (!body.has("gcmToken")) {
            throw new ApiException(400, "gcmToken is required");
        }
        synchronized (store) {
            List<JsonObject> tokens = store.pushTokens.computeIfAbsent(key(account.ukid), k -> new ArrayList<>());
            tokens.removeIf(token -> token.get("gcmToken").equals(body.get("gcmToken")));
            tokens.add(body);
        }
        return res("SUCCESS");
    }

    // ---- support --------------------------------------------------------------------------

    /** A help request from before sign-in (auth.support.dto.SupportRequest); it gets a number. */
    private Object supportRequest(Call call) {
        JsonObject request = call.body(JsonObject.class);
        boolean described = request.has("description") && !request.get("description").getAsString().trim().isEmpty();
        if (!described && (!request.has("type") || "OTHER".equals(request.get("type").getAsString()))) {
            throw new ApiException(400, "Please describe the problem.");
        }
        if (!request.has("email") && !request.has("phone")) {
            throw new ApiException(400, "Please give an e-mail address or a phone number to reply to.");
        }
        synchronized (store) {
            request.addProperty("id", store.nextId++);
            store.supportRequests.add(request);
            return res(request.get("id").getAsInt());
        }
    }

    private Object supportFeatures(Call call) {
        call.user();
        synchronized (store) {
            return res(store.supportFeatures);
        }
    }

    /** Feedback to app support (support.dao.CollPollSupport); the answer is its ticket id. */
    private Object feedback(Call call) {
        Account account = call.user();
        JsonObject feedback = call.body(JsonObject.class);
        if (!feedback.has("content") || feedback.get("content").getAsString().trim().isEmpty()) {
            throw new ApiException(400, "Please write your feedback.");
        }
        synchronized (store) {
            String ticket = "CP-" + store.nextId++;
            feedback.addProperty("ticket_id", ticket);
            feedback.addProperty("ukid", account.ukid);
            feedback.remove("token");
            store.feedbacks.add(feedback);
            return res(ticket);
        }
    }

    // ---- parents --------------------------------------------------------------------------

    /** The parent's children (parent.dto.ParentStudentDto), a bare list. */
    private Object children(Call call) {
        return childrenOf(parent(call));
    }

    /** The body is the child's ukid; that child is viewed from now on. */
    private Object activeChild(Call call) {
        Account parent = parent(call);
        int ukid;
        try {
            ukid = Integer.parseInt(call.body().trim());
        } catch (NumberFormatException e) {
            throw new ApiException(400, "The body must be the student's id.");
        }
        synchronized (store) {
            if (!store.children.getOrDefault(key(parent.ukid), new ArrayList<>()).contains(ukid)) {
                throw new ApiException(404, "This student is not linked to your account.");
            }
            store.activeChild.put(key(parent.ukid), ukid);
        }
        return childrenOf(parent);
    }

    private Account parent(Call call) {
        Account account = call.user();
        if (!"parent".equals(account.userType)) {
            throw new ApiException(403, "Only a parent account has students.");
        }
        return account;
    }

    private List<Map<String, Object>> childrenOf(Account parent) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            List<Integer> children = store.children.getOrDefault(key(parent.ukid), new ArrayList<>());
            Integer active = store.activeChild.getOrDefault(key(parent.ukid), children.isEmpty() ? null : children.get(0));
            for (Integer ukid : children) {
                Account student = state.account(ukid);
                if (student == null) {
                    continue;
                }
                Map<String, Object> dto = new LinkedHashMap<>();
                dto.put("parentType", "parent");
                dto.put("studentName", student.name);
                dto.put("studentUkid", student.ukid);
                dto.put("studentProfilePicture", student.photo);
                dto.put("studentProgrammeName", student.programmeName);
                dto.put("studentRegistrationId", student.registrationId);
                dto.put("active", ukid.equals(active));
                list.add(dto);
            }
        }
        return list;
    }

    // ---- helpers --------------------------------------------------------------------------

    /** The signed-in account, which must be the one the path names. */
    private Account ownAccount(Call call) {
        Account account = call.user();
        if (account.ukid != call.pathInt("ukid")) {
            throw new ApiException(403, "You can change only your own details.");
        }
        return account;
    }

    /** Called with the store locked. */
    private void sendVerificationLink(Integer ukid, String email) {
        String token = newToken();
        store.verificationLinks.put(token, key(ukid));
        mail(email, "Verify your e-mail address", baseUrl + "/rest/service/emailVerification?token=" + token);
    }

    /** Called with the store locked. */
    private void mail(String to, String subject, String link) {
        store.sentMails.add(new SentMail(to, subject, link));
        System.out.println("[backend] mail to " + to + ": " + subject + " " + link + " (" + BackendState.now().format(TIME) + ")");
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    private static String key(Integer ukid) {
        return String.valueOf(ukid);
    }

    private static String digits(String value) {
        return value == null ? "" : value.replaceAll("[^0-9]", "");
    }

    private static Map<String, Object> res(Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("res", value);
        return answer;
    }
}
