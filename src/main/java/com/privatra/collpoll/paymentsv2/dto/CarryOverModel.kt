/*
 * Holds one carried-over fee line: identifiers, amounts, settlement flags and dates kept as
 * strings. Every field is nullable, but only settlementOrder has a default, so every other field
 * must be passed when building one.
 */
package com.privatra.collpoll.paymentsv2.dto

data class CarryOverModel(
    val studentFeeId: Int?,
    val referenceEntityId: Int?,
    val journalItemVoucherNumber: String?,
    val settlementOrder: String?=null,
    val feeTypeId: Int?,
    val feeTypeName: String?,
    val initialAmount: Double?,
    val waiverAmount: Double?,
    val scholarshipAmount: Double?,
    val paidAmount: Double?,
    val dueAmount: Double?,
    val settled: Boolean?,
    val feePlanId: Int?,
    val feePlanName: String?,
    val feeStructureId: Int?,
    val sequence: Double?,
    val openingBalance: Boolean?,
    val activationDate: String?,
    val closedOn: String?,
    val dueDate: String?,
    val remarks: String?
)
