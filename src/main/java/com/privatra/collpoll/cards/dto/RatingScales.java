/*
 * Rating scales, each carrying the string that is stored for it; RatingScalesConverter maps that
 * string to and from the constant.
 */
package com.privatra.collpoll.cards.dto;

import androidx.room.TypeConverters;

import com.privatra.collpoll.cards.typeconverter.RatingScalesConverter;

@TypeConverters(RatingScalesConverter.class)
public enum RatingScales {
    stars("stars");

    /**
     * Read through getScale by the converter, so changing this value changes the stored form.
     */
    private String scale;

    RatingScales(String scale) {
        this.scale = scale;
    }

    public String getScale() {
        return scale;
    }
}
