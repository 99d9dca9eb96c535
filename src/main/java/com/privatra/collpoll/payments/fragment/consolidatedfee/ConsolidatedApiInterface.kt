/*
 * Declares the Retrofit endpoints for consolidated fees: transport and hostel fees, hostel
 * selection and unselection, dues, settings and academic fee details. Every call sends the token
 * in the Auth-Token header and returns a Call that the caller must enqueue or execute.
 */
package com.privatra.collpoll.payments.fragment.consolidatedfee

import androidx.annotation.Keep
import com.privatra.collpoll.payments.fragment.hostelfee.HostelFeeResponse
import com.privatra.collpoll.paymentsv2.dto.AcademicFeeV2
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import consolidated.ConsolidatedConfig
import consolidated.ConsolidatedDues
import transport.TransportFeeResponse

interface ConsolidatedApiInterface {

    @GET("/api/consolidated/v2/student/transportFee/{ukid}")
    fun fetchTransportFee(@Path("ukid") ukid: Int, @Header("Auth-Token") authToken: String): Call<TransportFeeResponse>

    @GET("/api/consolidated/v2/student/hostelFee/{ukid}")
    fun fetchHostelFee(@Path("ukid") ukid: Int, @Header("Auth-Token") authToken: String): Call<HostelFeeResponse>

    /**
     * Identifies the student by path, whereas selectHostel below sends both ids as query
     * parameters. The body type is Void, so only the status matters.
     */
    @PUT("/api/consolidated/v2/student/hostelFee/unselectHostel/{ukid}")
    fun unselectHostel(@Path("ukid") ukid: Int, @Header("Auth-Token") authToken: String): Call<Void?>

    @GET("/api/consolidated/v2/dues/{ukid}")
    fun fetchDues(@Path("ukid") ukid: Int, @Header("Auth-Token") authToken: String): Call<ConsolidatedDues?>

    /**
     * Takes no student id and returns the same ConsolidatedConfig type that
     * ConsolidateDetailActivity reads from its intent.
     */
    @GET("/api/consolidated/v2/settings/")
    fun fetchSettings(@Header("Auth-Token") authToken: String): Call<ConsolidatedConfig?>

    @PUT("/api/consolidated/v2/student/hostelFee/selectHostel")
    fun selectHostel(@Query("optionId")optionId: Int, @Query("ukid")ukid: Int, @Header("Auth-Token") authToken: String): Call<Void?>

    @Keep
    data class RouteSelectedModel(
        val optionId: Int,
        val studentUkid: Int,
        private val selectionType: String = "SELF"
    )

    @GET("/api/academicFee/v2/student/studentFees/details")
    fun fetchAcademicFee(@Header("Auth-Token") authToken: String): Call<AcademicFeeV2>
}
