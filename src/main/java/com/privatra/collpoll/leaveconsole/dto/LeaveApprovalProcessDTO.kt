/*
 * Wraps a leave request's approval details, keeping the given list as approvalDetailsList.
 */
package com.privatra.collpoll.leaveconsole.dto

class LeaveApprovalProcessDTO(leaveTypeApprovalDetailsDTO: ArrayList<LeaveTypeApprovalDetailsDTO>) {

    var approvalDetailsList : ArrayList<LeaveTypeApprovalDetailsDTO>? = leaveTypeApprovalDetailsDTO

}
