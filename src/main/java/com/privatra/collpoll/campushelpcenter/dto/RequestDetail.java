/*
 * Full view of one request, added on top of the summary fields inherited from RequestCard. It
 * holds quantity and money fields, payment state, and flags for feedback, QR, reassigning,
 * reopening, comments and cancelling. It also holds the createdBy, createdFor and assignedTo
 * users, and lists of date ranges, attachments, forms, progress steps, actions, slots and
 * reopening reasons. Every member is a plain getter or setter; nothing is computed, so callers
 * read each value exactly as it was stored.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import com.privatra.collpoll.campushelpcenterv2.dto.CHCMiddlewareDetails;

import java.util.ArrayList;

public class RequestDetail extends RequestCard {

    /**
     * Integers start null, so an absent amount reads as null rather than zero. amount is stored,
     * not computed: nothing here multiplies quantity by amountPerQuantity. With quantity 3 and
     * amountPerQuantity 50, amount stays null unless it is set, for example to 150.
     */
    private Integer quantity, amountPerQuantity, amount, serviceId, feedbackScoreCount;
    /**
     * currency and currencyUnicode are kept side by side as given; no conversion happens here.
     */
    private String currency, currencyUnicode;

    /**
     * These primitive flags each read false until their setter is called, never null.
     * cancellationReasonMandatory is stored separately from cancellationAllowed, and nothing here
     * ties one to the other.
     */
    private boolean feedbackEnabled, qrEnabled, canReassign, reopeningAllowed, commentsDisabled, cancellationAllowed, cancellationReasonMandatory;
    /**
     * paymentStatus and paid are separate fields set independently. Nothing here derives paid from
     * the status, so paymentStatus can be null while paid is false.
     */
    private PaymentStatus paymentStatus;
    private boolean paid;

    /**
     * Three separate UserCard references, each null until set.
     */
    private UserCard createdBy, createdFor, assignedTo;

    /**
     * List fields are null until set, not empty. Getters return the stored list itself, so changes
     * made through a returned list show up here.
     */
    private ArrayList<DateRangeInfo> dateRangeDetails;
    private ArrayList<AttachmentDetail> attachmentDetails;
    private ArrayList<FormDetail> formDetails;
    private ArrayList<ProgressDetail> progress;
    private ArrayList<RequestAction> actions;
    private ArrayList<SlotDetail> slotDetails;
    private ArrayList<ReopeningReason> reopeningReasons;

    /**
     * feedbackDetails is a single score object, kept apart from the Integer feedbackScoreCount.
     */
    private FeedbackScore feedbackDetails;
    /**
     * This type comes from the campushelpcenterv2 package, per the import above.
     */
    private CHCMiddlewareDetails middlewareDetails;

    public ArrayList<RequestAction> getActions() {
        return actions;
    }

    public Integer getAmount() {
        return amount;
    }

    public Integer getAmountPerQuantity() {
        return amountPerQuantity;
    }

    public UserCard getAssignedTo() {
        return assignedTo;
    }

    public ArrayList<AttachmentDetail> getAttachmentDetails() {
        return attachmentDetails;
    }

    public UserCard getCreatedBy() {
        return createdBy;
    }

    public UserCard getCreatedFor() {
        return createdFor;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyUnicode() {
        return currencyUnicode;
    }

    public ArrayList<DateRangeInfo> getDateRangeDetails() {
        return dateRangeDetails;
    }

    public FeedbackScore getFeedbackDetails() {
        return feedbackDetails;
    }

    public Integer getFeedbackScoreCount() {
        return feedbackScoreCount;
    }

    public ArrayList<FormDetail> getFormDetails() {
        return formDetails;
    }

    public CHCMiddlewareDetails getMiddlewareDetails() {
        return middlewareDetails;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public ArrayList<ProgressDetail> getProgress() {
        return progress;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public ArrayList<ReopeningReason> getReopeningReasons() {
        return reopeningReasons;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public ArrayList<SlotDetail> getSlotDetails() {
        return slotDetails;
    }

    public boolean isCanReassign() {
        return canReassign;
    }

    public boolean isCancellationAllowed() {
        return cancellationAllowed;
    }

    public boolean isCancellationReasonMandatory() {
        return cancellationReasonMandatory;
    }

    public boolean isCommentsDisabled() {
        return commentsDisabled;
    }

    public boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isQrEnabled() {
        return qrEnabled;
    }

    public boolean isReopeningAllowed() {
        return reopeningAllowed;
    }

    /**
     * Stores the given list reference as it is, so later changes the caller makes to that list
     * show up here.
     */
    public void setActions(ArrayList<RequestAction> actions) {
        this.actions = actions;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setAmountPerQuantity(Integer amountPerQuantity) {
        this.amountPerQuantity = amountPerQuantity;
    }

    public void setAssignedTo(UserCard assignedTo) {
        this.assignedTo = assignedTo;
    }

    public void setAttachmentDetails(ArrayList<AttachmentDetail> attachmentDetails) {
        this.attachmentDetails = attachmentDetails;
    }

    public void setCanReassign(boolean canReassign) {
        this.canReassign = canReassign;
    }

    public void setCancellationAllowed(boolean cancellationAllowed) {
        this.cancellationAllowed = cancellationAllowed;
    }

    public void setCancellationReasonMandatory(boolean cancellationReasonMandatory) {
        this.cancellationReasonMandatory = cancellationReasonMandatory;
    }

    public void setCommentsDisabled(boolean commentsDisabled) {
        this.commentsDisabled = commentsDisabled;
    }

    public void setCreatedBy(UserCard createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedFor(UserCard createdFor) {
        this.createdFor = createdFor;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyUnicode(String currencyUnicode) {
        this.currencyUnicode = currencyUnicode;
    }

    public void setDateRangeDetails(ArrayList<DateRangeInfo> dateRangeDetails) {
        this.dateRangeDetails = dateRangeDetails;
    }

    public void setFeedbackDetails(FeedbackScore feedbackDetails) {
        this.feedbackDetails = feedbackDetails;
    }

    public void setFeedbackEnabled(boolean feedbackEnabled) {
        this.feedbackEnabled = feedbackEnabled;
    }

    public void setFeedbackScoreCount(Integer feedbackScoreCount) {
        this.feedbackScoreCount = feedbackScoreCount;
    }

    public void setFormDetails(ArrayList<FormDetail> formDetails) {
        this.formDetails = formDetails;
    }

    public void setMiddlewareDetails(CHCMiddlewareDetails middlewareDetails) {
        this.middlewareDetails = middlewareDetails;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * This does not touch paid, so callers that track both must set each one.
     */
    public void setPaymentStatus(PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setProgress(ArrayList<ProgressDetail> progress) {
        this.progress = progress;
    }

    public void setQrEnabled(boolean qrEnabled) {
        this.qrEnabled = qrEnabled;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setReopeningAllowed(boolean reopeningAllowed) {
        this.reopeningAllowed = reopeningAllowed;
    }

    public void setReopeningReasons(ArrayList<ReopeningReason> reopeningReasons) {
        this.reopeningReasons = reopeningReasons;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setSlotDetails(ArrayList<SlotDetail> slotDetails) {
        this.slotDetails = slotDetails;
    }
}
