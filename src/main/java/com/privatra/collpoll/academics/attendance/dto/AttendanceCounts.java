/*
 * Holds a total count, a present count, a percentage and a not-taken flag; Lombok generates
 * accessors for all but the flag, whose accessors are written by hand.
 */
package com.privatra.collpoll.academics.attendance.dto;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AttendanceCounts {

    private Integer totalCount;

    private Integer presentCount;

    private Float percentage;

    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isNotTaken;

    public Boolean getNotTaken() {
        return isNotTaken;
    }

    public void setNotTaken(Boolean isNotTaken) {
        this.isNotTaken = isNotTaken;
    }
}
