/*
 * Caches feedback form items per service in FEEDBACK_ENTRY. Fetch and delete filter on serviceId,
 * and a null id matches no rows.
 */
package com.privatra.collpoll.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.privatra.collpoll.campushelpcenter.dto.FeedbackFormItem

@Dao
interface FeedbackDao {
    @Query("SELECT * FROM FEEDBACK_ENTRY WHERE serviceId=:serviceId")
    fun fetchAllEntriesForService(
        serviceId: Int?
    ): MutableList<FeedbackFormItem>

    @Insert
    fun insertAllEntries(
        entries: List<FeedbackFormItem>
    )

    @Query("DELETE FROM FEEDBACK_ENTRY")
    fun deleteAllEntries()

    @Query("DELETE FROM FEEDBACK_ENTRY WHERE serviceId=:serviceId")
    fun deleteAllEntriesForService(serviceId: Int?)
}
