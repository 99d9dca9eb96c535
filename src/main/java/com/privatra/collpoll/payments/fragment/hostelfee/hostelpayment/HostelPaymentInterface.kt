/*
 * Retrofit endpoint that posts a MakeOrderModel, with dues ids, description, amount, ukid and
 * department, under an Auth-Token header to create an online settlement order and return a Long.
 */
package com.privatra.collpoll.payments.fragment.hostelfee.hostelpayment

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface HostelPaymentInterface {

    @Keep
    data class MakeOrderModel(
        val duesIds: List<Int>,
        val description: String,
        val amount: Double,
        val ukid: Int,
        val departmentId: Int
    )

    @POST("/api/dues/v2/settlement/payment/online")
    fun makeOrder(
        @Header("Auth-Token") authToken: String, @Body model: MakeOrderModel
    ): Call<Long>


}
