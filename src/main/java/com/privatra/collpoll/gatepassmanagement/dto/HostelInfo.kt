/*
 * Hostel and room ids and names for a record; all fields nullable.
 */
package com.privatra.collpoll.gatepassmanagement.dto

data class HostelInfo(
    val hostelId: Int?,
    val room: String?,
    val hostelName: String?,
    val roomId: Int?
)
