/*
 * Mutable holder for two fee-payment switches. Both are primitives, so an instance whose setters
 * were never called reports false for each, and the accessors add no logic.
 */
package com.privatra.collpoll.payments.dto;

public final class AcademicFeeConfigV1 {
    private boolean allowExcessPayment;
    private boolean allowPartialPayment;

    public final boolean getAllowExcessPayment() {
        return this.allowExcessPayment;
    }

    public final boolean getAllowPartialPayment() {
        return this.allowPartialPayment;
    }

    public final void setAllowExcessPayment(boolean allowExcessPayment) {
        this.allowExcessPayment = allowExcessPayment;
    }

    public final void setAllowPartialPayment(boolean allowPartialPayment) {
        this.allowPartialPayment = allowPartialPayment;
    }
}
