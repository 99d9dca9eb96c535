/*
 * Pairs a list of leave requests with a separate total; nothing here keeps the total equal to the
 * list size.
 */
package com.privatra.collpoll.leaveconsole.dto;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class LeaveHistoryDTO {
    private ArrayList<LeaveRequestDTO> leaveRequests;
    private Integer totalLeaveRequests;
}
