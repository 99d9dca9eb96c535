/*
 * Lists the update kinds: ALL, REASSIGNED, REOPENED and ESCALATED.
 */
package com.privatra.collpoll.campushelpcenter.dto

enum class UpdateType {
    ALL, REASSIGNED, REOPENED, ESCALATED
}
