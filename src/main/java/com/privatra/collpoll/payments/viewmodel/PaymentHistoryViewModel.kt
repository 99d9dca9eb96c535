/*
 * Backs the payment history screens by fetching three kinds of history and publishing them through
 * LiveData, and supplies helpers that turn status strings, amounts and ids into colours, drawables
 * and text for item views. Online payment history goes through a tag-based request service that
 * reports back to this object's onSuccessResponse, onErrorResponse and onNoNetworkConnection.
 * Academic fee and due history use Retrofit calls with their own callbacks. The awaitingResult
 * flag is shared between loadPaymentHistory and those three listener methods, so no new history
 * request is sent while one is pending.
 */
package com.privatra.collpoll.payments.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.payments.PaymentsApiInterface
import com.privatra.collpoll.payments.PaymentsApiService
import com.privatra.collpoll.payments.dto.AcademicFeeHistory
import com.privatra.collpoll.payments.dto.PaymentDetails
import com.privatra.collpoll.payments.dto.UserDue
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentHistoryViewModel(application: Application) : AndroidViewModel(application),
    ResponseListener {

    /**
     * Retrofit service used by the academic fee and dues loaders; online payment history goes
     * through PaymentsApiService instead.
     */
    private val api = ApiClient.getClient().create(PaymentsApiInterface::class.java)
    /**
     * Reset at the start of each loadPaymentHistory and on each success callback, then set true
     * for a failed or empty page.
     */
    val isError = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()
    /**
     * Filled by getOrderStatus with the loaded entry whose id matches; left unchanged when none
     * matches.
     */
    var recentPayment = MutableLiveData<PaymentDetailsVM>()
    /**
     * Set before sending and cleared by every listener callback and by the catch block, so each
     * request path must clear it or later loads are skipped.
     */
    var awaitingResult = false
    /**
     * True when the last non-empty page held exactly 10 entries; see onSuccessResponse.
     */
    var moreAvailable = false
    var currency: String = "INR"
    /**
     * Holds only the latest page, because each successful load replaces the list rather than
     * appending to it.
     */
    val paymentDetails: MutableLiveData<MutableList<PaymentDetailsVM>> =
        MutableLiveData<MutableList<PaymentDetailsVM>>()
    /**
     * Flattened mixed list in which each AcademicFeeHistory header is followed by its own payment
     * entries.
     */
    val academicDetails: MutableLiveData<ArrayList<Any>> = MutableLiveData<ArrayList<Any>>()
    /**
     * Same header-then-items shape as academicDetails, with one synthetic header placed before the
     * due entries.
     */
    val dueDetails: MutableLiveData<ArrayList<Any>> = MutableLiveData<ArrayList<Any>>()
    /**
     * Sent with the payment history request and compared in onSuccessResponse to decide which
     * responses to parse.
     */
    private val paymentHistoryTag = "getPaymentHistoryTag"

    /**
     * Searches only the currently loaded page, so it finds nothing before loadPaymentHistory has
     * delivered data.
     */
    fun getOrderStatus(orderId: Long) {
        // firstOrNull() gives null when no entry has this id, so the ?.let covers both that and
        // the list itself being null.
        paymentDetails.value?.firstOrNull { obj: PaymentDetailsVM -> obj?.id == orderId }
            ?.let { payments ->
                recentPayment.value = payments
            }
    }

    @SuppressLint("DefaultLocale")
    fun getStatusColor(status: String?): Int {
        val context = getApplication<Application>()
        // Starting from the pending colour means null or unrecognised statuses such as "attempt"
        // also show as pending.
        var color = ContextCompat.getColor(context, R.color.payment_status_pending)

        // Case and surrounding spaces are ignored, so " Success " becomes "success" and picks the
        // success colour.
        when (status?.lowercase()?.trim()) {
            "success" -> {
                color = ContextCompat.getColor(context, R.color.payment_status_success)
            }
            "pending" -> {
                color = ContextCompat.getColor(context, R.color.payment_status_pending)
            }
            "expired", "aborted", "failure", "invalid" -> {
                // The four failed-state strings share the app's primary colour.
                color = ContextCompat.getColor(context, R.color.primary_color)
            }
        }

        return color
    }

    fun loadAcademicFeeHistory() {
        try {
            // The feature flag picks the V2 or the original academic fee endpoint; both take the
            // same token and report to academicFeeCallback.
            val call = if (Utils.isFeatureEnabled(
                    getApplication(),
                    CollPollFeatures.ACADEMIC_FEE_V2
                )
            ) api.getAcademicFeeV2History(
                Utils.getToken(getApplication())
            )
            else {
                api.getAcademicFeeHistory(Utils.getToken(getApplication()))
            }

            // Retrofit on Android delivers onResponse on the main thread, which lets the callback
            // set LiveData.value directly.
            call.enqueue(academicFeeCallback)
        } catch (e: Exception) {
        }
    }

    fun loadPaymentHistory(start: Int) {
        // Both flags are cleared before the guard check, so even a skipped call clears an earlier
        // error for observers.
        isError.value = false
        isNoNetwork.setValue(false)
        try {
            // While a request is pending, later calls send nothing, even when they ask for a
            // different start offset.
            if (!awaitingResult) {
                awaitingResult = true
                // Passes this object as the listener; the result arrives in onSuccessResponse,
                // onErrorResponse or onNoNetworkConnection with paymentHistoryTag.
                PaymentsApiService.getPaymentHistory(
                    paymentHistoryTag,
                    Utils.getToken(getApplication()),
                    start,
                    this,
                    getApplication()
                )
            }
        } catch (e: Exception) {
            // An exception while building or sending the request counts as an error and releases
            // the guard, so a later call can send again.
            isError.value = true
            awaitingResult = false
        }
    }

    private val academicFeeCallback: Callback<ArrayList<AcademicFeeHistory?>?> =
        object : Callback<ArrayList<AcademicFeeHistory?>?> {
            override fun onResponse(
                call: Call<ArrayList<AcademicFeeHistory?>?>,
                response: Response<ArrayList<AcademicFeeHistory?>?>
            ) {
                // Only HTTP 200 updates academicDetails; other codes leave the previous value in
                // place.
                if (response.code() == 200) {
                    val objectList = ArrayList<Any>()
                    if (response.body() != null && !response.body().isNullOrEmpty()) {
                        for (academic in response.body()!!) {
                            // Plans with null or empty payments are dropped, header included; for
                            // example, plans with 2, 0 and 1 payments give 3 + 0 + 2 = 5 items.
                            if (academic?.payments != null && academic.payments!!.isNotEmpty()) {
                                objectList.add(academic)
                                objectList.addAll(academic.payments!!)
                            }
                        }
                    }

                    // Posted even when empty, so a 200 with no usable plans still reaches
                    // observers as an empty list.
                    academicDetails.value = objectList
                }
            }

            override fun onFailure(call: Call<ArrayList<AcademicFeeHistory?>?>, t: Throwable) {
            }
        }

    fun loadUserDuesHistory() {
        try {
            api.getUserDues(Utils.getToken(getApplication())).enqueue(dueCallback)
        } catch (e: Exception) {
        }
    }

    private val dueCallback: Callback<UserDue?> = object : Callback<UserDue?> {
        override fun onResponse(
            call: Call<UserDue?>,
            response: Response<UserDue?>
        ) {
            // Non-200 or null-body responses leave dueDetails untouched.
            if (response.code() == 200 && response.body() != null) {
                val objectList = java.util.ArrayList<Any>()
                if (response.body() != null && response.body()!!.duePaymentDetails != null
                    && response.body()?.duePaymentDetails!!.isNotEmpty()
                ) {
                    // A bare AcademicFeeHistory with only its name set acts as the section header,
                    // matching the academic list shape.
                    val history = AcademicFeeHistory()
                    history.feePlanName = "Financial Due Payment History"
                    objectList.add(history)
                    objectList.addAll(response.body()?.duePaymentDetails!!)
                }

                // An empty list is posted when there are no dues.
                dueDetails.value = objectList
            }
        }

        override fun onFailure(call: Call<UserDue?>, t: Throwable) {
        }
    }

    /**
     * Applies to any tag and releases the guard so loadPaymentHistory can send again.
     */
    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        this.isError.value = true
        awaitingResult = false
    }

    /**
     * Uses its own flag rather than isError, so observers can tell a missing connection from a
     * failed request.
     */
    override fun onNoNetworkConnection(requestTag: String?) {
        isNoNetwork.value = true
        awaitingResult = false
    }

    override fun onSuccessResponse(data: String?, requestTag: String?) {
        isError.value = false
        isNoNetwork.value = false
        awaitingResult = false
        // Responses with another tag or a null body only reset the flags above.
        if (requestTag == paymentHistoryTag && data != null) {
            // TypeToken keeps the generic List element type at runtime so Gson can build the list.
            val type = object : TypeToken<List<PaymentDetails?>?>() {}.type
            val payments = CollPollApplication.instance.gson.fromJson<List<PaymentDetails>>(
                data,
                type
            )

            if (payments != null && payments.isNotEmpty()) {
                // A full page of 10 gives true, while a page of 7 gives false.
                moreAvailable = payments.size == 10
                paymentDetails.value =
                    payments.map { PaymentDetailsVM(it, getApplication()) }.toMutableList()
            } else {
                moreAvailable = false
                // An empty page counts as an error, and paymentDetails keeps the previous page.
                isError.value = true
            }
        }
    }

    /**
     * Examples: ("INR", null) gives "INR 0.0", and (null, null) gives " 0.0" with a leading space;
     * a non-null amount is formatted by PaymentUtils.removeTrailingZero.
     */
    fun setAmountWithCurrency(currency: String?, amount: Double?): String {
        val builder = StringBuilder()
        if (currency != null && currency.isNotEmpty()) {
            builder.append(currency)
        }

        if (amount != null) {
            builder.append(" ")
            builder.append(PaymentUtils.removeTrailingZero(amount))
        } else {
            builder.append(" ").append("0.0")
        }
        return builder.toString()
    }

    @SuppressLint("DefaultLocale")
    fun setDrawable(status: String?): Drawable? {
        val context = getApplication<Application>()
        // Fallback drawable for null and unmatched statuses.
        val drawable: Drawable? = ContextCompat.getDrawable(
            context,
            R.drawable.border_payment_empty
        )

        if (status == null) {
            return drawable
        }

        // Matches after lowercasing and trimming; this set also handles "attempt", "failed" and
        // "deleted", which getStatusColor does not.
        return when (status.lowercase().trim()) {
            "success" -> {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.border_event_holiday
                )
            }
            "pending" -> {
                ContextCompat.getDrawable(context, R.drawable.border_payment_pending)
            }
            "attempt" -> {
                ContextCompat.getDrawable(context, R.drawable.border_payment_gray)
            }
            "expired", "failed", "aborted", "failure", "deleted", "invalid" -> {
                ContextCompat.getDrawable(context, R.drawable.border_payment_failed)
            }
            else -> {
                drawable
            }
        }
    }

    @SuppressLint("DefaultLocale")
    fun setStatusText(content: String?): String? {
        // Null or empty input gives an empty string, not null.
        var statusText: String? = ""
        if (content != null && content.isNotEmpty()) {
            statusText = content
            // Only "pending" (any case, trimmed) is relabelled; every other status is shown as its
            // sanitised text.
            if (content.lowercase().trim() == "pending") {
                statusText = "Under Review"
            } else {
                statusText = Utils.sanitizeHtmlStringOrReturn(statusText)
            }
        }

        return statusText
    }

    fun setTextOrDefault(content: Any): String {
        // Long values are turned into text; any other value must be a String or null, because the
        // cast throws for other types.
        return Utils.sanitizeHtmlStringOrReturn(if (content is Long) content.toString() else content as String?)
    }

    /**
     * For example, 42 gives "ORDER ID : 42", and null gives an empty string.
     */
    fun setOrderId(id: Long?): String {
        return if (id != null) {
            "ORDER ID : $id"
        } else {
            ""
        }
    }

    fun setVisibility(status: String?): Int {
        // INVISIBLE rather than GONE keeps the view's space in the layout when there is no status.
        return if (status == null || status.isEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}
