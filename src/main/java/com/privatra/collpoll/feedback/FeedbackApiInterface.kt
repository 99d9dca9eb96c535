/*
 * Declares the Retrofit calls behind the student feedback screens; every method returns an
 * unexecuted Call that the caller must enqueue or execute, and each request sends the token in an
 * Auth-Token header. Sessions are listed first; a session id then scopes the course list and,
 * together with a course-faculty template id, one template. Saving and submitting a template are
 * keyed by its student template status id instead.
 */
package com.privatra.collpoll.feedback

import com.privatra.collpoll.feedback.dto.FeedbackCourse
import com.privatra.collpoll.feedback.dto.FeedbackSession
import com.privatra.collpoll.feedback.dto.FeedbackTemplateDetail
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

interface FeedbackApiInterface {

    @GET("/feedback/student/sessions")
    fun getSessions(@Header("Auth-Token") authToken: String?): Call<ArrayList<FeedbackSession>>

    @GET("/feedback/student/courses")
    fun getCourses(@Header("Auth-Token") authToken: String?, @Query("sessionId") sessionId: Int): Call<ArrayList<FeedbackCourse>>

    @GET("/feedback/student/template")
    fun getCourseFacultyTemplate(
        @Header("Auth-Token") authToken: String?,
        @Query("sessionId") sessionId: Int,
        @Query("courseFacultyTemplateId") courseFacultyTemplateId: Int
    ): Call<FeedbackTemplateDetail>

    /**
     * The PUT body carries the whole template detail, answers included; the response is a Call of
     * Void, so only the HTTP status matters.
     */
    @PUT("/feedback/student/template/response")
    fun saveFeedback(
        @Header("Auth-Token") authToken: String?,
        @Query("studentTemplateStatusId") templateStatusId: Int,
        @Body feedbackTemplateDetail: FeedbackTemplateDetail?
    ): Call<Void>

    /**
     * Submits all feedback for the given session at once, separately from the per-template submit
     * below.
     */
    @PUT("/feedback/student/session/submit")
    fun submitSession(@Header("Auth-Token") authToken: String?, @Query("sessionId") sessionId: Int): Call<Void>

    @PUT("/feedback/student/template/submit")
    fun submitFeedback(
        @Header("Auth-Token") authToken: String?,
        @Query("studentTemplateStatusId") templateStatusId: Int
    ): Call<Void>

}
