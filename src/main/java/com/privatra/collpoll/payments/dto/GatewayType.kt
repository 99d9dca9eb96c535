/*
 * Limits gateway kinds to exactly two constants, CASH and LOAN.
 */
package com.privatra.collpoll.payments.dto

enum class GatewayType {
    CASH,
    LOAN
}
