/*
 * Stand-in of the college's REST server: a user account (student, faculty, administrator) as the
 * seed file holds it. The public fields carry the names of the app's common.dto.User; password,
 * mfaEnabled and hasAcceptedTerms stay on the server and are left out of every user the app gets.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Account {

    Integer ukid;
    Integer collegeId;
    String userType;
    String salutation;
    String name;
    String firstName;
    String lastName;
    String email;
    String phone;
    String registrationId;
    String photo;
    String headline;
    Integer departmentId;
    String departmentName;
    Integer programmeId;
    String programmeName;
    Integer batchYear;
    Integer yearOfJoining;
    Integer sectionId;
    String sectionName;
    Integer designationId;
    String designationName;
    List<String> adminRoles = new ArrayList<>();
    boolean emailVerified;
    boolean phoneVerified;
    /**
     * The verification status the account was let in with, when the seed names one: an account
     * checked by phone and identity (BV) may still have an e-mail address to confirm.
     */
    String verifiedAs;
    /**
     * Set while the college has not yet verified the person's identity: a sign-in answers
     * USER-UNVERIFIED, and the photo sent for the check names the account by it. Cleared when the
     * check is approved.
     */
    String verificationHash;

    String password;
    boolean mfaEnabled;
    boolean hasAcceptedTerms;
    /** Wrong passwords in a row since the last good one. */
    transient int credentialsMismatchCount;

    public Integer getUkid() {
        return ukid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /** NV, EV, MV or BV (auth.login.dto.UserVerificationStatus), from the two verified flags. */
    public String verificationStatus() {
        if (verifiedAs != null) {
            return verifiedAs;
        }
        if (emailVerified && phoneVerified) {
            return "BV";
        }
        return emailVerified ? "EV" : phoneVerified ? "MV" : "NV";
    }

    /** The user as the app parses it (common.dto.User), with the college's name filled in. */
    JsonObject toUser(College college) {
        JsonObject user = BackendServer.GSON.toJsonTree(this).getAsJsonObject();
        user.remove("password");
        user.remove("mfaEnabled");
        user.remove("hasAcceptedTerms");
        user.remove("verifiedAs");
        if (college != null) {
            user.addProperty("collegeName", college.name);
            user.addProperty("collegeInitials", college.initials);
        }
        return user;
    }

    /** The user's card (ukid, name, registration id, phone, e-mail, photo), for the caller to add to. */
    Map<String, Object> card() {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("ukid", ukid);
        card.put("name", name);
        card.put("registrationId", registrationId);
        card.put("phone", phone);
        card.put("email", email);
        card.put("photo", photo);
        return card;
    }
}
