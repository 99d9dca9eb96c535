/*
 * Extends FormDetail with one boxed seat count.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public class SlotDetail extends FormDetail {
    /**
     * This field is package-private, so code in this package can bypass the accessors.
     */
    Integer numberOfSeatsBooked;

    public Integer getNumberOfSeatsBooked() {
        return numberOfSeatsBooked;
    }

    public void setNumberOfSeatsBooked(Integer numberOfSeatsBooked) {
        this.numberOfSeatsBooked = numberOfSeatsBooked;
    }
}
