/*
 * State of a single leave date within a request: type, status and day kind, per-approver details,
 * and cancellation data. Status appears twice, as the enum markedStatus and as the strings status
 * and prevStatus.
 */
package com.privatra.collpoll.leaveconsole.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class LeaveRequestDateDTO {
    private List<LeaveRequestDateApprovalDetailsDTO> approverDetails;
    /**
     * Cancellation is recorded across four fields: user id, user name, reason and timestamp
     * string.
     */
    private Integer cancelledBy;
    private String cancelledReason;
    private String cancelledTimestamp;
    private String cancelledUserName;
    private Integer currentApproverUkid;
    private String date;
    private Integer id;
    /**
     * A primitive, so it defaults to false when never set; Lombok names its accessors isSelected()
     * and setSelected().
     */
    private boolean isSelected;
    private Integer leaveRequestId;
    private String leaveTypeCode;
    private Integer leaveTypeId;
    private String leaveTypeName;
    /**
     * Unlike the string status just below, this typed value is limited to the constants of
     * LeaveRequestDateStatus.
     */
    private LeaveRequestDateStatus markedStatus;
    private String prevStatus;
    private LeaveRequestDayType requestType;
    private String status;
    private LeaveRequestDateType type;
}
