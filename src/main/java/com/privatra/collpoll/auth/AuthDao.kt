/*
 * Room queries for the COLLEGE_DETAIL table: read every row, insert a list of rows, or delete them
 * all.
 */
package com.privatra.collpoll.auth

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.privatra.collpoll.auth.support.dto.CollegeDetail

@Dao
interface AuthDao {

    @Query("SELECT * FROM COLLEGE_DETAIL")
    fun fetchAllEntries(): List<CollegeDetail>

    @Insert
    fun insertAllEntries(colleges: List<CollegeDetail>)

    @Query("DELETE FROM COLLEGE_DETAIL")
    fun deleteAllEntries()

}
