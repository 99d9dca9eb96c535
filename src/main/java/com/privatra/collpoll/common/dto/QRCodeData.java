/*
 * Holds the fields of one QR code payload as a Serializable bean with getters and setters and no
 * other logic. The string constants name possible values for type and subtype, but the class
 * itself never compares against them, so any string can be stored and checking is left to callers.
 * All fields are object types, so each one is null until set, including the Boolean and the two
 * Long timestamps.
 */
package com.privatra.collpoll.common.dto;

import java.io.Serializable;
import java.util.List;

public class QRCodeData implements Serializable {

    /**
     * The QR_CODE_ constants differ from the SUB_TYPE_ constants only by prefix; nothing in this
     * class ties either group to the type or subtype field.
     */
    public static final String QR_CODE_ASSET_MANAGEMENT = "asset_management";
    public static final String QR_CODE_CHC = "chc";
    public static final String QR_CODE_CHC_DETAIL_PAGE = "chc_detail_page";
    public static final String QR_CODE_MARKETPLACE = "marketplace";
    public static final String QR_CODE_REMINDERS = "reminders";
    public static final String QR_CODE_STAFF_ATTENDANCE = "staff_attendance";
    public static final String SUB_TYPE_COUPON_CODE = "reminder_coupon_code";
    public static final String SUB_TYPE_FACIAL_SCAN = "facial_scan";
    public static final String SUB_TYPE_STATUS_CHANGE = "status_change";
    private List<String> allowed_user_type;
    /**
     * Boolean rather than boolean, so it has three states: true, false and null. Unboxing it into
     * a boolean while it is null throws NullPointerException.
     */
    private Boolean auto_approval_status;
    private String coupon_code;
    /**
     * Both timestamps are Long values whose unit this class does not fix; comparing them after
     * unboxing needs both to be non-null.
     */
    private Long current_timestamp;
    private Long expire_timestamp;
    private Integer id;
    private String order_status;
    private Integer shop_id;
    private String subtype;
    private String type;
    private Integer user_id;
    private String user_type;

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<String> getAllowed_user_type() {
        return this.allowed_user_type;
    }

    public Boolean getAuto_approval_status() {
        return this.auto_approval_status;
    }

    public String getCoupon_code() {
        return this.coupon_code;
    }

    public Long getCurrent_timestamp() {
        return this.current_timestamp;
    }

    public Long getExpire_timestamp() {
        return this.expire_timestamp;
    }

    public Integer getId() {
        return this.id;
    }

    public String getOrder_status() {
        return this.order_status;
    }

    public Integer getShop_id() {
        return this.shop_id;
    }

    public String getSubtype() {
        return this.subtype;
    }

    public String getType() {
        return this.type;
    }

    public Integer getUser_id() {
        return this.user_id;
    }

    public String getUser_type() {
        return this.user_type;
    }

    public void setAllowed_user_type(List<String> allowed_user_type) {
        this.allowed_user_type = allowed_user_type;
    }

    public void setAuto_approval_status(Boolean auto_approval_status) {
        this.auto_approval_status = auto_approval_status;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setCurrent_timestamp(Long current_timestamp) {
        this.current_timestamp = current_timestamp;
    }

    public void setExpire_timestamp(Long expire_timestamp) {
        this.expire_timestamp = expire_timestamp;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
