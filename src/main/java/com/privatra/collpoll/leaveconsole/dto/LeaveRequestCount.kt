/*
 * Holds a single nullable pending-leave count under an upper-case property name.
 */
package com.privatra.collpoll.leaveconsole.dto

data class LeaveRequestCount(var PENDING_LEAVE_COUNT: Int?)
{
}
