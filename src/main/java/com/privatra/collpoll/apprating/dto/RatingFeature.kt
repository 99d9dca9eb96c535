/*
 * Enumerates the features a rating record can refer to.
 */
package com.privatra.collpoll.apprating.dto

enum class RatingFeature {
    CHC,
    CLASSROOM,
    EXAM
}
