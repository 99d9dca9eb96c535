/*
 * Kinds of support request a user can report from the help screens.
 */
package com.privatra.collpoll.auth.support;

public enum SupportRequestType {
	INVALID_USER, USER_BLOCKED, OTP_NOT_RECEIVED, VERIFICATION_EMAIL_NOT_RECEIVED,
	REGISTRATION_CODE, USER_NOT_VERIFIED, OTHER, PROGRAM_MISMATCH;
}
