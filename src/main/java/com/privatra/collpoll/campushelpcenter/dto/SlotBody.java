/*
 * Pairs a slot id with a count of seats booked. Both are boxed Integers that stay null until set,
 * so unboxing an unset value throws NullPointerException.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public class SlotBody {
    private Integer noOfSeatsBooked;
    private Integer slotId;

    public Integer getNoOfSeatsBooked() {
        return noOfSeatsBooked;
    }

    public Integer getSlotId() {
        return slotId;
    }

    public void setNoOfSeatsBooked(Integer noOfSeatsBooked) {
        this.noOfSeatsBooked = noOfSeatsBooked;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }
}
