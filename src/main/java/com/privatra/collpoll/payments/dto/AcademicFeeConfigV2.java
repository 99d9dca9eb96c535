/*
 * Mutable holder for a college's fee-payment settings, with a plain getter and setter for each
 * field. The three flags are independent of one another: for example, allowing instalment partial
 * payments does not turn on the general partial-payment flag. The class itself enforces no
 * combination of these settings.
 */
package com.privatra.collpoll.payments.dto;

public final class AcademicFeeConfigV2 {
    /**
     * An unchecked String, so any value, including null, is stored as given.
     */
    private String accountingAcademicFeeExcessUtilisationType;
    /**
     * Primitive booleans default to false, so an unset flag reads the same as one turned off.
     */
    private boolean allowExcessPayments;
    private boolean allowInstalmentPartialPayments;
    private boolean allowPartialPayments;
    /**
     * Boxed, so null is possible when no college was set; unboxing it then throws a
     * NullPointerException.
     */
    private Integer collegeId;

    public final String getAccountingAcademicFeeExcessUtilisationType() {
        return this.accountingAcademicFeeExcessUtilisationType;
    }

    public final boolean getAllowExcessPayments() {
        return this.allowExcessPayments;
    }

    public final boolean getAllowInstalmentPartialPayments() {
        return this.allowInstalmentPartialPayments;
    }

    public final boolean getAllowPartialPayments() {
        return this.allowPartialPayments;
    }

    public final Integer getCollegeId() {
        return this.collegeId;
    }

    public final void setAccountingAcademicFeeExcessUtilisationType(String accountingAcademicFeeExcessUtilisationType) {
        this.accountingAcademicFeeExcessUtilisationType = accountingAcademicFeeExcessUtilisationType;
    }

    public final void setAllowExcessPayments(boolean allowExcessPayments) {
        this.allowExcessPayments = allowExcessPayments;
    }

    public final void setAllowInstalmentPartialPayments(boolean allowInstalmentPartialPayments) {
        this.allowInstalmentPartialPayments = allowInstalmentPartialPayments;
    }

    public final void setAllowPartialPayments(boolean allowPartialPayments) {
        this.allowPartialPayments = allowPartialPayments;
    }

    public final void setCollegeId(Integer collegeId) {
        this.collegeId = collegeId;
    }
}
