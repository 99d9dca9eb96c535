/*
 * Flat record of one approver's action on one leave date, holding approver identity and media, the
 * leave type, reason, and status fields. Both the action timestamp and the date are plain strings
 * and are not parsed here.
 */
package com.privatra.collpoll.leaveconsole.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class LeaveRequestDateApprovalDetailsDTO {
    private String actionTakenTimestamp;
    private String approvalStatus;
    private String approverEmployeeId;
    private Integer approverMediaId;
    private String approverMediaLocation;
    private String approverName;
    private Integer approverOrder;
    private Integer approverUkid;
    /**
     * Kept apart from approvalStatus and status, so one record can carry three independent status
     * strings.
     */
    private String customStatus;
    private String date;
    private String leaveCode;
    private Integer leaveDateApprovalId;
    private Integer leaveDateId;
    private String leaveName;
    private Integer leaveTypeId;
    private String reason;
    private String status;
    private String type;
}
