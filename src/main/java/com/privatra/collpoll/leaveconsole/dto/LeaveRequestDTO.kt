/*
 * Models one leave request: its requester, dates, status, and nested lists of days, documents and
 * approvals. Four computed properties turn those lists into derived views. One groups the days by
 * previous status, and the others wrap the days, approval matrix and documents. Each getter builds
 * a new object on every read. When the source list is null or empty, each returns null, or an
 * empty map for the grouping, so callers must check for null rather than expect an empty wrapper.
 */
package com.privatra.collpoll.leaveconsole.dto

class LeaveRequestDTO {

    var ukid: Int? = null
    var id: Int? = null
    var requesterEmployeeId: String? = null
    var requesterName: String? = null
    var requesterDepartmentId: Int? = null
    var requesterDepartmentName: String? = null
    var requesterDesignationId: Int? = null
    var requesterDesignation: String? = null
    var requestRaisedDate: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var numberOfDays: Double? = null
    var reason: String? = null
    var mediaId: Int? = null
    var mediaLocation: String? = null
    var status: String? = null
    var leaveTypeLevelDetails: List<LeaveTypeLeaveRequestDetailsDTO>? = null
    var leaveDateDetailsList: List<LeaveRequestDateDTO>? = null
    var leaveDocumentDetails: List<LeaveRequestDocumentDTO>? = null
    var approvalDetailsList : List<LeaveTypeApprovalDetailsDTO>? = null
    var staffLeaveDetails: List<LeaveTypeDetailsDTO>? = null
    var staffLeavePolicyDetails: LeavePolicyDetailsDTO? = null
    var actionBy: String? = null
    var actionReason: String? = null
    var actionTimestamp: String? = null
    var leaveCalendarId: Int? = null
    var cancelledBy: Int? = null
    var cancelledReason: String? = null
    var cancelledTimestamp: String? = null
    var cancelledUserName: String? = null
    /**
     * Defaults to false rather than null, unlike the other fields.
     */
    var migrated: Boolean = false

    /**
     * Groups days by prevStatus in first-seen order and leaves out days whose prevStatus is null
     * or empty. For example, days with prevStatus A, B, A give {A: [day1, day3], B: [day2]}.
     */
    val leaveRequestsMap: LinkedHashMap<String, ArrayList<LeaveRequestDateDTO>>
        get() {
            val leaveRequestsMap : LinkedHashMap<String, ArrayList<LeaveRequestDateDTO>> = LinkedHashMap()
            leaveDateDetailsList?.let {
                if (it.isNotEmpty()) {
                    for (leaveRequestDateDTO in it) {
                        val prevStatus = leaveRequestDateDTO.prevStatus
                        if (!prevStatus.isNullOrEmpty()) {
                            // The first day with a status starts a new list; later days are added
                            // to the list already stored under that key.
                            leaveRequestsMap[prevStatus] = if (leaveRequestsMap.containsKey(prevStatus)) {
                                val leaveRequestDateList : ArrayList<LeaveRequestDateDTO> = leaveRequestsMap[prevStatus]?: ArrayList()
                                leaveRequestDateList.add(leaveRequestDateDTO)
                                leaveRequestDateList
                            } else {
                                val leaveRequestDateList : ArrayList<LeaveRequestDateDTO> = ArrayList()
                                leaveRequestDateList.add(leaveRequestDateDTO)
                                leaveRequestDateList
                            }
                        }
                    }
                }
            }
            return leaveRequestsMap
        }

    val leaveDetails: LeaveRequestDetailsDTO?
        get() {
            leaveDateDetailsList?.let {
                if (it.isNotEmpty()) {
                    // The wrapper holds this same list object, not a copy, so changes made through
                    // it show up here too.
                    return LeaveRequestDetailsDTO(it as ArrayList<LeaveRequestDateDTO>)
                }
            }
            return null
        }

    val approvalMatrix : LeaveApprovalProcessDTO?
        get() {
            approvalDetailsList?.let {
                if (it.isNotEmpty()) {
                    return LeaveApprovalProcessDTO(it as ArrayList<LeaveTypeApprovalDetailsDTO>)
                }
            }
            return null
        }

    val documents : LeaveApprovalMediaDTO?
        get() {
            leaveDocumentDetails?.let {
                if (it.isNotEmpty()) {
                    return LeaveApprovalMediaDTO(it as ArrayList<LeaveRequestDocumentDTO>)
                }
            }
            return null
        }

}
