/*
 * Named calendar record with id, active and deleted flags, and from/to bounds kept as unparsed
 * strings.
 */
package com.privatra.collpoll.leaveconsole.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class LeaveCalendar {

    private Boolean active;

    private Boolean deleted;

    private String from;

    private Integer id;

    private String name;

    private String to;

}
