/*
 * Pairs an event id with a payment mode; the only constructor takes both, so no no-argument
 * constructor exists.
 */
package com.privatra.collpoll.feedmanagement.dto;

public class EventRegistrationDTO {
    /**
     * Package-private, so classes in this package can bypass the accessors.
     */
    Integer eventId;
    Integer paymentMode;

    public EventRegistrationDTO(Integer eventId, Integer paymentMode) {
        this.eventId = eventId;
        this.paymentMode = paymentMode;
    }

    public Integer getEventId() {
        return eventId;
    }

    public Integer getPaymentMode() {
        return paymentMode;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setPaymentMode(Integer paymentMode) {
        this.paymentMode = paymentMode;
    }
}
