/*
 * Retrofit declarations for the asset-management backend. Each method returns an unexecuted Call,
 * which the caller must execute or enqueue. Every method sends the token in the "Auth-Token"
 * header. Write endpoints return Call<Void>, so only the HTTP status is meaningful. Every path
 * begins with "/", so Retrofit resolves it from the host root of the base URL and ignores any path
 * in that URL. Null @Query and @Header values are left out of the request, while a null @Path
 * value makes Retrofit throw when the request is built.
 */
package com.privatra.collpoll.assetmanagement

import com.privatra.collpoll.assetmanagement.dto.AddAssetRequestBody
import com.privatra.collpoll.assetmanagement.dto.AllotmentRequestBody
import com.privatra.collpoll.assetmanagement.dto.AssetCategoryProductDTO
import com.privatra.collpoll.assetmanagement.dto.AssetCondition
import com.privatra.collpoll.assetmanagement.dto.AssetDetail
import com.privatra.collpoll.assetmanagement.dto.AssetMappingDetail
import com.privatra.collpoll.assetmanagement.dto.AssetMeasurementUnit
import com.privatra.collpoll.assetmanagement.dto.AssetProduct
import com.privatra.collpoll.assetmanagement.dto.AssetProductBody
import com.privatra.collpoll.assetmanagement.dto.AssetVendors
import com.privatra.collpoll.assetmanagement.dto.CollegeDepartmentDTO
import com.privatra.collpoll.assetmanagement.dto.MeasurementUnitBody
import com.privatra.collpoll.assetmanagement.dto.ProductAssetDTO
import com.privatra.collpoll.assetmanagement.dto.ReturnRequestBody
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.payments.dto.HostelOption
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AssetManagementApiService {
    /**
     * Fetches one asset by numeric id in the path; a null id fails at request building, not on the
     * server.
     */
    @GET("/asset/{id}")
    fun getAssetDetails(@Header("Auth-Token") authToken: String?, @Path("id") id: Int?): Call<AssetDetail>

    /**
     * Looks up the same AssetDetail by reference string rather than id, sent as the "referenceId"
     * query.
     */
    @GET("/asset/reference")
    fun getAssetDetailsFromCode(@Header("Auth-Token") authToken: String?, @Query("referenceId") code: String?): Call<AssetDetail>

    /**
     * Returns the field mappings for the given id as a list.
     */
    @GET("/asset/getFields/{id}")
    fun getAssetFields(@Header("Auth-Token") authToken: String?, @Path("id") id: Int?): Call<ArrayList<AssetMappingDetail>>

    @GET("/asset/getUnitOfMeasurements")
    fun getAssetMeasurementUnits(@Header("Auth-Token") authToken: String?): Call<ArrayList<AssetMeasurementUnit>>

    @GET("/vendor/getVendor/type")
    fun getAssetVendors(@Header("Auth-Token") authToken: String?): Call<AssetVendors>

    @POST("/asset/addSingleAsset")
    fun addSingleAsset(@Header("Auth-Token") authToken: String?,
                        @Body asset: AddAssetRequestBody?): Call<Void>

    /**
     * A single id goes into the "assetIds" query parameter, and the response body is read as a
     * plain String.
     */
    @GET("/asset/generateQR")
    fun generateQRCode(@Header("Auth-Token") authToken: String?, @Query("assetIds") assetId: Int?): Call<String>

    @GET("/asset/getAssetCategoriesAndProducts")
    fun getAssetCategoriesAndProducts(@Header("Auth-Token") authToken: String?): Call<ArrayList<AssetCategoryProductDTO>>

    @GET("/asset/getProductDetail/{id}")
    fun getProductDetails(@Header("Auth-Token") authToken: String?, @Path("id") id: Int?): Call<AssetProduct>

    @GET("/asset/get/condition")
    fun getAssetConditions(@Header("Auth-Token") authToken: String?): Call<ArrayList<AssetCondition>>

    /**
     * Both user-type arguments go under the same "userType" name, so Retrofit sends the parameter
     * twice; either is dropped if null. numberOfRows and offset page through the results, and
     * searchString filters them.
     */
    @GET("/rest/users/list")
    fun getMembers(@Header("Auth-Token") authToken: String?,
                   @Query("numberOfRows") rows: Int?,
                   @Query("offset") offset: Int?,
                   @Query("searchString") searchKey: String?,
                   @Query("userType") userType1: String?,
                   @Query("userType") userType2: String?): Call<ArrayList<UserCard>>

    /**
     * Takes a college id in the path, not an asset id.
     */
    @GET("/rest/service/colleges/{id}/departments")
    fun getDepartments(@Header("Auth-Token") authToken: String?, @Path("id") id: Int?): Call<CollegeDepartmentDTO>

    @POST("/asset/add/allotment")
    fun addAllotment(@Header("Auth-Token") authToken: String?,
                       @Body allotmentRequestBody: AllotmentRequestBody?): Call<Void>

    /**
     * Paged: page and perPage select the window, and key is an optional search term omitted when
     * null.
     */
    @GET("/asset/getProductAssets/{id}")
    fun getProductAssets(@Header("Auth-Token") authToken: String?,
                         @Path("id") id: Int?,
                         @Query("page") page: Int?,
                         @Query("perPage") perPage: Int?,
                         @Query("key") key: String?): Call<ProductAssetDTO>

    @GET("/rest/infrastructure/hostel")
    fun getHostels(@Header("Auth-Token") authToken: String?): Call<ArrayList<HostelOption>>

    /**
     * The only PUT here; the return details travel in the JSON body.
     */
    @PUT("/asset/return")
    fun returnAsset(@Header("Auth-Token") authToken: String?,
                      @Body returnRequestBody: ReturnRequestBody?): Call<Void>

    /**
     * Sends a list of products in one request body, so several are added per call.
     */
    @POST("/asset/addAssetProducts")
    fun addAssetProducts(@Header("Auth-Token") authToken: String?,
                         @Body assetProducts: ArrayList<AssetProductBody>?): Call<Void>

    /**
     * Sends a batch of measurement units as one list body.
     */
    @POST("/asset/addUnitOfMeasurement")
    fun addAssetMeasurementUnits(@Header("Auth-Token") authToken: String?,
                           @Body measurementUnits: ArrayList<MeasurementUnitBody>?): Call<Void>
}
