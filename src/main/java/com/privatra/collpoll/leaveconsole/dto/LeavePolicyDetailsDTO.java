/*
 * Describes one leave policy: code, name, description and start date as a string, with lists of
 * approval details and leave-type details. Either list can be null until it is set.
 */
package com.privatra.collpoll.leaveconsole.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class LeavePolicyDetailsDTO {
    private List<LeaveApprovalDetailsDTO> approvalMatrixList;
    private List<LeaveTypeDetailsDTO> leaveTypeDetailsList;
    private String policyCode;
    private String policyDescription;
    private Integer policyId;
    private String policyName;
    private String startDate;
}
