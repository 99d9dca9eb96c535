/*
 * Data class holding eleven nullable hostel fee properties; equals, hashCode, toString and copy
 * use all of them.
 */
package com.privatra.collpoll.payments.dto

data class DynamicHostelComponent (var feeTypeId: Int?,
var feePlanId: Int?,
var studentFeeId: Int?,
var hostelOptionId: Int?,
var amount: Double?,
var minimumAmount: Double?,
var hostelPolicyId: Int?,
var conditionalFeeTypeName: String?,
var conditionalComponent: ConditionalComponent?,
var cautionFeeMinimumAmount: Double?,
var cautionFeePaid: Boolean?)
