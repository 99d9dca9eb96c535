/*
 * Retrofit endpoints for the student exam flow: listing assessments, fetching an answer sheet,
 * reading college time info, submitting a sheet and recording an exam's start time. Each call
 * sends the token in the Auth-Token header, and paths are resolved against the Retrofit instance's
 * base URL.
 */
package com.privatra.collpoll.onlineexam

import com.privatra.collpoll.onlineexam.dto.AnswerSheetDTO
import com.privatra.collpoll.onlineexam.dto.AssessmentDTO
import com.privatra.collpoll.onlineexam.dto.CollegeInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface OnlineExamApiInterface {
    @GET("rest/ems/student/assessments")
    fun getAssessments(@Header("Auth-Token") token: String?): Call<AssessmentDTO?>?

    @GET("rest/ems/student/assessments/{examId}/answerSheet")
    fun getAnswerSheet(@Header("Auth-Token") token: String?, @Path("examId") examId: Int): Call<AnswerSheetDTO>?

    @GET("rest/structure/v1/collegeTime")
    fun getCollegeInfo(@Header("Auth-Token") token: String?): Call<CollegeInfo?>?

    @PUT("rest/ems/student/answerSheet/{answerSheetId}/submit")
    fun submitAnswerSheet(@Header("Auth-Token") token: String?, @Path("answerSheetId") answerSheetId: Int): Call<Void?>?

    @POST("rest/ems/student/assessments/{examId}/startTime")
    fun sendStartTime(@Header("Auth-Token") token: String?, @Path("examId") examId: Int): Call<Void?>
}
