/*
 * Groups hostel allotment values, all nullable, with data-class equality, hashing and copy.
 */
package com.privatra.collpoll.payments.dto

data class HostelAllotmentDetails(
    var id: Int?,
    var capacity: Int?,
    var totalAmount: Double?,
    var hostelCautionDepositAmount: Double?,
    var roomType: String?,
    var name: String?
)
