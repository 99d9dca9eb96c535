/*
 * Groups a leave type's approvers under one record, copying the type's id, name and code from the
 * first approver in the list.
 */
package com.privatra.collpoll.leaveconsole.dto

class LeaveApprovalDetailsDTO(approversList : List<LeaveApprovalMatrixDTO>) {

    private var leaveTypeId : Int? = null
    private var leaveTypeName : String? = null
    private var leaveTypeCode : String? = null
    private var approverDetailsList : List<LeaveApprovalMatrixDTO>? = null

    init {
        // An empty list leaves every field null, including the approver list itself.
        val selectedApproverDTO = approversList.firstOrNull()
        if (selectedApproverDTO != null) {
            leaveTypeId = selectedApproverDTO.leaveTypeId
            leaveTypeName = selectedApproverDTO.leaveTypeName
            leaveTypeCode = selectedApproverDTO.leaveTypeCode
            approverDetailsList = approversList
        }
    }

}
