/*
 * Declares the Retrofit calls for the help-centre flow: list service desks, load one service's
 * form details, and post a filled request either for the caller or on behalf of others. Every call
 * sends the token in the Auth-Token header and returns an unexecuted Call that the caller must
 * enqueue or execute.
 */
package com.privatra.collpoll.campushelpcenterv2

import com.privatra.collpoll.campushelpcenter.dto.CHCRequestBody
import com.privatra.collpoll.campushelpcenter.dto.ServiceCard
import com.privatra.collpoll.campushelpcenter.dto.ServiceDetail
import com.privatra.collpoll.campushelpcenterv2.dto.CHCRequestInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ChcV2ApiInterface {

    @GET("rest/campusHelpCentre/services/v3")
    fun getServiceDesks(@Header("Auth-Token") token: String?): Call<ArrayList<ServiceCard>>

    /**
     * The serviceId argument fills the {serviceId} path segment, so the form details come back for
     * that one service.
     */
    @GET("rest/campusHelpCentre/services/{serviceId}/formDetails")
    fun getServiceDetails(@Header("Auth-Token") token: String?, @Path("serviceId") serviceId: Int?): Call<ServiceDetail>

    @POST("rest/campusHelpCentre/requests/v2")
    fun postServiceDetails(@Header("Auth-Token") token: String?, @Body body: CHCRequestBody): Call<CHCRequestInfo>

    @POST("rest/campusHelpCentre/requests/others")
    fun postServiceDetailsForOthers(@Header("Auth-Token") token: String?, @Body body: CHCRequestBody): Call<CHCRequestInfo>
}
