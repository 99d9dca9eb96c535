/*
 * Room type converters that store a CardStatus as its status string and read it back, passing null
 * through unchanged in both directions.
 */
package com.privatra.collpoll.cards.typeconverter;

import androidx.room.TypeConverter;

import com.privatra.collpoll.cards.dto.CardStatus;

public class CardStatusConverter {
    @TypeConverter
    public static CardStatus toStatus(String value) {
        if (value == null)
            return null;
        // Each check compares against a constant's getStatus value, not its enum name, so a stored
        // string must match that value exactly, case included. Any string that matches none of the
        // six throws IllegalArgumentException.
        if (value.equals(CardStatus.EXPIRED.getStatus())) {
            return CardStatus.EXPIRED;
        } else if (value.equals(CardStatus.ACTIVE.getStatus())) {
            return CardStatus.ACTIVE;
        } else if (value.equals(CardStatus.FUTURE.getStatus())) {
            return CardStatus.FUTURE;
        } else if (value.equals(CardStatus.NEXT.getStatus())) {
            return CardStatus.NEXT;
        } else if (value.equals(CardStatus.TODAY.getStatus())) {
            return CardStatus.TODAY;
        } else if (value.equals(CardStatus.TOMORROW.getStatus())) {
            return CardStatus.TOMORROW;
        } else {
            throw new IllegalArgumentException("Could not recognize type");
        }
    }

    @TypeConverter
    public static String toName(CardStatus cardStatus) {
        // For example, TODAY is stored as whatever TODAY.getStatus() returns, and toStatus maps
        // that string back to TODAY.
        return cardStatus == null ? null : cardStatus.getStatus();
    }
}
