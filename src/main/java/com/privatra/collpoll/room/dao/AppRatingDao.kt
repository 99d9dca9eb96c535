package com.privatra.collpoll.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.privatra.collpoll.apprating.dto.AppRatingRecord

@Dao
interface AppRatingDao {
    /**
     * When a single object is returned, Room takes the first row of this descending order, the
     * latest action. A null userId never matches with "=".
     */
    @Query("SELECT * FROM APP_RATING_RECORD WHERE feature=:feature AND userId=:userId ORDER BY timeInMillis DESC")
    fun fetchLastActionTaken(
        feature: String,
        userId: Int?
    ): AppRatingRecord

    /**
     * A conflicting entry is dropped and the existing row stays.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertEntry(
        entry: AppRatingRecord
    )

    @Query("DELETE FROM APP_RATING_RECORD")
    fun deleteAllEntries()

    @Query("DELETE FROM APP_RATING_RECORD WHERE userId=:userId")
    fun deleteAllEntriesForRequest(userId: Int?)
}
