/*
 * Declares the Retrofit endpoints for payments, academic fees, instalments, order financing
 * sub-resources, offline payment proofs and fee options. Every method sends the session token in
 * the Auth-Token header and returns an unstarted Call, which the caller must execute or enqueue.
 * Paths begin with a slash, so Retrofit resolves them from the host root of the base URL and drops
 * any path the base URL has. Several calls come as legacy and V2 pairs that share request and
 * response types but differ in path, and in whether the order id is a path segment or a query
 * parameter.
 */
package com.privatra.collpoll.payments

import com.privatra.collpoll.offlinepaymentproof.dto.OfflinePaymentBody
import com.privatra.collpoll.offlinepaymentproof.dto.OfflinePaymentProofDTO
import com.privatra.collpoll.payments.dto.AcademicFeeHistory
import com.privatra.collpoll.payments.dto.CostCenterForm
import com.privatra.collpoll.payments.dto.FeeDynamicComponent
import com.privatra.collpoll.payments.dto.FeeDynamicOptionHostel
import com.privatra.collpoll.payments.dto.FeeDynamicOptionTransport
import com.privatra.collpoll.payments.dto.GrayQuestResponse
import com.privatra.collpoll.payments.dto.InstalmentOrderInfo
import com.privatra.collpoll.payments.dto.InstalmentPlanDetails
import com.privatra.collpoll.payments.dto.InstalmentRequestBody
import com.privatra.collpoll.payments.dto.UserDue
import com.privatra.collpoll.payments.dto.UserProfile
import com.privatra.collpoll.placementv2.dto.GatewayInfoBody

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentsApiInterface {

    /**
     * The parameter named formDetails fills the {orderId} path segment.
     */
    @GET("/rest/payments/orders/V2/{orderId}")
    fun fetchGateways(
        @Header("Auth-Token") authToken: String?,
        @Path("orderId") formDetails: Long
    ): Call<CostCenterForm>

    /**
     * Sends the chosen gateway in the request body via PUT and returns the refreshed order form.
     */
    @PUT("/rest/payments/orders/paymentGateway/V2")
    fun fetchGatewayInfo(
        @Header("Auth-Token") authToken: String?,
        @Body gatewayInfoBody: GatewayInfoBody
    ): Call<CostCenterForm>

    @GET("/rest/duesManagement/getUserDues")
    fun getUserDues(@Header("Auth-Token") authToken: String?): Call<UserDue>

    /**
     * formDetails supplies the order id in the path, and the response is read as a UserProfile.
     */
    @GET("/rest/payments/orders/{orderId}/grayquest")
    fun fetchGrayQuestInfo(
        @Header("Auth-Token") authToken: String?,
        @Path("orderId") formDetails: Long
    ): Call<UserProfile>

    @GET("/rest/payments/paymentGatewayForm/{orderId}")
    fun getPaymentGatewayForm(
        @Header("Auth-Token") authToken: String?,
        @Path("orderId") orderId: Long
    ): Call<CostCenterForm>

    /**
     * Legacy fee history. The V2 counterpart below returns the same list type from the academicFee
     * v2 path.
     */
    @GET("/rest/fees/studentFees/payments")
    fun getAcademicFeeHistory(@Header("Auth-Token") authToken: String?): Call<ArrayList<AcademicFeeHistory?>>

    @GET("/api/academicFee/v2/student/studentFees/payments")
    fun getAcademicFeeV2History(@Header("Auth-Token") authToken: String?): Call<ArrayList<AcademicFeeHistory?>>
    /**
     * The legacy and V2 instalment orders take the same body and response types; only the path
     * differs.
     */
    @POST("/rest/fees/studentFees/payment")
    fun placeInstalmentOrder(
        @Header("Auth-Token") authToken: String?,
        @Body instalmentRequestBody: InstalmentRequestBody
    ):
            Call<InstalmentOrderInfo>
    @POST("/api/academicFee/v2/student/payment")
    fun placeInstalmentOrderV2(
        @Header("Auth-Token") authToken: String?,
        @Body instalmentRequestBody: InstalmentRequestBody
    ):
            Call<InstalmentOrderInfo>
    @POST("/rest/payments/orders/{orderId}/grayquest/application")
    fun fetchGrayQuestUrl(
        @Header("Auth-Token") authToken: String?,
        @Path("orderId") formDetails: Long
    ): Call<GrayQuestResponse>

    /**
     * Name and phone are sent as query parameters, which Retrofit URL-encodes. Call<Void> means
     * success is judged by HTTP status alone.
     */
    @POST("/rest/payments/orders/{orderId}/grayquest/account")
    fun createGrayQuestAccount(
        @Header("Auth-Token") authToken: String?,
        @Path("orderId") formDetails: Long,
        @Query("name") name: String,
        @Query("phone") number: String
    ): Call<Void>

    /**
     * The entity filter is fixed in the relative URL, so every request asks only for fee_payment
     * proofs.
     */
    @GET("/rest/payments/offlineProof?entity=fee_payment")
    fun fetchPaymentProofs(
        @Header("Auth-Token") authToken: String?
    ): Call<OfflinePaymentProofDTO>

    @DELETE("/rest/payments/offlineProof/{proofId}")
    fun deleteOfflineProof(
        @Header("Auth-Token") authToken: String?,
        @Path("proofId") proofId: Int
    ): Call<Void>

    // For loading gateway information on Academic Fee tab
    @GET("/api/academicFee/v2/payment/order")
    fun fetchGatewaysV2(
        @Header("Auth-Token") authToken: String?,
        @Query("orderId") orderId: Long
    ): Call<CostCenterForm>

    // For loading gateway form on Academic Fee tab
    @GET("/api/academicFee/v2/payment/paymentGatewayForm")
    fun getPaymentGatewayFormV2(
        @Header("Auth-Token") authToken: String?,
        @Query("orderId") orderId: Long
    ): Call<CostCenterForm>

    // For updating gateway information on Academic Fee tab
    @PUT("/api/academicFee/v2/payment/orders/paymentGateway")
    fun fetchGatewayInfoV2(
        @Header("Auth-Token") authToken: String?,
        @Body gatewayInfoBody: GatewayInfoBody
    ): Call<CostCenterForm>
    /**
     * The plan id is an Int path segment, and this path has no /rest or /api prefix.
     */
    @GET("/fees/v2/instalments/currentPlan/{planId}")
    fun getInstalmentPlanDetails(
        @Header("Auth-Token") authToken: String?,
        @Path("planId") planId: Int
    ): Call<InstalmentPlanDetails>

    /**
     * The trailing slash is part of the path. The student is sent as studentUkid, whereas
     * getTransportOptions names its id parameter ukid.
     */
    @GET("/hostelFee/hostelOptionsForUkid/")
    fun getHostelOptions(
        @Header("Auth-Token") authToken: String?,
        @Query("policyId") policyId: Int,
        @Query("studentUkid") studentUkid: Int
    ): Call<FeeDynamicOptionHostel>

    @GET("/transport/transportOptions")
    fun getTransportOptions(
        @Header("Auth-Token") authToken: String?,
        @Query("policyId") policyId: Int,
        @Query("ukid") ukid: Int
    ): Call<FeeDynamicOptionTransport>

    /**
     * The fee id goes as the studentFeeId query parameter and the components as the request body;
     * no response body is read.
     */
    @PUT("/fees/v2/studentFee/dynamicComponents/create")
    fun saveFeeConfiguration(
        @Header("Auth-Token") authToken: String?,
        @Query("studentFeeId") feeId: Int,
        @Body feeDynamicComponent: FeeDynamicComponent
    ): Call<Void>

    /**
     * Uploads proof details as the request body. It pairs with fetchPaymentProofs, which lists
     * proofs, and deleteOfflineProof, which removes one by its integer id.
     */
    @POST("/rest/payments/offlineProof")
    fun submitOfflineProof(
        @Header("Auth-Token") authToken: String?,
        @Body offlinePaymentBody: OfflinePaymentBody
    ): Call<Void>
}
