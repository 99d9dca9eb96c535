/*
 * Declares the placement REST calls for Retrofit. Each method maps to one path under
 * rest/placement and sends the caller's token in the Auth-Token header. Each returns a Call that
 * does nothing until the caller executes or enqueues it. Calls tied to a cycle take its id as the
 * cycleId query parameter, and registration is the only POST, with its body serialized by the
 * Retrofit instance's converter.
 */
package com.privatra.collpoll.placementv2

import com.privatra.collpoll.placement.dto.PlacementStatus
import com.privatra.collpoll.placementv2.dto.AppliedOpportunityDTO
import com.privatra.collpoll.placementv2.dto.OpportunityDTO
import com.privatra.collpoll.placementv2.dto.PlacementBankDTO
import com.privatra.collpoll.placementv2.dto.PlacementCycleDTO
import com.privatra.collpoll.placementv2.dto.PlacementRegisterBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getOpportunities and getOpportunitiesV2 hit the same v3 path with the same paging, key and cycle
 * parameters. V2 only adds eligibility, which Retrofit leaves out of the URL when it is null.
 */
interface PlacementsApiInterface {


    /**
     * Every return type is a nullable Call, so callers must check for null before executing it.
     */
    @GET("rest/placement/studentBank")
    fun fetchPlacementBank(@Header("Auth-Token") token: String?): Call<ArrayList<PlacementBankDTO>>?

    @GET("rest/placement/allPlacementCycles")
    fun getPlacementCycles(@Header("Auth-Token") token: String?): Call<ArrayList<PlacementCycleDTO>>?


    @GET("rest/placement/v3/opportunities")
    fun getOpportunitiesV2(@Header("Auth-Token") token: String?, @Query("currentPage") currentPage: Int, @Query("perPage") perPage: Int, @Query("key") key: String, @Query("cycleId") cycleId: Int, @Query("eligibility") eligibility: String?): Call<OpportunityDTO?>?


    @GET("rest/placement/myOpportunities")
    fun getMyOpportunities(@Header("Auth-Token") token: String?, @Query("cycleId") cycleId: Int): Call<AppliedOpportunityDTO>?

    @GET("rest/placement/placementStudentStatus")
    fun getPlacementStudentStatus(@Header("Auth-Token") token: String?, @Query("cycleId") cycleId: Int): Call<PlacementStatus>?

    @POST("rest/placement/studentPlacementRegistration")
    fun registerForPlacementCycle(@Header("Auth-Token") token: String?, @Body newLesson: PlacementRegisterBody?): Call<Void>?


    @GET("rest/placement/v3/opportunities")
    fun getOpportunities(@Header("Auth-Token") token: String?, @Query("currentPage") currentPage: Int, @Query("perPage") perPage: Int, @Query("key") key: String, @Query("cycleId") cycleId: Int): Call<OpportunityDTO?>?

}
