/*
 * Enumerates the named analytics events, grouped by feature: login, the sign-up steps, event
 * creation, posts and feed, comments, and questions. Only the constant names are defined here,
 * with no values or behaviour attached.
 */
package com.privatra.collpoll;

public enum LogEvents {
    // Authentication events
    LOGIN, LOGIN_SIGNIN, LOGIN_FAILURE,

    // SignUp events
    SIGNUP_PAGE,
    SIGNUP_CODE_ENTRY,
    SIGNUP_INSTITUTIONAL_DETAILS,
    SIGNUP_PERSONAL_DETAILS,
    SIGNUP_SECURITY_DETAILS,
    SIGNUP_OTP_VERIFICATION,
    SIGNUP_EMAIL_VERIFICATION,

    // Create events
    EVENT_CREATE,

    //Post events
    POST_POST,
    VIEW_FEED,
    POST_VIEW,
    POST_SAVE,
    POST_UNSAVE,
    POST_DOWNVOTE,
    POST_UPVOTE,
    POST_EDIT,
    POST_DELETE,

    //Comment events
    COMMENT,
    COMMENT_REPLY,

    //Question events
    QUESTIONS_ASKS,
    QUESTIONS_INCLUDE_POLL,

}
