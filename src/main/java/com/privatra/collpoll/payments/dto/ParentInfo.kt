/*
 * Holds a parent's name and phone as read-only nullable values.
 */
package com.privatra.collpoll.payments.dto

data class ParentInfo(
    val parentsName: String?,
    val parentsPhone: String?
)
