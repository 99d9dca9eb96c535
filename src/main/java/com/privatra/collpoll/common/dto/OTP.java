/*
 * Record of a one-time code: the object it belongs to (objectId with objectType), the code text,
 * phone, status, and generated, expiry and entry timestamps. It also records whether the action is
 * SEND or VERIFY. The timestamps are java.sql.Timestamp, which is mutable. The setters store the
 * given instance, so changing that instance afterwards changes this record.
 */
package com.privatra.collpoll.common.dto;

import java.sql.Timestamp;

public class OTP {

    private Integer id;
    private Integer objectId;
    private String objectType;
    /**
     * Kept as a String, so codes with leading zeros keep their exact digits.
     */
    private String otpCode;
    private Timestamp expiresOn;
    private String status;
    private String phone;
    private Timestamp generatedOn;
    private Timestamp enteredOn;
    /**
     * Typed as OTPActionList, not EmailActionList, even though both enums declare SEND and VERIFY;
     * the two types cannot be assigned to each other.
     */
    private OTPActionList action;

    public OTPActionList getAction() {
        return action;
    }

    public Timestamp getEnteredOn() {
        return enteredOn;
    }

    public Timestamp getExpiresOn() {
        return expiresOn;
    }

    public Timestamp getGeneratedOn() {
        return generatedOn;
    }

    public Integer getId() {
        return id;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public void setAction(OTPActionList action) {
        this.action = action;
    }

    public void setEnteredOn(Timestamp enteredOn) {
        this.enteredOn = enteredOn;
    }

    public void setExpiresOn(Timestamp expiresOn) {
        this.expiresOn = expiresOn;
    }

    public void setGeneratedOn(Timestamp generatedOn) {
        this.generatedOn = generatedOn;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The timestamps print in JDBC escape format through Timestamp.toString, and null fields
        // print as "null".
        return "OTP(super=" + super.toString() + ", id=" + getId() + ", objectId=" + getObjectId() + ", objectType=" + getObjectType() + ", otpCode=" + getOtpCode() + ", expiresOn=" + getExpiresOn() + ", status=" + getStatus() + ", phone=" + getPhone() + ", generatedOn=" + getGeneratedOn() + ", enteredOn=" + getEnteredOn() + ", action=" + getAction() + ")";
    }
}
