/*
 * Room type converters that map CardTypes constants to their getName strings for storage and back,
 * by comparing the stored string against eleven names in turn.
 */
package com.privatra.collpoll.cards.typeconverter;

import androidx.room.TypeConverter;

import com.privatra.collpoll.cards.dto.CardTypes;

public class CardTypesConverter {

    @TypeConverter
    public static CardTypes toType(String value) {
        // A null column value gives a null type rather than an exception.
        if (value == null)
            return null;
        // The match uses getName, not the enum's own name, and is exact and case-sensitive. A
        // string that matches none of these branches, including the name of any CardTypes constant
        // not checked here, throws IllegalArgumentException.
        if (value.equals(CardTypes.classSchedule.getName())) {
            return CardTypes.classSchedule;
        } else if (value.equals(CardTypes.electiveClusterSelection.getName())) {
            return CardTypes.electiveClusterSelection;
        } else if (value.equals(CardTypes.electiveSelection.getName())) {
            return CardTypes.electiveSelection;
        } else if (value.equals(CardTypes.messSchedule.getName())) {
            return CardTypes.messSchedule;
        } else if (value.equals(CardTypes.messSelection.getName())) {
            return CardTypes.messSelection;
        } else if (value.equals(CardTypes.ticketingEvent.getName())) {
            return CardTypes.ticketingEvent;
        } else if (value.equals(CardTypes.institutionalEvent.getName())) {
            return CardTypes.institutionalEvent;
        } else if (value.equals(CardTypes.holiday.getName())) {
            return CardTypes.holiday;
        } else if (value.equals(CardTypes.exam.getName())) {
            return CardTypes.exam;
        } else if (value.equals(CardTypes.userEvent.getName())) {
            return CardTypes.userEvent;
        } else if (value.equals(CardTypes.reminder.getName())) {
            return CardTypes.reminder;
        } else {
            throw new IllegalArgumentException("Could not recognize type");
        }
    }

    @TypeConverter
    public static String toName(CardTypes cardTypes) {
        // There is no null check here: a null argument throws NullPointerException at getName,
        // while toType returns null for a null string.
        return cardTypes.getName();
    }
}
