/*
 * Retrofit declaration of the grade-sheet endpoint: examId and ukid fill the URL path, the token
 * goes in the Auth-Token header, and string keys map to GradeSheetDTO lists.
 */
package com.privatra.collpoll.academics.studentacademics

import com.privatra.collpoll.academics.studentacademics.dto.GradeSheetDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface StudentAcademicsApiInterface {
    @GET("/termResults/gradesheet/{examId}/{ukid}")
    fun getGradeSheets(@Header("Auth-Token") token: String?, @Path("examId") examId: Int, @Path("ukid") ukid: Int): Call<Map<String, ArrayList<GradeSheetDTO>>>
}
