/*
 * Declares the Retrofit endpoints the quiz screens call: listing quizzes for a class, reading
 * college time info, and a quiz's status, details, questions, marks and per-student results. It
 * also declares the two POST calls that start and submit a quiz. Every method sends the caller's
 * token in the Auth-Token header and only builds a Retrofit Call, so no request goes out until the
 * caller executes or enqueues it. startQuiz and submitQuiz return Call<Void>, so only the HTTP
 * status tells the caller how they went.
 */
package com.privatra.collpoll.quizv2

import com.privatra.collpoll.onlineexam.dto.CollegeInfo
import com.privatra.collpoll.quizv2.dto.FinalSubmitDTO
import com.privatra.collpoll.quizv2.dto.QuizDetailsV2DTO
import com.privatra.collpoll.quizv2.dto.QuizMarksDTO
import com.privatra.collpoll.quizv2.dto.QuizQuestionListDTO
import com.privatra.collpoll.quizv2.dto.QuizStatus
import com.privatra.collpoll.quizv2.dto.QuizV2
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Most read methods return a nullable Call, so callers must null-check before enqueueing;
 * startQuiz and submitQuiz return a non-null Call.
 */
interface QuizV2ApiInterface {

    /**
     * The value passed as quizId fills the {classId} path segment, so callers must pass a class id
     * here whatever the parameter is called.
     */
    @GET("classroomV2/quiz/list/{classId}")
    fun getQuizzes(
        @Header("Auth-Token") token: String?,
        @Path("classId") quizId: Int
    ): Call<List<QuizV2>>?

    @GET("rest/structure/v1/collegeTime")
    fun getCollegeInfo(
        @Header("Auth-Token") token: String?
    ): Call<CollegeInfo>?

    @GET("classroomV2/quiz/{quizId}/status")
    fun getQuizStatus(
        @Header("Auth-Token") token: String?,
        @Path("quizId") quizId: Int
    ): Call<QuizStatus>?

    @GET("classroomV2/quiz/{quizId}/details")
    fun getQuizDetails(
        @Header("Auth-Token") token: String?,
        @Path("quizId") quizId: Int
    ): Call<QuizDetailsV2DTO>?

    @POST("classroomV2/quiz/{quizId}/start")
    fun startQuiz(
        @Header("Auth-Token") token: String?,
        @Path("quizId") quizId: Int
    ): Call<Void>

    /**
     * Questions come back one page at a time, with page and perPage sent as query parameters, e.g.
     * ?page=1&perPage=10; whether pages count from 0 or 1 is not fixed here.
     */
    @GET("classroomV2/quiz/{quizId}/questions/student")
    fun getQuizQuestionsForStudent(
        @Header("Auth-Token") token: String?,
        @Path("quizId") quizId: Int,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int
    ): Call<QuizQuestionListDTO>?

    @GET("classroomV2/quiz/{quizId}/marks")
    fun getQuizResult(
        @Header("Auth-Token") token: String?,
        @Path("quizId") quizId: Int
    ): Call<QuizMarksDTO>?

    @GET("classroomV2/quiz/{quizId}/results/{ukid}")
    fun getQuizResultForStudent(
        @Header("Auth-Token") token: String?,
        @Path("quizId") quizId: Int,
        @Path("ukid") ukid: Int,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int
    ): Call<QuizQuestionListDTO>?

    @POST("classroomV2/quiz/{quizId}/submit")
    fun submitQuiz(
        @Header("Auth-Token") token: String?,
        @Path("quizId") quizId: Int,
        @Body body: FinalSubmitDTO?
    ): Call<Void>
}
