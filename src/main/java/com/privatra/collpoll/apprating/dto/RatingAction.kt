/*
 * Enumerates the actions stored with a rating record.
 */
package com.privatra.collpoll.apprating.dto

enum class RatingAction {
    RATE,
    NOT_NOW,
    DISMISS,
    SUPPORT
}
