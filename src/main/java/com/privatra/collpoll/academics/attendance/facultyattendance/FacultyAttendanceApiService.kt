/*
 * Retrofit interface that sends a PUT to the staff-attendance face-match endpoint, carrying the
 * auth token header and an already-encoded resource query, and returns the match result as
 * FaceMatchInfo.
 */
package com.privatra.collpoll.academics.attendance.facultyattendance

import com.privatra.collpoll.academics.attendance.facultyattendance.dto.FaceMatchInfo

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

interface FacultyAttendanceApiService {

    @PUT("rest/staffAttendance/matchFace")
    fun matchFace(@Header("Auth-Token") token: String?,
                  @Query(value = "resource", encoded = true) resource: String?)
            : Call<FaceMatchInfo>

}
