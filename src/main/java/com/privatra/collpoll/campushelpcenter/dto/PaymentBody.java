/*
 * Plain holder of payment request fields: amount, billing contact details, currency, language,
 * merchant and order ids, and cancel and redirect URLs. It has only getters and setters; no field
 * is checked, defaulted or derived, so every field stays null until it is set.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public class PaymentBody {

    /**
     * Fields are package-private and named with underscores, and the accessors repeat that form,
     * as in getBilling_email, so any code that matches on those names must use them as written.
     * amount is a whole-number Integer here, unlike the Double amount in PaymentItem.
     */
    Integer amount;
    String billing_country;
    String billing_email;
    String billing_name;
    String billing_tel;
    String cancel_url;
    String currency;
    String language;
    /**
     * merchant_id and order_id are Integers, so a missing id reads as null, not zero.
     */
    Integer merchant_id;
    Integer order_id;
    String redirect_url;

    public Integer getAmount() {
        return amount;
    }

    public String getBilling_country() {
        return billing_country;
    }

    public String getBilling_email() {
        return billing_email;
    }

    public String getBilling_name() {
        return billing_name;
    }

    public String getBilling_tel() {
        return billing_tel;
    }

    public String getCancel_url() {
        return cancel_url;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getMerchant_id() {
        return merchant_id;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setBilling_country(String billing_country) {
        this.billing_country = billing_country;
    }

    public void setBilling_email(String billing_email) {
        this.billing_email = billing_email;
    }

    public void setBilling_name(String billing_name) {
        this.billing_name = billing_name;
    }

    public void setBilling_tel(String billing_tel) {
        this.billing_tel = billing_tel;
    }

    public void setCancel_url(String cancel_url) {
        this.cancel_url = cancel_url;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMerchant_id(Integer merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}
