/*
 * Plain holder pairing the text shown for a card's time with a CardStatus, without any Room or
 * Lombok annotations.
 */
package com.privatra.collpoll.cards.dto;

public class CardTimeDisplay {
    private String displayTime;
    private CardStatus status;

    public String getDisplayTime() {
        return displayTime;
    }

    public CardStatus getStatus() {
        return status;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setStatus(CardStatus status) {
        this.status = status;
    }
}
