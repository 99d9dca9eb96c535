/*
 * Groups a leave request id and one reason with a list of per-date entries, each naming a leave
 * date id and a status.
 */
package com.privatra.collpoll.leaveconsole.dto;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class LeaveApprovalRequestBody {
    private ArrayList<LeaveApprovalDateBody> dateList;
    private Integer leaveRequestId;
    private String reason;
}
