/*
 * Holds one transport fee component as nullable, mutable fields: fee, plan and student-fee ids,
 * pickup point, route, amounts, policy, an optional nested conditional component, and caution-fee
 * details.
 */
package com.privatra.collpoll.payments.dto

data class DynamicTransportComponent(
        var feeTypeId: Int?,
        var feePlanId: Int?,
        var studentFeeId: Int?,
        var pickUpPointId: Int?,
        var routeId: Int?,
        var amount: Double?,
        var minimumAmount: Double?,
        var transportPolicyId: Int?,
        var conditionalFeeTypeName: String?,
        var conditionalComponent: ConditionalComponent?,
        var cautionFeeMinimumAmount: Double?,
        var cautionFeePaid: Boolean?
)
