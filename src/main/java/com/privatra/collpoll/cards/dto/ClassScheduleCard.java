/*
 * Gson target for the body of a classSchedule card; the notification receiver reads only its
 * title.
 */
package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class ClassScheduleCard {
    private Integer boothId;
    private String courseCode;
    private String title;
    private String faculty;
    private String venue;
    private Boolean cancelled;
}
