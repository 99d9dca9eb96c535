/*
 * Holds a fee component's IDs, amount, minimum amount and timestamps as text.
 */
package com.privatra.collpoll.payments.dto

/**
 * As a data class, equality, hashCode, toString and copy use all ten properties; none has a
 * default, so each must be passed.
 */
data class ConditionalComponent(var id: Int?,
                                var feePlanId: Int?,
                                var feeTypeId: Int?,
                                var quotaId: Int?,
                                var amount: Double?,
                                var costItemId: Int?,
                                var createdTimestamp: String?,
                                var modifiedTimestamp: String?,
                                var componentPolicyId: Int?,
                                var minimumAmount: Double?)
