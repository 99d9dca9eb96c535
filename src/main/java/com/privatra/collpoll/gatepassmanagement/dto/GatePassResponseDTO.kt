/*
 * Pairs a total count with a list of gate pass records; both nullable.
 */
package com.privatra.collpoll.gatepassmanagement.dto

import java.util.ArrayList

data class GatePassResponseDTO(
    val totalCount: Int?,
    val usersList: ArrayList<GatePassRequest>?
)
