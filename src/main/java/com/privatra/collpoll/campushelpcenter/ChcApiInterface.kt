/*
 * Declares the Retrofit calls for the campus help centre: loading a service's form details,
 * sending feedback, cancelling a request, and reopening one either by a query id or by a
 * caller-given URL. Each call takes the session token as an Auth-Token header and returns a Call
 * that the caller must enqueue or execute.
 */
package com.privatra.collpoll.campushelpcenter

import com.privatra.collpoll.campushelpcenter.dto.CancelRequestBody
import com.privatra.collpoll.campushelpcenter.dto.FeedbackRequestBody
import com.privatra.collpoll.campushelpcenter.dto.ServiceDetail

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ChcApiInterface {

    @GET("rest/campusHelpCentre/services/{serviceId}/formDetails")
    fun getFromDetails(@Header("Auth-Token") authToken: String?, @Path("serviceId") serviceId: Int?): Call<ServiceDetail>

    @POST("rest/campusHelpCentre/giveFeedback")
    fun submitFeedback(@Header("Auth-Token") authToken: String?, @Body body: FeedbackRequestBody): Call<Void>

    @POST("rest/campusHelpCentre/service/cancelRequest/v2")
    fun cancelRequest(@Header("Auth-Token") authToken: String?, @Body body: CancelRequestBody): Call<Void>

    @PUT("rest/campusHelpCentre/request/reopen")
    @Headers("Content-Type:application/json")
    fun reopenRequest(@Header("Auth-Token") authToken: String?, @Query("requestId") requestId: Int, @Body paymentDetailsDTO: RequestBody): Call<Void>

    @PUT()
    @Headers("Content-Type:application/json")
    fun reopenRequestV2(@Header("Auth-Token") authToken: String?, @Url url: String, @Body paymentDetailsDTO: RequestBody): Call<Void>
}
