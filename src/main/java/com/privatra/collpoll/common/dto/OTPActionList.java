/*
 * Actions an OTP record can describe: SEND a code, or VERIFY one.
 */
package com.privatra.collpoll.common.dto;

public enum OTPActionList {
    SEND,
    VERIFY
}
