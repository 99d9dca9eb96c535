/*
 * Lists the kinds of card. Each constant carries a name equal to its own identifier. The
 * notification receiver switches on these constants and uses toString to group notifications.
 */
package com.privatra.collpoll.cards.dto;

import androidx.room.TypeConverters;

import com.privatra.collpoll.cards.typeconverter.CardTypesConverter;

@TypeConverters(CardTypesConverter.class)
public enum CardTypes {
    /**
     * By default Gson matches JSON strings to constant names, so renaming a constant changes which
     * incoming type values it parses.
     */
    classSchedule("classSchedule"), electiveClusterSelection("electiveClusterSelection"), electiveSelection("electiveSelection"), messSchedule("messSchedule"), messSelection("messSelection"), ticketingEvent("ticketingEvent"), institutionalEvent("institutionalEvent"), holiday("holiday"), exam("exam"), userEvent("userEvent"), reminder("reminder");

    private String name;

    CardTypes(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
