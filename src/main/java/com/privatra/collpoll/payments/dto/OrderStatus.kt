/*
 * Enumerates five order states; each constant's name() is its lowercase, underscored spelling.
 */
package com.privatra.collpoll.payments.dto

enum class OrderStatus {
    initialised,
    aborted,
    under_review,
    approved,
    rejected
}
