/*
 * Copies the leave type id, name and code from one approval record; approverList stays null until
 * a caller assigns it.
 */
package com.privatra.collpoll.leaveconsole.dto

class LeaveTypeApprovalDetailsDTO(leaveDetails: LeaveRequestDateApprovalDetailsDTO) {

    var leaveTypeId: Int? = leaveDetails.leaveTypeId
    var leaveName: String? = leaveDetails.leaveName
    var leaveCode: String? = leaveDetails.leaveCode
    var approverList: List<LeaveRequestDateApprovalDetailsDTO>? = null

}
