/*
 * States a payment can be in; RequestDetail stores one as paymentStatus.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public enum PaymentStatus {
    pending, success, failure, aborted, invalid, expired;
}
