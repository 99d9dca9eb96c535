/*
 * Holds one event participant's record: identity and contact fields, institution, registration
 * code and ticket id, a paid flag with payment mode, a status as both a numeric id and a text, and
 * a creation timestamp. Plain getters and setters expose each field with no validation.
 * Serializable, so StandardDateTimeDto must be serializable for serialization to succeed.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

import java.io.Serializable;

public class EventParticipant implements Serializable {

    /**
     * Boxed, like the other numeric ids here, so an unset value reads as null rather than 0.
     */
    private Integer id;

    /**
     * Kept separately from id; nothing in this class links the two values.
     */
    private Integer ukid;

    private String email;

    private String phone;

    private String name;

    /**
     * Stored as a String, unlike the Integer ids in this class.
     */
    private String institutionId;

    private String institutionName;

    private String registrationCode;

    /**
     * Primitive, so a record whose paid value was never set reads as unpaid (false).
     */
    private boolean paid;

    private String ticketId;

    private Integer eventId;

    /**
     * Uses StandardDateTimeDto, whereas PaymentOrderDetails keeps its timestamp as a String.
     */
    private StandardDateTimeDto createdTimestamp;

    /**
     * Kept alongside registrationStatus; nothing here keeps the numeric id and the text
     * consistent.
     */
    private Integer participationStatusId;

    private String registrationStatus;

    private String paymentMode;

    public StandardDateTimeDto getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getEmail() {
        return email;
    }

    public Integer getEventId() {
        return eventId;
    }

    public Integer getId() {
        return id;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getName() {
        return name;
    }

    public Integer getParticipationStatusId() {
        return participationStatusId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public String getRegistrationStatus() {
        return registrationStatus;
    }

    public String getTicketId() {
        return ticketId;
    }

    public Integer getUkid() {
        return ukid;
    }

    /**
     * Boolean getter uses the "is" prefix, so property-based mappers see the property as "paid".
     */
    public boolean isPaid() {
        return paid;
    }

    public void setCreatedTimestamp(StandardDateTimeDto createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Overwrites the flag only; paymentMode is left unchanged.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setParticipationStatusId(Integer participationStatusId) {
        this.participationStatusId = participationStatusId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
    }

    public void setRegistrationStatus(String registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }
}
