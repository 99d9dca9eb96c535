/*
 * Holds the details of one service: its id, name and icon, a price as amount and currency text,
 * the form's id, name, description and disclaimer, lists of form, attachment, date-range and slot
 * entries, and a VisibilitySetting. It carries no logic: each getter returns the field as stored
 * and each setter replaces it.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import java.util.ArrayList;

public class ServiceDetail {
    /**
     * Double here, while ServiceInfo keeps its amount as a String, so moving a price between the
     * two classes needs an explicit parse or format. Null means no amount was set.
     */
    private Double amount;
    private ArrayList<AttachmentItem> attachmentDetails;
    private String currency;
    /**
     * Stored apart from currency, and no method here combines the two, so callers build any
     * display text themselves.
     */
    private String currencyUnicode;
    private ArrayList<DateRangeInfo> dateRangeDetails;
    private String disclaimer;
    private String formDescription;
    /**
     * The four ArrayList fields stay null until their setter runs, so loops over them need a null
     * check. The getters return the stored list itself, not a copy.
     */
    private ArrayList<FormItem> formDetails;
    private Integer formId;
    private String formName;
    /**
     * Primitive booleans default to false, so an instance whose setPaid or setRequestingRight was
     * never called reports false rather than unknown.
     */
    private boolean paid;
    private boolean requestingRight;
    private String serviceIcon;
    /**
     * Boxed, so it may be null. Match it against other Integer ids, such as ServiceInfo.getId,
     * with equals rather than ==.
     */
    private Integer serviceId;
    private String serviceName;
    private ArrayList<SlotInfo> slotDetails;
    private VisibilitySetting visibilitySetting;

    public Double getAmount() {
        return amount;
    }

    public ArrayList<AttachmentItem> getAttachmentDetails() {
        return attachmentDetails;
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

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getFormDescription() {
        return formDescription;
    }

    public ArrayList<FormItem> getFormDetails() {
        return formDetails;
    }

    public Integer getFormId() {
        return formId;
    }

    public String getFormName() {
        return formName;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isRequestingRight() {
        return requestingRight;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public ArrayList<SlotInfo> getSlotDetails() {
        return slotDetails;
    }

    public VisibilitySetting getVisibilitySetting() {
        return visibilitySetting;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAttachmentDetails(ArrayList<AttachmentItem> attachmentDetails) {
        this.attachmentDetails = attachmentDetails;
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

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setFormDescription(String formDescription) {
        this.formDescription = formDescription;
    }

    public void setFormDetails(ArrayList<FormItem> formDetails) {
        this.formDetails = formDetails;
    }

    public void setFormId(Integer formId) {
        this.formId = formId;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setRequestingRight(boolean requestingRight) {
        this.requestingRight = requestingRight;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSlotDetails(ArrayList<SlotInfo> slotDetails) {
        this.slotDetails = slotDetails;
    }

    public void setVisibilitySetting(VisibilitySetting visibilitySetting) {
        this.visibilitySetting = visibilitySetting;
    }
}
