/*
 * Flat row describing one approver step for a leave type: approver, department, designation, leave
 * type ids and names, and a media reference, with the step position held in approvalOrder. Every
 * field is a nullable wrapper or string, so absent values stay null rather than defaulting to
 * zero.
 */
package com.privatra.collpoll.leaveconsole.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class LeaveApprovalMatrixDTO {
    private Integer approvalMatrixId;
    private Integer approvalOrder;
    private Integer approverUkId;
    private Integer departmentId;
    private String departmentName;
    private String designation;
    private String employeeId;
    private String leaveTypeCode;
    private Integer leaveTypeId;
    private String leaveTypeName;
    private Integer mediaId;
    private String mediaLocation;
    private String name;
    private String userType;
}
