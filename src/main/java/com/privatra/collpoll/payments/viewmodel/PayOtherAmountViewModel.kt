/*
 * Places an online order for a student fee and exposes the server reply as LiveData the screen
 * observes. placeOrder builds the request body and picks the V2 or older endpoint by feature flag.
 * It passes itself as the ResponseListener, so the three callbacks receive the outcome. The
 * remaining methods are pure helpers that judge an entered amount and choose the disclaimer text
 * and its visibility.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.volley.VolleyError
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.payments.PaymentsApiService

import org.json.JSONObject

class PayOtherAmountViewModel(application: Application) : AndroidViewModel(application),
    ResponseListener {
    /**
     * Each of the three callbacks clears this; while it is true, placeOrder returns without
     * sending, so repeated taps do not create duplicate orders.
     */
    private var requestInFlight = false
    private val orderTag = "placeAcademicFeeOrderTag"
    val isError = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()
    val orderId = MutableLiveData<Long>()

    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        requestInFlight = false
        isError.value = true
    }

    override fun onNoNetworkConnection(requestTag: String?) {
        requestInFlight = false
        isNoNetwork.value = true
    }

    override fun onSuccessResponse(data: String?, requestTag: String?) {
        isError.value = false
        isNoNetwork.value = false
        requestInFlight = false
        // Only a non-empty reply carrying this view model's order tag is parsed; replies with
        // other tags still clear the error flags above.
        if (requestTag == orderTag && data != null && data.isNotEmpty()) {
            val jsonObject = JSONObject(data)
            // A missing or JSON-null orderId leaves the previous orderId value untouched, so
            // observers see no new emission.
            if (!jsonObject.isNull("orderId")) {
                orderId.value = jsonObject.getLong("orderId")
            }
        }
    }

    fun placeOrder(studentFeeId: Int, payingAmount: Double) {
        if (!requestInFlight) {
            requestInFlight = true
            val academicFeeOrderRequestJson = JSONObject()
            academicFeeOrderRequestJson.put("studentFeeId", studentFeeId)
            academicFeeOrderRequestJson.put("amount", payingAmount)
            academicFeeOrderRequestJson.put("mode", "online")
            if (Utils.isFeatureEnabled(getApplication(), CollPollFeatures.ACADEMIC_FEE_V2)) {
                PaymentsApiService.fetchAcademicFeeV2OrderDetails(
                    orderTag,
                    Utils.getToken(getApplication()),
                    academicFeeOrderRequestJson.toString(),
                    this,
                    getApplication()
                )
            } else {
                PaymentsApiService.fetchAcademicFeeOrderDetails(
                    orderTag,
                    Utils.getToken(getApplication()),
                    academicFeeOrderRequestJson.toString(),
                    this,
                    getApplication()
                )
            }
        }
    }

    fun validateAmount(
        payingAmount: Double,
        dueAmount: Double?,
        minimumAmount: Double,
        excessPayment: Boolean,
        partialPayment: Boolean
    ): Boolean {
        // Example with minimum 100 and due 500: with both flags any amount from 100 up passes;
        // excess-only accepts 600 but rejects 500; partial-only accepts 400 but rejects 500; with
        // neither flag every amount is rejected.
        if (payingAmount >= minimumAmount) {
            if (excessPayment && partialPayment) {
                return true
            } else if (excessPayment) {
                if (dueAmount != null && payingAmount > 0 && payingAmount > dueAmount) {
                    return true
                }
            } else if (partialPayment) {
                if (dueAmount != null && payingAmount > 0 && payingAmount < dueAmount) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Names the disallowed case: excess-only warns against partial payment and partial-only
     * against excess; both or neither allowed yields an empty string.
     */
    fun setDisclaimerMessage(allowExcessPayment: Boolean, allowPartialPayment: Boolean): String {
        return if (allowExcessPayment && !allowPartialPayment) {
            "Partial payment is not allowed!"
        } else if (!allowExcessPayment && allowPartialPayment) {
            "Excess payment is not allowed!"
        } else {
            ""
        }
    }

    /**
     * Visible exactly when one of the two flags is set, matching the cases where
     * setDisclaimerMessage returns non-empty text.
     */
    fun setVisibility(allowExcessPayment: Boolean, allowPartialPayment: Boolean): Int {
        return if (allowExcessPayment && allowPartialPayment) {
            View.GONE
        } else if (!allowExcessPayment && !allowPartialPayment) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
