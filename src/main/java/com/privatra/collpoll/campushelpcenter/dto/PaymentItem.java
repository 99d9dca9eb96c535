/*
 * Holds one payment line: amount, count, currency, currencyUnicode and whether it is paid, with
 * plain getters and setters.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public class PaymentItem {

    /**
     * amount is a Double and can hold fractions, unlike the Integer amounts in PaymentBody and
     * RequestDetail.
     */
    private Double amount;
    private Integer count;
    private String currency, currencyUnicode;
    /**
     * This is a primitive flag, so it reads false until setPaid is called.
     */
    private boolean paid;

    public Double getAmount() {
        return amount;
    }

    public Integer getCount() {
        return count;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyUnicode() {
        return currencyUnicode;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyUnicode(String currencyUnicode) {
        this.currencyUnicode = currencyUnicode;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
