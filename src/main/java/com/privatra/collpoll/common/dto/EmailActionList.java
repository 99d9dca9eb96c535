/*
 * Two email actions, SEND and VERIFY, with the same constant names as OTPActionList.
 */
package com.privatra.collpoll.common.dto;

public enum EmailActionList {
    SEND,
    VERIFY
}
