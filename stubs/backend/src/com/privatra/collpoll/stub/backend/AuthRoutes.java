/*
 * Stand-in of the college's REST server: signing in and out. A sign-in checks the password and
 * answers in the app's common.dto.LoginResponse wrapped as {"res": ...}: with a session token, or,
 * for an account with multi-factor sign-in, with mfaEnabled and no token while a code goes to the
 * account's phone; the token comes once that code is verified. Later calls send the token as the
 * Auth-Token header; authenticationDetails re-checks it and logout ends it. An applicant
 * (prospective_student) fills in the admission form and picks a programme before home. A new
 * user signs up with the invite code the college mailed: the code gives the invited person's
 * details, the department, programme and section come from the college's lists, and the sign-up
 * makes the account and texts a code to its phone (common.dto.OTP, UserRoutes) to confirm it. A
 * student who lost the code finds the invitation again by registration id.
 * At a college that signs in through Cognito, cognito/authenticate checks the password, adds the
 * user to the college's user pool and answers the LoginResponse with no token: the app then signs
 * in to the pool, whose ID token it sends as the Auth-Token (BackendState). A college with Azure AD
 * sign-on takes the access token Microsoft's sign-in gave the app (loginResponse) and answers as a
 * sign-in does.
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
        Boolean admissionFormFilled;
        Boolean interestedProgrammeSelected;
    }

    /**
     * The seed section "prospectiveStudents": the admission form (screen title to its fields, as
     * auth.prospectivestudent.dto.ProspectiveStudentFormEntity), the programmes open to applicants,
     * and what each applicant (by ukid) has sent.
     */
    static final class ProspectStore {
        Map<String, List<JsonObject>> form = new LinkedHashMap<>();
        List<JsonObject> programmes = new ArrayList<>();
        Map<String, Map<String, String>> answers = new LinkedHashMap<>();
        Map<String, Integer> chosenProgrammes = new LinkedHashMap<>();
    }

    /** An invite code the college mailed to a new user; it is used once. */
    private static final class Invite {
        String code;
        Integer collegeId;
        String userType;
        String firstName;
        String lastName;
        String email;
        String registrationId;
        boolean used;
    }

    /**
     * The seed section "registration": the invites, and the college's programmes (with
     * departmentId, yearOfStart and hasSpecialisations, as auth.signup.dto.LocalProgramme), their
     * sections (programmeId, name, isDefault) and the departments' designations.
     */
    static final class RegistrationStore {
        List<Invite> invites = new ArrayList<>();
        List<JsonObject> programmes = new ArrayList<>();
        List<JsonObject> sections = new ArrayList<>();
        List<JsonObject> designations = new ArrayList<>();
    }

    private final BackendState state;

    private AuthRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server, BackendState state) {
        AuthRoutes routes = new AuthRoutes(state);
        server.route("POST", "/rest/service/authenticate", routes::authenticate);
        server.route("POST", "/cognito/authenticate", routes::cognitoAuthenticate);
        server.route("GET", "/cognito/userDetails", routes::cognitoUserDetails);
        server.route("GET", "/rest/auth/loginResponse", routes::loginResponse);
        server.route("POST", "/rest/auth/mfaVerification", routes::mfaVerification);
        server.route("POST", "/rest/auth/mfaSecretResend", routes::mfaSecretResend);
        server.route("GET", "/rest/service/authenticationDetails", routes::authenticationDetails);
        server.route("POST", "/rest/service/logout", routes::logout);
        server.route("GET", "/rest/service/applicationForm", routes::applicationForm);
        server.route("POST", "/rest/service/applicationForm", routes::submitApplicationForm);
        server.route("GET", "/rest/service/prospectiveStudents/availableProgrammes", routes::availableProgrammes);
        server.route("POST", "/rest/service/applicationForm/programmes", routes::chooseProgramme);
        server.route("POST", "/rest/registration/code", routes::registrationCode);
        server.route("GET", "/rest/registration/colleges/{id}/registrationRequests/users", routes::inviteByRegistrationId);
        server.route("GET", "/rest/service/sections/{id}/hasCR", routes::hasVerifier);
        server.route("POST", "/rest/service/verificationRequests", routes::verificationRequest);
        server.route("GET", "/rest/service/departments/{id}/programmes", routes::programmes);
        server.route("GET", "/rest/service/departments/{id}/designations", routes::designations);
        server.route("GET", "/rest/service/programmes/{id}/batchYears/{year}/sections", routes::sections);
        server.route("PUT", "/rest/registration/signUp/v2", routes::signUp);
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
        if (account.verificationHash != null) {
            response.message = "USER-UNVERIFIED";
            response.errorMessage = "Your college has not verified your identity yet.";
            response.user = account.toUser(state.college(account.collegeId));
            return wrap(response);
        }
        return signedIn(response, account);
    }

    /**
     * The sign-in of a college whose COGNITO feature is open, by e-mail, phone or registration id:
     * the LoginResponse itself (not wrapped), without a token. A refusal is an error with the
     * reason (ApiError).
     */
    private Object cognitoAuthenticate(Call call) {
        LoginRequest request = call.body(LoginRequest.class);
        if (request.password == null || request.password.isEmpty()) {
            throw new ApiException(400, "Please enter your password");
        }
        Account account;
        String idText;
        if (notEmpty(request.email)) {
            account = state.accountByEmail(request.email);
            idText = "e-mail address " + request.email.trim();
        } else if (notEmpty(request.phone)) {
            account = state.accountByPhone(request.phone);
            idText = "phone number " + request.phone.trim();
        } else if (notEmpty(request.registrationId)) {
            account = state.accountByRegistrationId(request.registrationId);
            idText = "registration id " + request.registrationId.trim();
        } else {
            throw new ApiException(400, "Please enter your e-mail, phone number or registration id");
        }
        if (account == null) {
            throw new ApiException(404, "No account is registered with the " + idText + ".");
        }
        College college = state.college(account.collegeId);
        if (college == null || !college.isOpen("COGNITO") || college.cognitoUserPoolId == null) {
            throw new ApiException(400, "Your college does not sign in this way. Please sign in with your password.");
        }
        synchronized (account) {
            if (!account.password.equals(request.password)) {
                account.credentialsMismatchCount++;
                throw new ApiException(400, "The password you entered is incorrect. Please try again.");
            }
            account.credentialsMismatchCount = 0;
        }
        state.addToCognitoPool(account);
        LoginResponse response = new LoginResponse();
        fillSignedIn(response, account);
        return response;
    }

    /**
     * The user of the user pool's ID token (the Auth-Token) after a sign-in on the pool's hosted
     * page: the LoginResponse itself, without a token (the app keeps the ID token).
     */
    private Object cognitoUserDetails(Call call) {
        Account account = call.user();
        LoginResponse response = new LoginResponse();
        fillSignedIn(response, account);
        return response;
    }

    /**
     * A sign-in through the college's Azure AD provider (provider=azure_ad, token=the access
     * token): answered as authenticate answers a right password. A token of no user of a college
     * offering Azure AD is refused (ApiError); other providers sign in on web pages, not here.
     */
    private Object loginResponse(Call call) {
        if (!"azure_ad".equals(call.query("provider"))) {
            throw new ApiException(400, "This sign-in provider is not offered here.");
        }
        Account account = state.accountForAzureToken(call.query("token"));
        if (account == null) {
            throw new ApiException(401, "Your Microsoft account is not registered with your college.");
        }
        return signedIn(new LoginResponse(), account);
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
        return FeedStore.res("SUCCESS");
    }

    /** A right sign-in's answer: with MFA on, the code is sent and the token waits for it; else the session opens. */
    private Map<String, Object> signedIn(LoginResponse response, Account account) {
        fillSignedIn(response, account);
        if (account.mfaEnabled) {
            response.mfaEnabled = true;
            state.sendMfaCode(account);
        } else {
            response.token = state.openSession(account);
        }
        return wrap(response);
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
        if ("prospective_student".equals(account.userType)) {
            ProspectStore store = prospects();
            synchronized (store) {
                response.admissionFormFilled = store.answers.containsKey(String.valueOf(account.ukid));
                response.interestedProgrammeSelected = store.chosenProgrammes.containsKey(String.valueOf(account.ukid));
            }
        }
    }

    /** The admission form an applicant fills in, screen by screen ({"res": {title: [fields]}}). */
    private Object applicationForm(Call call) {
        call.user();
        ProspectStore store = prospects();
        synchronized (store) {
            return FeedStore.res(store.form);
        }
    }

    /** The applicant's answers (field id to value); every field of the form must have one. */
    private Object submitApplicationForm(Call call) {
        Account account = call.user();
        JsonObject body = call.body(JsonObject.class);
        ProspectStore store = prospects();
        Map<String, String> answers = new LinkedHashMap<>();
        synchronized (store) {
            for (List<JsonObject> fields : store.form.values()) {
                for (JsonObject field : fields) {
                    String id = field.get("entityId").getAsString();
                    if (!body.has(id) || body.get(id).isJsonNull() || body.get(id).getAsString().trim().isEmpty()) {
                        throw new ApiException(400, "Please fill in " + field.get("fieldName").getAsString() + ".");
                    }
                    answers.put(id, body.get(id).getAsString().trim());
                }
            }
            store.answers.put(String.valueOf(account.ukid), answers);
        }
        return FeedStore.res("SUCCESS");
    }

    /** The programmes open to applicants (auth.prospectivestudent.dto.Programme). */
    private Object availableProgrammes(Call call) {
        call.user();
        ProspectStore store = prospects();
        synchronized (store) {
            return FeedStore.res(store.programmes);
        }
    }

    /** The programme the applicant chose ({"programmeId": id}); it must be one on offer. */
    private Object chooseProgramme(Call call) {
        Account account = call.user();
        JsonObject body = call.body(JsonObject.class);
        ProspectStore store = prospects();
        Map<String, Object> answer = new LinkedHashMap<>();
        synchronized (store) {
            Integer id = body.has("programmeId") ? body.get("programmeId").getAsInt() : null;
            boolean offered = store.programmes.stream().anyMatch(p -> id != null && id == p.get("id").getAsInt());
            if (!offered) {
                answer.put("res", "FAILURE");
                return answer;
            }
            store.chosenProgrammes.put(String.valueOf(account.ukid), id);
        }
        answer.put("res", "SUCCESS");
        return answer;
    }

    /**
     * Checks an invite code ({"code": ...}): an unused one answers the invited user (common.dto.User)
     * with status "UR", a used one status "RE"; an unknown code is refused.
     */
    private Object registrationCode(Call call) {
        JsonObject body = call.body(JsonObject.class);
        String code = body.has("code") && !body.get("code").isJsonNull() ? body.get("code").getAsString() : "";
        RegistrationStore store = registration();
        JsonObject user = new JsonObject();
        synchronized (store) {
            Invite invite = invite(store, code);
            if (invite == null) {
                throw new ApiException(404, "No invitation has this code.");
            }
            user.addProperty("status", invite.used ? "RE" : "UR");
            if (!invite.used) {
                putInvited(user, invite);
            }
        }
        return FeedStore.res(user);
    }

    /**
     * A lost invite code: the college's invitation of the student with this registration id
     * ({"status": ..., "res": common.dto.User}). An unused one answers "UNREGISTERED" with the
     * invited user and the code, as registration/code does; a used one, or an id that already has an
     * account, "REGISTERED"; an id the college has not invited, "NOT_FOUND" with just the id.
     */
    private Object inviteByRegistrationId(Call call) {
        Integer collegeId = call.pathInt("id");
        String registrationId = call.query("registrationId");
        if (!notEmpty(registrationId)) {
            throw new ApiException(400, "Please enter your registration id");
        }
        registrationId = registrationId.trim();
        RegistrationStore store = registration();
        JsonObject user = new JsonObject();
        String status;
        synchronized (store) {
            Invite invite = null;
            for (Invite candidate : store.invites) {
                if (collegeId.equals(candidate.collegeId) && registrationId.equalsIgnoreCase(candidate.registrationId)) {
                    invite = candidate;
                }
            }
            Account account = state.accountByRegistrationId(registrationId);
            if ((invite != null && invite.used) || (account != null && collegeId.equals(account.collegeId))) {
                status = "REGISTERED";
                user.addProperty("registrationId", registrationId);
            } else if (invite == null) {
                status = "NOT_FOUND";
                user.addProperty("collegeId", collegeId);
                user.addProperty("registrationId", registrationId);
            } else {
                status = "UNREGISTERED";
                user.addProperty("status", "UR");
                putInvited(user, invite);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("res", user);
        return answer;
    }

    /**
     * Whether the section has someone to verify its students' identity ({"res": true|false}): its
     * faculty, who see the requests sent to them (PostRoutes, pendingVerifications).
     */
    private Object hasVerifier(Call call) {
        return FeedStore.res(verifierOf(call.pathInt("id")) != null);
    }

    /**
     * The photo of an account whose identity is not yet verified (multipart: file, token = the
     * account's verification hash, channel). Channel CR sends it to the faculty of the student's
     * section (a verification request, FeedStore), SUPPORT to the college's support desk; the
     * answer is {"res": "VERIFICATION-SENT"}, or "NO-CRS" when the section has no one to verify,
     * "ALREADY-VERIFIED", or "FAILURE" for an unknown hash or a missing photo.
     */
    private Object verificationRequest(Call call) {
        String body = call.body();
        String token = part(body, "token");
        String channel = part(body, "channel");
        Map<String, Object> answer = new LinkedHashMap<>();
        Account account = null;
        for (Account candidate : state.accounts()) {
            if (token != null && token.equals(candidate.verificationHash)) {
                account = candidate;
            }
        }
        if (account == null || !hasFile(body)) {
            answer.put("res", "FAILURE");
            return answer;
        }
        FeedStore feed = FeedStore.of(state);
        synchronized (feed) {
            if ("CR".equals(channel) && verifierOf(account.sectionId) == null) {
                answer.put("res", "NO-CRS");
                return answer;
            }
            boolean sent = false;
            for (FeedStore.VerificationRequest request : feed.verificationRequests) {
                if (request.ukid.equals(account.ukid) && "APPROVED".equals(request.status)) {
                    answer.put("res", "ALREADY-VERIFIED");
                    return answer;
                }
                if (request.ukid.equals(account.ukid) && "SENT".equals(request.status)) {
                    request.channel = channel;
                    sent = true;
                }
            }
            if (!sent) {
                FeedStore.VerificationRequest request = new FeedStore.VerificationRequest();
                request.ukid = account.ukid;
                request.status = "SENT";
                request.channel = channel;
                feed.verificationRequests.add(request);
            }
        }
        answer.put("res", "VERIFICATION-SENT");
        return answer;
    }

    private Account verifierOf(Integer sectionId) {
        for (Account account : state.accounts()) {
            if ("faculty".equals(account.userType) && sectionId != null && sectionId.equals(account.sectionId)) {
                return account;
            }
        }
        return null;
    }

    /** Whether the multipart body has a part "file" with some content. */
    private static boolean hasFile(String body) {
        int part = body.indexOf("Content-Disposition: form-data; name=\"file\"");
        int start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part);
        return start >= 0 && body.indexOf("\r\n--", start + 4) > start + 4;
    }

    /** The text of a multipart body's part of this name, or null. */
    private static String part(String body, String name) {
        String head = "Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n";
        int start = body.indexOf(head);
        if (start < 0) {
            return null;
        }
        start += head.length();
        int end = body.indexOf("\r\n", start);
        return end < 0 ? null : body.substring(start, end).trim();
    }

    /** The department's programmes ({"res": [...]}); asked during sign-up, before there is a session. */
    private Object programmes(Call call) {
        int departmentId = call.pathInt("id");
        RegistrationStore store = registration();
        List<JsonObject> list = new ArrayList<>();
        synchronized (store) {
            for (JsonObject programme : store.programmes) {
                if (programme.get("departmentId").getAsInt() == departmentId) {
                    list.add(programme);
                }
            }
        }
        return FeedStore.res(list);
    }

    /** The department's designations ({"res": [{id, name}]}), for staff signing up. */
    private Object designations(Call call) {
        int departmentId = call.pathInt("id");
        RegistrationStore store = registration();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (JsonObject designation : store.designations) {
                if (designation.get("departmentId").getAsInt() == departmentId) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("id", designation.get("id").getAsInt());
                    json.put("name", designation.get("name").getAsString());
                    list.add(json);
                }
            }
        }
        return FeedStore.res(list);
    }

    /** The sections of a programme's batch ({"res": [...]}); none for a year the programme had no batch. */
    private Object sections(Call call) {
        int programmeId = call.pathInt("id");
        int year = call.pathInt("year");
        RegistrationStore store = registration();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            JsonObject programme = programme(store, programmeId);
            if (programme == null) {
                throw new ApiException(404, "No such programme");
            }
            if (year >= programme.get("yearOfStart").getAsInt()) {
                for (JsonObject section : store.sections) {
                    if (section.get("programmeId").getAsInt() == programmeId) {
                        Map<String, Object> json = new LinkedHashMap<>();
                        json.put("id", section.get("id").getAsInt());
                        json.put("name", section.get("name").getAsString());
                        json.put("isDefault", section.get("isDefault").getAsInt());
                        list.add(json);
                    }
                }
            }
        }
        return FeedStore.res(list);
    }

    /**
     * Makes the account of an invited user (common.dto.User with the invite's code). The answer is
     * {"res": status} when it can't ("CODE_UNVERIFIED", "DUPLICATE-EMAIL", "DUPLICATE-PHONE",
     * "DUPLICATE-EMAIL-PHONE"), else {"res": the new user} with tempId, and a code goes to the phone.
     * The e-mail address the invite was mailed to counts as confirmed; the phone once its code is.
     */
    private Object signUp(Call call) {
        JsonObject user = call.body(JsonObject.class);
        String code = text(user, "code");
        String email = text(user, "email");
        String phone = text(user, "phone");
        String password = text(user, "password");
        if (!notEmpty(phone) || !notEmpty(password) || !notEmpty(text(user, "firstName"))) {
            throw new ApiException(400, "Please fill in your name, phone number and password");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        RegistrationStore store = registration();
        Account account = new Account();
        synchronized (store) {
            Invite invite = invite(store, code);
            if (invite == null || invite.used) {
                answer.put("res", "CODE_UNVERIFIED");
                return answer;
            }
            boolean emailTaken = notEmpty(email) && state.accountByEmail(email) != null;
            boolean phoneTaken = state.accountByPhone(phone) != null;
            if (emailTaken || phoneTaken) {
                answer.put("res", emailTaken && phoneTaken ? "DUPLICATE-EMAIL-PHONE"
                        : emailTaken ? "DUPLICATE-EMAIL" : "DUPLICATE-PHONE");
                return answer;
            }
            account.collegeId = invite.collegeId;
            account.userType = invite.userType;
            account.salutation = text(user, "salutation");
            account.firstName = text(user, "firstName");
            account.lastName = text(user, "lastName");
            account.name = notEmpty(text(user, "name")) ? text(user, "name")
                    : (account.firstName + " " + (account.lastName != null ? account.lastName : "")).trim();
            account.email = notEmpty(email) ? email.trim() : null;
            account.phone = phone.trim();
            account.registrationId = notEmpty(text(user, "registrationId")) ? text(user, "registrationId").trim()
                    : invite.registrationId;
            account.password = password;
            account.departmentId = number(user, "departmentId");
            account.departmentName = text(user, "departmentName");
            account.programmeId = number(user, "programmeId");
            account.programmeName = text(user, "programmeName");
            account.batchYear = number(user, "batchYear");
            account.yearOfJoining = account.batchYear;
            account.sectionId = number(user, "sectionId");
            account.sectionName = text(user, "sectionName");
            account.designationId = number(user, "designationId");
            account.emailVerified = account.email != null && account.email.equalsIgnoreCase(invite.email);
            account.phoneVerified = false;
            account.hasAcceptedTerms = true;
            state.addAccount(account);
            invite.used = true;
        }
        state.sendPhoneCode(account.phone);
        JsonObject created = account.toUser(state.college(account.collegeId));
        created.addProperty("tempId", account.ukid);
        answer.put("res", created);
        return answer;
    }

    private ProspectStore prospects() {
        return state.area(ProspectStore.class, "prospectiveStudents");
    }

    private RegistrationStore registration() {
        return state.area(RegistrationStore.class, "registration");
    }

    private static Invite invite(RegistrationStore store, String code) {
        for (Invite invite : store.invites) {
            if (invite.code.equals(code)) {
                return invite;
            }
        }
        return null;
    }

    /** The invited user as common.dto.User reads it: the code, the college and what the college knows of them. */
    private void putInvited(JsonObject user, Invite invite) {
        College college = state.college(invite.collegeId);
        user.addProperty("code", invite.code);
        user.addProperty("userType", invite.userType);
        user.addProperty("collegeId", invite.collegeId);
        user.addProperty("collegeName", college != null ? college.name : null);
        user.addProperty("firstName", invite.firstName);
        user.addProperty("lastName", invite.lastName);
        user.addProperty("email", invite.email);
        user.addProperty("registrationId", invite.registrationId);
    }

    private static JsonObject programme(RegistrationStore store, int id) {
        for (JsonObject programme : store.programmes) {
            if (programme.get("id").getAsInt() == id) {
                return programme;
            }
        }
        return null;
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    private static Integer number(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsInt() : null;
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
        return FeedStore.res(response);
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
