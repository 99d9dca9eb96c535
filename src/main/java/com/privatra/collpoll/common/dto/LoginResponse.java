/*
 * Holds the result of a login: the blocked flag with remaining-login and mismatch counters and a
 * time string, messages, a token and url, the User, onboarding flags, verification status and
 * feature flags. Primitive booleans default to false when never set. admissionFormFilled and
 * interestedProgrammeSelected are Boolean and can be null, so callers must tell null apart from
 * false before unboxing.
 */
package com.privatra.collpoll.common.dto;

import com.privatra.collpoll.feedmanagement.dto.UserFeature;

import java.util.ArrayList;

public class LoginResponse {
    private boolean blocked;
    /**
     * Boxed counters: null means no value was set, which is distinct from 0.
     */
    private Integer remainingLogins;
    private Integer credentialsMismatchCount;
    private String message;
    private String errorMessage;
    private String lockedAtTime;
    private String url;
    private String token;
    private User user;
    private boolean hasAcceptedTerms;
    private boolean firstLogin;
    private boolean mfaEnabled;
    /**
     * Boolean rather than boolean, so using an unset value directly in an if condition
     * auto-unboxes null and throws NullPointerException.
     */
    private Boolean admissionFormFilled;
    private Boolean interestedProgrammeSelected;
    private String userVerificationStatus;
    /**
     * Declared as the concrete ArrayList type. The setter stores the caller's list by reference,
     * so later edits to that list show through getFeatureFlags.
     */
    private ArrayList<UserFeature> featureFlags;

    public Boolean getAdmissionFormFilled() {
        return admissionFormFilled;
    }

    public Integer getCredentialsMismatchCount() {
        return credentialsMismatchCount;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<UserFeature> getFeatureFlags() {
        return featureFlags;
    }

    public Boolean getInterestedProgrammeSelected() {
        return interestedProgrammeSelected;
    }

    public String getLockedAtTime() {
        return lockedAtTime;
    }

    public String getMessage() {
        return message;
    }

    public Integer getRemainingLogins() {
        return remainingLogins;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public User getUser() {
        return user;
    }

    public String getUserVerificationStatus() {
        return userVerificationStatus;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    /**
     * Keeps the is-prefix even though the field already starts with has, which gives the name
     * isHasAcceptedTerms.
     */
    public boolean isHasAcceptedTerms() {
        return hasAcceptedTerms;
    }

    public boolean isMfaEnabled() {
        return mfaEnabled;
    }

    public void setAdmissionFormFilled(Boolean admissionFormFilled) {
        this.admissionFormFilled = admissionFormFilled;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setCredentialsMismatchCount(Integer credentialsMismatchCount) {
        this.credentialsMismatchCount = credentialsMismatchCount;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFeatureFlags(ArrayList<UserFeature> featureFlags) {
        this.featureFlags = featureFlags;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setHasAcceptedTerms(boolean hasAcceptedTerms) {
        this.hasAcceptedTerms = hasAcceptedTerms;
    }

    public void setInterestedProgrammeSelected(Boolean interestedProgrammeSelected) {
        this.interestedProgrammeSelected = interestedProgrammeSelected;
    }

    public void setLockedAtTime(String lockedAtTime) {
        this.lockedAtTime = lockedAtTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMfaEnabled(boolean mfaEnabled) {
        this.mfaEnabled = mfaEnabled;
    }

    public void setRemainingLogins(Integer remainingLogins) {
        this.remainingLogins = remainingLogins;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserVerificationStatus(String userVerificationStatus) {
        this.userVerificationStatus = userVerificationStatus;
    }

    @Override
    public String toString() {
        // Every field appears through its getter. The User and each UserFeature in featureFlags
        // print through their own toString.
        return "LoginResponse(super=" + super.toString() + ", blocked=" + isBlocked() + ", remainingLogins=" + getRemainingLogins() + ", credentialsMismatchCount=" + getCredentialsMismatchCount() + ", message=" + getMessage() + ", errorMessage=" + getErrorMessage() + ", lockedAtTime=" + getLockedAtTime() + ", url=" + getUrl() + ", token=" + getToken() + ", user=" + getUser() + ", hasAcceptedTerms=" + isHasAcceptedTerms() + ", firstLogin=" + isFirstLogin() + ", mfaEnabled=" + isMfaEnabled() + ", admissionFormFilled=" + getAdmissionFormFilled() + ", interestedProgrammeSelected=" + getInterestedProgrammeSelected() + ", userVerificationStatus=" + getUserVerificationStatus() + ", featureFlags=" + getFeatureFlags() + ")";
    }
}
