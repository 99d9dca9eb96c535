/*
 * Groups a reopening's last action time, count, reasons and comments, each nullable.
 */
package com.privatra.collpoll.campushelpcenter.dto

data class ReopeningDetail (
    var lastActionTakenOn: String?,
    var count: Int?,
    var reasons: ArrayList<String>?,
    var comments: ArrayList<String>?
)
