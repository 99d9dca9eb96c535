/*
 * Gate pass status with id, code, status text and countAsIn; all nullable.
 */
package com.privatra.collpoll.gatepassmanagement.dto

data class GatePassStatus(
    val id: Int?,
    val code: String?,
    val status: String?,
    val countAsIn: Int?
)
