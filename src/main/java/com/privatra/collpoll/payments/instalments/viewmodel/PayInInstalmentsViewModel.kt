/*
 * Loads the instalment plan for one student fee, turns its instalments into FeeInstalmentVM rows
 * published through masterData, and places a payment order whose id is published through orderId.
 * studentFeeId must be set before loadPlanDetails runs. currency is read only while rows are
 * built, so it must be set before the plan arrives. The plan callback stores planDetails and
 * records in sequenceId the first instalment that still has money due. getInstalmentStatus reads
 * sequenceId to tell the PENDING row from UPCOMING ones. Failures surface through isError,
 * isNoNetwork or toasts, and every failure is logged through RegisterLog.
 */
package com.privatra.collpoll.payments.instalments.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.payments.PaymentsApiInterface
import com.privatra.collpoll.payments.dto.FeeInstalment
import com.privatra.collpoll.payments.dto.InstalmentOrderInfo
import com.privatra.collpoll.payments.dto.InstalmentPlanDetails
import com.privatra.collpoll.payments.dto.InstalmentRequestBody
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayInInstalmentsViewModel(application: Application) :
    AndroidViewModel(application) {

    private val paymentsApi: PaymentsApiInterface =
        ApiClient.getClient().create(PaymentsApiInterface::class.java)
    private val gson: Gson = CollPollApplication.getInstance().gson
    private val user: User = CollPollApplication.getInstance().user
    /**
     * Only a 200 with a body updates planDetails and masterData; a 200 without a body just raises
     * isError. For other codes it tries to read the error body as an ApiError, and a parse failure
     * leaves both the message and the status null, so the log falls back to a generic text naming
     * the fee and to the HTTP code.
     */
    private val planDetailsCallback = object : Callback<InstalmentPlanDetails> {
        override fun onResponse(
            call: Call<InstalmentPlanDetails>,
            response: Response<InstalmentPlanDetails>
        ) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    planDetails = response.body()
                    masterData.value = buildInstalmentList()
                } else {
                    isError.value = true
                }
            } else {
                isError.value = true
                var errorMessage: String? = null
                var statusCode: Int? = null

                try {
                    val type = object : TypeToken<ApiError>() {}.type
                    val apiError =
                        gson.fromJson<ApiError>(
                            response.errorBody()?.string() ?: "",
                            type
                        )
                    errorMessage = apiError.message
                    statusCode = apiError.status
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                // Covers both a failed parse and a server message that is blank.
                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = "Unable to fetch instalments for fee $studentFeeId"
                }

                RegisterLog.registerErrorLog(
                    "PayInInstalmentsViewModel",
                    AnalyticsTypes.MARKETPLACE_CATEGORY_FAILURE,
                    statusCode ?: response.code(), errorMessage,
                    getUserId(), getCollegeName()
                )
            }
        }

        // Reached when no HTTP response arrived, so it raises isNoNetwork rather than isError,
        // letting the UI tell the two apart.
        override fun onFailure(call: Call<InstalmentPlanDetails>, t: Throwable) {
            isNoNetwork.value = true
            RegisterLog.registerWarningLog(
                "PayInInstalmentsViewModel",
                AnalyticsTypes.MARKETPLACE_CATEGORY_FAILURE,
                "Fetching instalments failed with ${t.message}",
                getUserId(), getCollegeName()
            )
        }
    }
    var planDetails: InstalmentPlanDetails? = null
    /**
     * Sequence number of the first instalment with a positive due amount in the latest plan, or
     * null when there is none.
     */
    var sequenceId: Int? = null
    var currency: String? = null
    var instalmentPlan: String? = null
    var masterData = MutableLiveData<ArrayList<FeeInstalmentVM>>()
    /**
     * Sent in both requests; loadPlanDetails sends -1 when it is null.
     */
    var studentFeeId: Int? = -1
    /**
     * Plain flag, not LiveData. Every outcome of placeOrder clears it: both callback methods and
     * the catch block.
     */
    var isLoading = false
    var orderId = MutableLiveData<Long>()
    var isError = MutableLiveData<Boolean>()
    var isNoNetwork = MutableLiveData<Boolean>()

    /**
     * Only an explicit true gives the up arrow; false and null both give the down arrow. The !!
     * throws if a drawable cannot be resolved.
     */
    fun getImageDrawable(isExpanded: Boolean?): Drawable = if (isExpanded == true)
        ContextCompat.getDrawable(getApplication(), R.drawable.ic_arrow_up_blue)!!
    else ContextCompat.getDrawable(getApplication(), R.drawable.ic_arrow_down_blue)!!

    /**
     * Example with due amounts 0, 500 and 300 and sequences 1, 2 and 3: row 1 is skipped, row 2
     * sets sequenceId to 2 and is expanded, and row 3 stays collapsed because sequenceId is
     * already set. If nothing is due, or every sequence is null, the first row is expanded
     * instead. The empty check above guarantees index 0 exists. This relies on loadPlanDetails
     * resetting sequenceId; a stale value would leave every row collapsed.
     */
    private fun buildInstalmentList(): ArrayList<FeeInstalmentVM> {
        val instalmentList = ArrayList<FeeInstalmentVM>()
        if (planDetails?.feeInstalments.isNullOrEmpty())
            return instalmentList
        // Left unchanged when the plan has no instalments, because of the early return.
        instalmentPlan = planDetails?.instalmentPlan?.name
        planDetails!!.feeInstalments!!.forEach { entry ->
            val viewModel = FeeInstalmentVM(entry, currency, getApplication())
            if (entry.instalmentSequence != null && sequenceId == null && hasDueAmount(entry)) {
                sequenceId = entry.instalmentSequence!!
                viewModel.expanded = true
            }
            instalmentList.add(viewModel)
        }
        if (sequenceId == null)
            instalmentList[0].expanded = true
        return instalmentList
    }

    /**
     * A null, zero or negative due amount counts as nothing due.
     */
    private fun hasDueAmount(entry: FeeInstalment) =
        entry.instalmentDueAmount != null && entry.instalmentDueAmount!! > 0.0


    /**
     * isLoading is cleared first, so a new order can be tried whatever the outcome. When the
     * server's message parses, it is shown as the toast; otherwise a generic toast is shown.
     * Either way, the log gets a non-empty message.
     */
    private val placeOrderCallback = object : Callback<InstalmentOrderInfo> {
        override fun onResponse(
            call: Call<InstalmentOrderInfo>,
            response: Response<InstalmentOrderInfo>
        ) {
            isLoading = false
            if (response.code() == 200) {
                if (response.body() != null) {
                    orderId.value = response.body()!!.orderId
                } else {
                    Toast.makeText(
                        getApplication(),
                        "Unable to place order. Try again!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                var errorMessage: String? = null
                var statusCode: Int? = null

                try {
                    val type = object : TypeToken<ApiError>() {}.type
                    val apiError =
                        gson.fromJson<ApiError>(
                            response.errorBody()?.string() ?: "",
                            type
                        )
                    errorMessage = apiError.message
                    statusCode = apiError.status
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                if (!errorMessage.isNullOrEmpty()) {
                    Toast.makeText(getApplication(), errorMessage, Toast.LENGTH_SHORT).show()
                } else {
                    errorMessage = "Unable to place order for fee $studentFeeId"
                    Toast.makeText(
                        getApplication(),
                        "Unable to place order. Try again!",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                RegisterLog.registerErrorLog(
                    "PayInInstalmentsViewModel",
                    AnalyticsTypes.MARKETPLACE_CATEGORY_FAILURE,
                    statusCode ?: response.code(),
                    errorMessage,
                    getUserId(), getCollegeName()
                )
            }
        }

        override fun onFailure(call: Call<InstalmentOrderInfo>, t: Throwable) {
            isLoading = false
            Toast.makeText(
                getApplication(),
                "Unable to place order. Try again!",
                Toast.LENGTH_SHORT
            ).show()
            RegisterLog.registerWarningLog(
                "PayInInstalmentsViewModel",
                AnalyticsTypes.MARKETPLACE_CATEGORY_FAILURE,
                "Placing order failed with ${t.message}",
                getUserId(), getCollegeName()
            )
        }
    }

    /**
     * Checks in order: a null or non-positive total gives INVALID, a null or exactly 0.0 due gives
     * PAID, a sequence equal to sequenceId gives PENDING, and anything else gives UPCOMING.
     * Example: with sequenceId 2, an instalment with sequence 3, total 1000 and due 1000 is
     * UPCOMING.
     */
    fun getInstalmentStatus(entry: FeeInstalmentVM) =
        if (entry.instalmentTotalAmount != null && entry.instalmentTotalAmount!! > 0.0) {
            if (entry.instalmentDueAmount == null || entry.instalmentDueAmount == 0.0) "PAID" else {
                if (sequenceId != null && entry.instalmentSequence != null && entry.instalmentSequence == sequenceId)
                    "PENDING" else "UPCOMING"
            }
        } else "INVALID"

    /**
     * Null when the user has no ukid, and the logs then carry a null id.
     */
    fun getUserId(): String? = user.ukid?.toString()

    fun getCollegeName(): String? = user.collegeName

    /**
     * Ignored while an earlier order is still in flight. The ACADEMIC_FEE_V2 flag chooses the
     * endpoint, and both endpoints share placeOrderCallback. If building or enqueuing the call
     * throws, the flag is reset and the failure is logged, but no toast is shown.
     */
    fun placeOrder(totalPayableAmount: Double?) {
        if (!isLoading) {
            isLoading = true
            val requestBody = InstalmentRequestBody(
                studentFeeId,
                totalPayableAmount,
                "online"
            )
            try {
                val orderCall =
                    if (Utils.isFeatureEnabled(getApplication(), CollPollFeatures.ACADEMIC_FEE_V2)) {
                        paymentsApi.placeInstalmentOrderV2(
                            Utils.getToken(getApplication()),
                            requestBody
                        )
                    } else {
                        paymentsApi.placeInstalmentOrder(
                            Utils.getToken(getApplication()),
                            requestBody
                        )
                    }
                orderCall.enqueue(placeOrderCallback)
            } catch (exception: Exception) {
                isLoading = false
                RegisterLog.registerWarningLog(
                    "PayInInstalmentsViewModel",
                    AnalyticsTypes.MARKETPLACE_CATEGORY_FAILURE,
                    "Placing order failed with ${exception.message}",
                    getUserId(), getCollegeName()
                )
            }
        }

    }

    /**
     * Clears sequenceId so the rebuilt list picks the pending instalment afresh; masterData keeps
     * its old rows until the response arrives. An exception while creating the call raises
     * isError, not isNoNetwork.
     */
    fun loadPlanDetails() {
        sequenceId = null
        try {
            val token = Utils.getToken(getApplication())
            paymentsApi.getInstalmentPlanDetails(token, studentFeeId ?: -1)
                .enqueue(planDetailsCallback)
        } catch (exception: Exception) {
            isError.value = true
            RegisterLog.registerWarningLog(
                "PayInInstalmentsViewModel",
                AnalyticsTypes.MARKETPLACE_CATEGORY_FAILURE,
                "Fetching instalments failed with ${exception.message}",
                getUserId(), getCollegeName()
            )
        }
    }
}
