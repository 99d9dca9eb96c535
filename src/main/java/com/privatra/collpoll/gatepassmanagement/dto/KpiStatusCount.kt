/*
 * Pairs a status name and status value with a count; all nullable.
 */
package com.privatra.collpoll.gatepassmanagement.dto

data class KpiStatusCount(
    val statusName: String?,
    val status: String?,
    val count: Int?
)
