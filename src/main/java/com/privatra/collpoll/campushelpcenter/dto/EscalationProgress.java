/*
 * Lombok data holder for one escalation step: the assignee, the level, the time and the work
 * centre id.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EscalationProgress {

    private String assigneeName;
    private String levelEscalated;
    private String time;
    private Integer workCentreId;
}
