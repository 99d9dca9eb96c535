/*
 * Stand-in of the college's REST server: everything it knows, held in memory. It starts from the
 * seed file (colleges, accounts, feed posts, and each area's records in a section of its own) and
 * then keeps the sessions it issues, the one-time codes it sends and the messages (SMS) it would
 * have delivered, so later requests see what earlier ones changed. Tests read the sent messages
 * here to learn the codes. At a college that signs in through Cognito, a user whose password the
 * Cognito sign-in checked joins the college's user pool, and the pool's ID tokens then stand for
 * sessions.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class BackendState {

    /** A message the stand-in would have delivered: an SMS to a phone number. */
    public static final class SentMessage {
        public final String to;
        public final String text;
        public final String code;

        SentMessage(String to, String text, String code) {
            this.to = to;
            this.text = text;
            this.code = code;
        }
    }

    /** A one-time code waiting to be entered. */
    private static final class PendingCode {
        final String code;
        final long expiresAt;
        boolean used;

        PendingCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final long CODE_LIFETIME_MILLIS = 10 * 60 * 1000;

    private static final class Seed {
        List<College> colleges = new ArrayList<>();
        List<Account> users = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
    }

    private final Map<Integer, College> colleges = new LinkedHashMap<>();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Set<Integer> cognitoUsers = new HashSet<>();
    private final Map<Integer, PendingCode> mfaCodes = new HashMap<>();
    private final Map<String, PendingCode> phoneCodes = new HashMap<>();
    private final List<SentMessage> sentMessages = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /** The whole seed file, whose other top-level sections hold the records of each area. */
    private JsonObject seedJson;
    private final Map<Class<?>, Object> areas = new HashMap<>();

    static BackendState load(Reader seedReader, String baseUrl) {
        Seed seed;
        JsonObject json;
        try {
            json = BackendServer.GSON.fromJson(seedReader, JsonObject.class);
            seed = BackendServer.GSON.fromJson(json, Seed.class);
        } catch (JsonParseException e) {
            throw new IllegalStateException("the seed file is not valid JSON", e);
        }
        BackendState state = new BackendState();
        state.seedJson = json;
        for (College college : seed.colleges) {
            college.url = baseUrl;
            for (College.FeatureFlag flag : college.featureFlags) {
                flag.collegeId = String.valueOf(college.id);
            }
            state.colleges.put(college.id, college);
        }
        for (Account account : seed.users) {
            state.accounts.put(account.ukid, account);
        }
        state.posts.addAll(seed.posts);
        return state;
    }

    /**
     * An area's records (its routes' store), read once from the seed file's section of that name
     * (an empty store when the seed has none) and kept for the life of the server, so tests can
     * read what the requests changed.
     */
    public synchronized <T> T area(Class<T> type, String section) {
        Object store = areas.get(type);
        if (store == null) {
            JsonElement records = seedJson == null ? null : seedJson.get(section);
            try {
                store = records != null ? BackendServer.GSON.fromJson(records, type)
                        : type.getDeclaredConstructor().newInstance();
            } catch (JsonParseException | ReflectiveOperationException e) {
                throw new IllegalStateException("the seed file's section " + section + " is not valid", e);
            }
            areas.put(type, store);
        }
        return type.cast(store);
    }

    synchronized List<College> colleges() {
        return new ArrayList<>(colleges.values());
    }

    synchronized College college(Integer id) {
        return colleges.get(id);
    }

    private static final ZoneId COLLEGE_TIME = ZoneId.of("Asia/Kolkata");

    /**
     * The stand-in's one clock: the time now, to the second, as the app reads the times the server sends: the
     * college's local time (IST, the zone of the app's time formatters), on a machine in any zone.
     */
    static LocalDateTime now() {
        return LocalDateTime.now(COLLEGE_TIME).withNano(0);
    }

    /** now() in UTC, for the few times the app sends and reads in UTC (messages, student forms, face scans). */
    static LocalDateTime nowUtc() {
        return now().atZone(COLLEGE_TIME).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime();
    }

    /** The college's time zone; UTC when there is no such college, it names none, or one that is not a zone. */
    ZoneId zone(Integer collegeId) {
        College college = college(collegeId);
        try {
            return ZoneId.of(college != null && college.timeZone != null ? college.timeZone : "UTC");
        } catch (RuntimeException e) {
            return ZoneOffset.UTC;
        }
    }

    /**
     * Opens or closes a feature at a college, as the college's administrators do on the web console;
     * users see the change at their next sign-in.
     */
    public synchronized void setFeatureOpen(Integer collegeId, String feature, boolean open) {
        for (College.FeatureFlag flag : colleges.get(collegeId).featureFlags) {
            if (flag.feature.equals(feature)) {
                flag.status = open ? "open" : "closed";
                return;
            }
        }
        throw new IllegalArgumentException("the college has no feature " + feature);
    }

    /**
     * Switches a college's single sign-on provider (google, azure_ad) on or off, as the college's
     * administrators do on the web console; the login form offers it the next time it loads.
     */
    public synchronized void setSignOnEnabled(Integer collegeId, String provider, boolean enabled) {
        for (Map<String, Object> entry : colleges.get(collegeId).providers) {
            if (provider.equals(entry.get("provider"))) {
                entry.put("enabled", enabled);
                return;
            }
        }
        throw new IllegalArgumentException("the college has no sign-on provider " + provider);
    }

    public synchronized Account account(Integer ukid) {
        return accounts.get(ukid);
    }

    synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** Adds a new account (a sign-up) under the next free ukid, which it returns. */
    synchronized int addAccount(Account account) {
        int ukid = 1;
        for (Integer existing : accounts.keySet()) {
            ukid = Math.max(ukid, existing + 1);
        }
        account.ukid = ukid;
        accounts.put(ukid, account);
        return ukid;
    }

    synchronized Account accountByEmail(String email) {
        return accountWhere(account -> account.email, email);
    }

    /** Phone numbers match on their digits, so "91-9876500001" finds "+91 98765 00001". */
    synchronized Account accountByPhone(String phone) {
        String digits = digits(phone);
        for (Account account : accounts.values()) {
            if (account.phone != null && !digits.isEmpty() && digits(account.phone).equals(digits)) {
                return account;
            }
        }
        return null;
    }

    synchronized Account accountByRegistrationId(String registrationId) {
        return accountWhere(account -> account.registrationId, registrationId);
    }

    /** The account whose field (e-mail, registration id) is the value, ignoring case and the value's outer spaces. */
    private Account accountWhere(Function<Account, String> field, String value) {
        for (Account account : accounts.values()) {
            if (field.apply(account) != null && field.apply(account).equalsIgnoreCase(value.trim())) {
                return account;
            }
        }
        return null;
    }

    /** The posts of the college, newest first. */
    synchronized List<Post> postsOf(Integer collegeId) {
        List<Post> list = new ArrayList<>();
        for (Post post : posts) {
            if (post.collegeId != null && post.collegeId.equals(collegeId)) {
                list.add(post);
            }
        }
        list.sort(Comparator.comparing((Post post) -> post.postedTime, Comparator.nullsLast(Comparator.reverseOrder()))
                .thenComparing(post -> post.id, Comparator.reverseOrder()));
        return list;
    }

    /** The post with this id, or null. */
    synchronized Post post(Integer id) {
        for (Post post : posts) {
            if (post.id != null && post.id.equals(id)) {
                return post;
            }
        }
        return null;
    }

    /** Adds a new post under the next free id and returns that id. */
    synchronized int addPost(Post post) {
        int id = 1;
        for (Post existing : posts) {
            if (existing.id != null && existing.id >= id) {
                id = existing.id + 1;
            }
        }
        post.id = id;
        posts.add(post);
        return id;
    }

    synchronized String openSession(Account account) {
        String token = newToken();
        sessions.put(token, account.ukid);
        return token;
    }

    synchronized Account accountForToken(String token) {
        Integer ukid = token == null ? null : sessions.get(token);
        if (ukid == null && token != null) {
            return accountForIdToken(token);
        }
        return ukid == null ? null : accounts.get(ukid);
    }

    /** The account joins its college's Cognito user pool (its password was checked by a Cognito sign-in). */
    synchronized void addToCognitoPool(Account account) {
        cognitoUsers.add(account.ukid);
    }

    /**
     * The user a Cognito ID token (a JWT) stands for: one issued for the app client of the user pool
     * of a college whose COGNITO feature is open, not expired, naming (by e-mail or phone) a user of
     * that college who joined the pool; else null. Its signature isn't checked: the stand-in of the
     * Cognito client has no key to sign with.
     */
    private Account accountForIdToken(String token) {
        JsonObject claims = claims(token);
        if (claims == null || !"id".equals(claim(claims, "token_use")) || claim(claims, "exp") == null
                || claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) {
            return null;
        }
        String issuer = claim(claims, "iss");
        String username = claim(claims, "cognito:username");
        if (issuer == null || username == null) {
            return null;
        }
        for (College college : colleges.values()) {
            if (college.cognitoUserPoolId != null && issuer.endsWith("/" + college.cognitoUserPoolId)
                    && college.cognitoClientId != null && college.cognitoClientId.equals(claim(claims, "aud"))
                    && college.isOpen("COGNITO")) {
                String provider = federatedProvider(claims);
                if (provider != null) {
                    // A user who signed in through one of the college's identity providers joins
                    // the pool then, by the provider's e-mail address.
                    Account account = claim(claims, "email") != null ? accountByEmail(claim(claims, "email")) : null;
                    if (account != null && college.id.equals(account.collegeId) && college.offersSignOn(provider)) {
                        return account;
                    }
                    return null;
                }
                Account account = username.contains("@") ? accountByEmail(username) : accountByPhone(username);
                if (account != null && college.id.equals(account.collegeId) && cognitoUsers.contains(account.ukid)) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * The user an Azure AD access token (a JWT) stands for: one issued, not expired, for the app
     * (aud) and tenant (tid) of the azure_ad provider of a college that has it switched on, naming
     * (upn, by e-mail) a user of that college; else null. Its signature isn't checked: the stand-in
     * of the Microsoft sign-in library has no key to sign with.
     */
    synchronized Account accountForAzureToken(String token) {
        JsonObject claims = claims(token);
        if (claims == null || claim(claims, "exp") == null || claim(claims, "upn") == null
                || claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) {
            return null;
        }
        for (College college : colleges.values()) {
            for (Map<String, Object> entry : college.providers) {
                Object parameters = entry.get("parameters");
                if ("azure_ad".equals(entry.get("provider")) && Boolean.TRUE.equals(entry.get("enabled"))
                        && parameters instanceof Map
                        && String.valueOf(((Map<?, ?>) parameters).get("clientId")).equals(claim(claims, "aud"))
                        && String.valueOf(((Map<?, ?>) parameters).get("tenant")).equals(claim(claims, "tid"))) {
                    Account account = accountByEmail(claim(claims, "upn"));
                    return account != null && college.id.equals(account.collegeId) ? account : null;
                }
            }
        }
        return null;
    }

    /** The claims (payload) of a JWT, unchecked; null when the token is not one. */
    private static JsonObject claims(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            return BackendServer.GSON.fromJson(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IllegalArgumentException | JsonParseException e) {
            return null;
        }
    }

    /** The college's name of the identity provider a federated user signed in through (google, azure_ad), or null. */
    private static String federatedProvider(JsonObject claims) {
        if (!claims.has("identities") || !claims.get("identities").isJsonArray()
                || claims.getAsJsonArray("identities").size() == 0) {
            return null;
        }
        JsonElement identity = claims.getAsJsonArray("identities").get(0);
        String name = identity.isJsonObject() ? claim(identity.getAsJsonObject(), "providerName") : null;
        return "Google".equals(name) ? "google" : "AzureLogin".equals(name) ? "azure_ad" : "";
    }

    private static String claim(JsonObject claims, String name) {
        return claims.has(name) && claims.get(name).isJsonPrimitive() ? claims.get(name).getAsString() : null;
    }

    synchronized boolean closeSession(String token) {
        return token != null && sessions.remove(token) != null;
    }

    /** Sends a new sign-in code to the account's phone; it replaces any earlier one. */
    synchronized void sendMfaCode(Account account) {
        String code = newCode();
        mfaCodes.put(account.ukid, new PendingCode(code, System.currentTimeMillis() + CODE_LIFETIME_MILLIS));
        send(account.phone, "Your OTP is " + code + " to sign in. It is valid for 10 minutes.", code);
    }

    synchronized boolean hasMfaCode(Integer ukid) {
        return mfaCodes.containsKey(ukid);
    }

    /** "VERIFIED", "EXPIRED" or "UNKNOWN"; a verified code is used up. */
    synchronized String checkMfaCode(Integer ukid, String code) {
        PendingCode pending = mfaCodes.get(ukid);
        if (pending == null || code == null || !pending.code.equals(code.trim())) {
            return "UNKNOWN";
        }
        if (System.currentTimeMillis() > pending.expiresAt) {
            return "EXPIRED";
        }
        mfaCodes.remove(ukid);
        return "VERIFIED";
    }

    /** Sends a new code to confirm a phone number; it replaces any earlier one for that number. */
    synchronized void sendPhoneCode(String phone) {
        String code = newCode();
        phoneCodes.put(digits(phone), new PendingCode(code, System.currentTimeMillis() + CODE_LIFETIME_MILLIS));
        send(phone, code + " is your code to confirm this phone number. It is valid for 10 minutes.", code);
    }

    /**
     * "VERIFIED", "ALREADY VERIFIED", "EXPIRED" or "UNKNOWN". A verified code marks the phone of
     * every account with that number as verified.
     */
    synchronized String checkPhoneCode(String phone, String code) {
        PendingCode pending = phone == null ? null : phoneCodes.get(digits(phone));
        if (pending == null || code == null || !pending.code.equals(code.trim())) {
            return "UNKNOWN";
        }
        if (pending.used) {
            return "ALREADY VERIFIED";
        }
        if (System.currentTimeMillis() > pending.expiresAt) {
            return "EXPIRED";
        }
        pending.used = true;
        String digits = digits(phone);
        for (Account account : accounts.values()) {
            if (account.phone != null && digits(account.phone).equals(digits)) {
                account.phoneVerified = true;
            }
        }
        return "VERIFIED";
    }

    public synchronized List<SentMessage> sentMessages() {
        return new ArrayList<>(sentMessages);
    }

    /** The code in the last message sent to this phone number, or null. */
    public synchronized String lastCodeSentTo(String phone) {
        String digits = digits(phone);
        for (int i = sentMessages.size() - 1; i >= 0; i--) {
            if (digits(sentMessages.get(i).to).equals(digits)) {
                return sentMessages.get(i).code;
            }
        }
        return null;
    }

    private void send(String to, String text, String code) {
        sentMessages.add(new SentMessage(to, text, code));
        System.out.println("[backend] SMS to " + to + ": " + text);
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    private static String digits(String value) {
        return value == null ? "" : value.replaceAll("[^0-9]", "");
    }
}
