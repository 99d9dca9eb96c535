/*
 * Retrofit endpoints of the leave console: the college's leave calendars, a page of the leave
 * requests the user handles in a role (recipient), one request with its dates, and the decision
 * on a request's dates. Each call sends the token in the Auth-Token header.
 */
package com.privatra.collpoll.leaveconsole

import com.privatra.collpoll.leaveconsole.dto.LeaveApprovalRequestBody
import com.privatra.collpoll.leaveconsole.dto.LeaveCalendar
import com.privatra.collpoll.leaveconsole.dto.LeaveHistoryDTO
import com.privatra.collpoll.leaveconsole.dto.LeaveRequestDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LeaveConsoleApiInterface {

    @GET("rest/leave/calendars")
    fun getLeaveCalendars(@Header("Auth-Token") token: String?): Call<ArrayList<LeaveCalendar>>

    /**
     * Dates are yyyy-MM-dd; a null status or search leaves that filter out. Pages count from 1.
     */
    @GET("rest/leave/requests")
    fun getLeaveRequests(
        @Header("Auth-Token") token: String?,
        @Query("recipient") recipient: String,
        @Query("calendarId") calendarId: Int?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("status") status: String?,
        @Query("search") search: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<LeaveHistoryDTO>

    @GET("rest/leave/requests/{requestId}")
    fun getLeaveRequest(
        @Header("Auth-Token") token: String?,
        @Path("requestId") requestId: Int,
        @Query("ukid") ukid: Int?,
        @Query("recipient") recipient: String
    ): Call<LeaveRequestDTO>

    /**
     * Each date of the body carries its own decision; the reason applies to all of them.
     */
    @PUT("rest/leave/requests/{requestId}/approval")
    fun submitApproval(
        @Header("Auth-Token") token: String?,
        @Path("requestId") requestId: Int,
        @Body body: LeaveApprovalRequestBody
    ): Call<Void>
}
