package com.privatra.collpoll.cards.dto;

import androidx.room.TypeConverters;

import com.privatra.collpoll.cards.typeconverter.CardStatusConverter;

/**
 * Room uses CardStatusConverter to store this enum as its status string.
 */
@TypeConverters(CardStatusConverter.class)
public enum CardStatus {
    EXPIRED("expired"), ACTIVE("active"), FUTURE("future"), NEXT("next"), TODAY("today"), TOMORROW("tomorrow");

    private String status;

    CardStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
