/*
 * A Room table row that records one rating prompt.
 */
package com.privatra.collpoll.apprating.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "APP_RATING_RECORD")
class AppRatingRecord {
    var userId: Int? = null
    var feature: RatingFeature? = null
    var isShown: Boolean = false
    var requestId: Int? = null
    var actionTaken: RatingAction? = null
    /**
     * The timestamp is the key, so two records with the same millisecond collide.
     */
    @PrimaryKey
    var timeInMillis: Long = 0L
}
