/*
 * Lombok bean for one rating: its value as a string, the rated entity's type and id, the time as a
 * string, and its scale.
 */
package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString(callSuper = true)
@Getter
@Setter
public class UserRating {
    /**
     * Fields are public, so callers can read them directly as well as through the Lombok
     * accessors.
     */
    public Integer cardId;
    public Integer id;
    public Integer ukid;
    public String value;
    public String entityType;
    public Integer entityId;
    public String ratedOn;
    public RatingScales scale;

}
