/*
 * Lombok data holder for a date or time form field: its bounds, current value, type, name and
 * flags.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DateRangeInfo {

    private String currentDateTime;
    private String dateTimeType;
    private FormTypes element;
    private Integer id;
    /**
     * Lombok would name the accessors of a boxed Boolean getIsEditable and setIsEditable, so they
     * are turned off here and written by hand as getEditable and setEditable.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isEditable;
    private boolean mandatory;
    private String maxTime;
    private String minTime;
    private String name;
    private String value;

    public Boolean getEditable() {
        return isEditable;
    }

    public void setEditable(Boolean isEditable) {
        this.isEditable = isEditable;
    }
}
