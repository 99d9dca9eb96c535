/*
 * Wraps a leave request's per-day entries, keeping the given list as leaveRequests.
 */
package com.privatra.collpoll.leaveconsole.dto

class LeaveRequestDetailsDTO(leaveDateDetailsList : ArrayList<LeaveRequestDateDTO>) {

    var leaveRequests : ArrayList<LeaveRequestDateDTO>? = leaveDateDetailsList

}
