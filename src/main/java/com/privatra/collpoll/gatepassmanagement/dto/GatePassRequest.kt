/*
 * One user's gate pass record: status and its colour, pass type, hostel, in and out entries, and
 * who marked each; every field may be null.
 */
package com.privatra.collpoll.gatepassmanagement.dto

data class GatePassRequest(

    val status: String?,
    val passType: String?,
    val name: String?,
    val ukid : Int?,
    val registrationId: String?,
    val photo: String?,
    val statusColor: String?,
    val hostel: HostelInfo?,
    val markedInUser: String?,
    val markedOutUser: String?,
    var phone: String?,
    val inEntry: String?,
    val outEntry: String?,
    val missingEntryReasonValue: String?

)
