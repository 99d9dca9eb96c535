/*
 * Room type converters between RatingScales and its scale string; both directions return null for
 * null.
 */
package com.privatra.collpoll.cards.typeconverter;

import androidx.room.TypeConverter;

import com.privatra.collpoll.cards.dto.RatingScales;

public class RatingScalesConverter {

    @TypeConverter
    public static RatingScales toType(String value) {
        if (value == null)
            return null;
        // Only the stars scale is recognised, so any other stored string makes the read throw
        // IllegalArgumentException.
        if (value.equals(RatingScales.stars.getScale())) {
            return RatingScales.stars;
        } else {
            throw new IllegalArgumentException("Could not recognize type");
        }
    }

    @TypeConverter
    public static String toName(RatingScales scale) {
        return scale == null ? null : scale.getScale();
    }
}
