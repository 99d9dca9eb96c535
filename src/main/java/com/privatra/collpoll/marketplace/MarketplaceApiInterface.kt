/*
 * Declares the Retrofit endpoints for the marketplace: placing and listing orders, changing order
 * status and item availability, and browsing shops, categories, items and search results. Each
 * method returns an unexecuted Call that the caller must enqueue or execute, and every request
 * carries the caller's token in the Auth-Token header. Several methods share one path and differ
 * only in which query parameters they send. Retrofit leaves a query parameter out of the URL when
 * its argument is null, so nullable arguments act as optional filters.
 */
package com.privatra.collpoll.marketplace

import com.privatra.collpoll.marketplace.dto.MarketplaceMetadata
import com.privatra.collpoll.marketplace.dto.MarketplaceOrder
import com.privatra.collpoll.marketplace.dto.MarketplaceOrderDTO
import com.privatra.collpoll.marketplace.dto.MarketplaceOrderHistory
import com.privatra.collpoll.marketplace.dto.MarketplaceSearchResult
import com.privatra.collpoll.marketplace.dto.MarketplaceShopCategory
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.marketplace.dto.MarketplaceVendorType
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.dto.WalletRequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MarketplaceApiInterface {

    /**
     * Returns Call<Void>, so the HTTP status is the only result. The order itself travels as the
     * JSON-serialized WalletRequestBody.
     */
    @POST("/marketplace/order")
    fun placeOrder(@Header("Auth-Token") token: String?,
                   @Body body: WalletRequestBody?): Call<Void>

    /**
     * The Kotlin names differ from the wire names: pendingOffset is sent as currentPage and offset
     * as perPage. offset and statusList are non-null, so they are always in the URL.
     */
    @GET("/marketplace/orders/console")
    fun getAdminOrders(@Header("Auth-Token") token: String?,
                       @Query("shopIds") shopId: Int?,
                       @Query("date") selectedDate: String?,
                       @Query("currentPage") pendingOffset: Int?,
                       @Query("perPage") offset: Int,
                       @Query("statusList") statusList: String): Call<MarketplaceOrderDTO>

    /**
     * A null status drops the status filter from the query.
     */
    @GET("/marketplace/order/history")
    fun getStudentOrderHistory(@Header("Auth-Token") token: String?,
                               @Query("status") status: String?): Call<ArrayList<MarketplaceOrderHistory>>

    /**
     * orderId is substituted into the {orderId} path segment rather than sent as a query.
     */
    @GET("/marketplace/order/{orderId}")
    fun getOrderDetails(@Header("Auth-Token") token: String?,
                        @Path("orderId") orderId: Int): Call<MarketplaceOrderHistory>


    /**
     * Shares its path with updateOrderStatusViaQR. This variant sends an explicit status and
     * ignores the response body.
     */
    @PUT("/marketplace/update/status")
    fun updateOrderStatus(@Header("Auth-Token") token: String?,
                          @Query("orderId") orderId: Int?,
                          @Query("status") status: String?,
                          @Query("qrScanned") qrScanned: Boolean): Call<Void>

    /**
     * Sends no status parameter and parses the response body as a MarketplaceOrder.
     */
    @PUT("/marketplace/update/status")
    fun updateOrderStatusViaQR(@Header("Auth-Token") token: String?,
                          @Query("orderId") orderId: Int?,
                          @Query("qrScanned") qrScanned: Boolean): Call<MarketplaceOrder>

    /**
     * isActive is a String rather than a Boolean, so the caller controls its textual form.
     * MarketplaceApiService.updateItemAvailability builds the same request through Volley.
     */
    @PUT("/marketplace/update/itemAvailability")
    fun updateItemAvailability(@Header("Auth-Token") token: String?,
                               @Query("itemId") itemId: Int?,
                               @Query("isActive") isActive: String?): Call<Void>


    @GET("/marketplace/shop/items")
    fun getAdminItems(@Header("Auth-Token") token: String?,
                      @Query("shopId") shopId: Int?): Call<ArrayList<VendorShopItem>>

    @GET("/marketplace/admin/shops")
    fun getAdminShops(@Header("Auth-Token") token: String?): Call<ArrayList<MarketplaceVendor>>

    @GET("/marketplace/shopCategory")
    fun getShopCategory(@Header("Auth-Token") token: String?,
                        @Query("shopId") shopId: Int?): Call<ArrayList<MarketplaceShopCategory>>

    /**
     * The parameter named shopId is sent as vendorId.
     */
    @GET("/marketplace/getVendorCategory")
    fun getVendorCategory(@Header("Auth-Token") token: String?,
                          @Query("vendorId") shopId: Int?): Call<ArrayList<MarketplaceShopCategory>>


    /**
     * Same search path as getShopListings and getMarketPlaceListings. Here the itemOnly flag
     * narrows the search.
     */
    @GET("/marketplace/searchMP")
    fun getItemListings(@Header("Auth-Token") token: String?, @Query("key") key: String?, @Query("itemOnly") itemOnly: String?): Call<MarketplaceSearchResult>


    @GET("/marketplace/type")
    fun getVendorTypes(@Header("Auth-Token") token: String?): Call<ArrayList<MarketplaceVendorType>>

    /**
     * Shares /marketplace/shops with getVendorsForQuery, which filters by typeId and searchKey
     * instead of vendorId.
     */
    @GET("/marketplace/shops")
    fun getVendors(@Header("Auth-Token") token: String?,
                   @Query("vendorId") vendorId: Int?): Call<ArrayList<MarketplaceVendor>>

    @GET("/marketplace/shops")
    fun getVendorsForQuery(@Header("Auth-Token") token: String?,
                           @Query("typeId") typeId: Int?,
                           @Query("searchKey") searchKey: String?): Call<ArrayList<MarketplaceVendor>>

    @GET("/marketplace/item")
    fun getItemDetails(@Header("Auth-Token") token: String?,
                       @Query("categoryId") categoryId: Int?,
                       @Query("shopId") shopId: Int?): Call<ArrayList<VendorShopItem>>

    /**
     * Same endpoint and parameters as getItemDetails, only in the opposite order, which changes
     * only the order of the parameters in the query string.
     */
    @GET("/marketplace/item")
    fun getVendorShopItems(@Header("Auth-Token") token: String?,
                           @Query("shopId") shopId: Int?,
                           @Query("categoryId") categoryId: Int?): Call<ArrayList<VendorShopItem>>

    /**
     * Sends shopOnly instead of itemOnly. getMarketPlaceListings sends neither flag.
     */
    @GET("/marketplace/searchMP")
    fun getShopListings(@Header("Auth-Token") token: String?,
                        @Query("key") key: String?,
                        @Query("shopOnly") shopOnly: String?): Call<MarketplaceSearchResult>

    @GET("/marketplace/searchMP")
    fun getMarketPlaceListings(@Header("Auth-Token") token: String?, @Query("key") key: String?): Call<MarketplaceSearchResult>

    @GET("/marketplace/metadata")
    fun getMetadata(@Header("Auth-Token") token: String?, @Query("departmentCode") departmentCode: String?): Call<MarketplaceMetadata>
}
