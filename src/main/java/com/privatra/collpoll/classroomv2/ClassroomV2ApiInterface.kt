/*
 * Declares the Retrofit endpoints for classroom resources, sessions, modules, assignments,
 * outcomes and meetings. Retrofit generates the implementation. Every method takes the caller's
 * token in the "Auth-Token" header and returns an unexecuted Call, so the caller chooses between
 * synchronous and enqueued execution. Path and query values are plain Ints or Strings, and request
 * bodies go through the converter configured on the Retrofit instance.
 */
package com.privatra.collpoll.classroomv2

import com.privatra.collpoll.classroom.dto.ClassAssignment
import com.privatra.collpoll.classroom.dto.ClassroomResource
import com.privatra.collpoll.classroom.dto.CourseDetails
import com.privatra.collpoll.classroom.dto.TopicLevelOutcome
import com.privatra.collpoll.classroomv2.dto.CancelSessionDTO
import com.privatra.collpoll.classroomv2.dto.CourseModuleDTO
import com.privatra.collpoll.classroomv2.dto.GroupSubmissionsDTO
import com.privatra.collpoll.classroomv2.dto.SessionDetailDTO
import com.privatra.collpoll.classroomv2.faculty.dto.CreateSessionBody
import com.privatra.collpoll.classroomv2.faculty.dto.SessionResponse
import com.privatra.collpoll.classroomv2.faculty.dto.SessionSlotDTO
import com.privatra.collpoll.classroomv2.faculty.dto.ZoomMeetingDTO
import com.privatra.collpoll.classroomv2.faculty.dto.ZoomRequestBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ClassroomV2ApiInterface {

    /**
     * The class is chosen with a query parameter here, while most other class endpoints put the id
     * in the path.
     */
    @GET("rest/classroomV2/resources")
    fun getClassroomResources(
        @Header("Auth-Token") token: String?,
        @Query("classId") classId: Int
    ): Call<List<ClassroomResource>>

    @GET("rest/classroomV2/class/{courseId}/module")
    fun getModules(@Header("Auth-Token") token: String?, @Path("courseId") courseId: Int): Call<List<CourseModuleDTO>>

    @GET("rest/classroomV2/class/{courseId}/sessions/{sessionId}")
    fun getSessionDetails(
        @Header("Auth-Token") token: String?,
        @Path("courseId") courseId: Int,
        @Path("sessionId") sessionId: Int
    ): Call<SessionDetailDTO>

    @GET("rest/classroomV2/class/{courseId}/slots/unMapped")
    fun getAvailableSlots(
        @Header("Auth-Token") token: String?,
        @Path("courseId") courseId: Int
    ): Call<List<SessionSlotDTO>>

    @POST("rest/classroomV2/module/{courseId}/session")
    fun createSession(
        @Header("Auth-Token") token: String?,
        @Path("courseId") courseId: Int,
        @Body body: CreateSessionBody
    ): Call<SessionResponse>

    /**
     * The completion status travels as a query parameter; the Void result means only the HTTP
     * outcome matters to callers.
     */
    @PUT("rest/classroomV2/session/{sessionId}/completion?")
    fun markAsCompleted(
        @Header("Auth-Token") token: String?,
        @Path("sessionId") sessionId: Int,
        @Query("status") status: String
    ): Call<Void>

    @GET("rest/obe/{courseId}/topicLevelOutcome")
    fun getTLOs(
        @Header("Auth-Token") token: String?,
        @Path("courseId") courseId: Int
    ): Call<List<TopicLevelOutcome>>

    @GET("rest/assignments/v1/{assignmentId}/submissionsV2")
    fun assignmentSubmissions(
        @Header("Auth-Token") token: String?,
        @Path("assignmentId") assignmentId: Int
    ): Call<GroupSubmissionsDTO>

    /**
     * The faculty and student variants take the same two query parameters and return the same
     * ClassAssignment type, so the caller picks one by role.
     */
    @GET("rest/assignments/v1/getFacultyAssignmentDetails?")
    fun facultyAssignmentDetails(
        @Header("Auth-Token") token: String?, @Query("classId") classId: Int, @Query("assignmentId") assignmentId: Int
    ): Call<ClassAssignment>

    @GET("rest/assignments/v1/getStudentAssignmentDetails?")
    fun studentAssignmentDetails(
        @Header("Auth-Token") token: String?, @Query("classId") classId: Int, @Query("assignmentId") assignmentId: Int
    ): Call<ClassAssignment>

    /**
     * The class id goes in the query and the sessions in the body, so several sessions can be
     * cancelled in one request.
     */
    @PUT("rest/classroomV2/sessions/cancel")
    fun cancelSession(
        @Header("Auth-Token") token: String?,
        @Query("classId") classId: Int,
        @Body data: ArrayList<CancelSessionDTO>
    ): Call<Void>

    @GET("rest/classes/v1/classroom")
    fun getCourseGroups(@Header("Auth-Token") token: String?): Call<List<CourseDetails>>

    @HTTP(method = "DELETE", path = "rest/classroomV2/resources/{classId}", hasBody = true)
    fun deleteClassroomResource(
        @Header("Auth-Token") token: String?, @Body payload: RequestBody,
        @Path("classId") classId: Int
    ): Call<Void>

    /**
     * Posts the request body and returns the meeting details parsed into ZoomMeetingDTO.
     */
    @POST("rest/zoom/meetings")
    fun fetchZoomMeeting(
        @Header("Auth-Token") token: String?,
        @Body body: ZoomRequestBody
    ): Call<ZoomMeetingDTO>
}
