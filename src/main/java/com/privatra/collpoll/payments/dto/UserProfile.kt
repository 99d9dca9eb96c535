/*
 * Carries a student's profile fields and one order's fields as a single value; every property is
 * nullable, so readers must handle absent values.
 */
package com.privatra.collpoll.payments.dto

data class UserProfile(
    val parentsPhone: String?,
    val fname: String?,
    val mname: String?,
    val lname: String?,
    val registrationId: String?,
    val gender: String?,
    val programmeName: String?,
    val batch: Int?,
    val quota: String?,
    val status: OrderStatus?,
    val id: Int?,
    val orderId: String?,
    val customerId: String?,
    val applicationId: String?,
    val amount: Double?
)
