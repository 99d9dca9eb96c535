/*
 * Retrofit endpoints for student test results and overall attendance, each authenticated through
 * the Auth-Token header.
 */
package com.privatra.collpoll.academics.studentacademics

import com.privatra.collpoll.academics.studentacademics.dto.TestResultV2
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AcademicsV2ApiInterface {

    /**
     * Returns the results list for one term course and one student ukid.
     */
    @GET("rest/examinationManagement/termCourseResult?")
    fun getTestResults(@Header("Auth-Token") token: String?,
                    @Query("termCourseId") termCourseId : Int,
                    @Query("ukid") ukid: Int): Call<List<TestResultV2>>

    /**
     * The response body is declared Void, so callers get only the status.
     */
    @GET("rest/attendance/v3/overallAttendance")
    fun getOverallAttendance(@Header("Auth-Token") token: String?,
                    @Query("studentUkid") studentUkid : Int): Call<Void>
}
