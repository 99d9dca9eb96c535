/*
 * Loads the signed-in user's submitted offline payment proofs and deletes single proofs through
 * Retrofit calls to PaymentsApiInterface, reporting results to observers through LiveData.
 * fetchPaymentProofs fills masterData on HTTP 200 and raises isError or isNoNetwork otherwise,
 * while deleteProof raises proofDeleted on 200. Both non-200 paths try to parse the error body as
 * ApiError, show its message or a fixed fallback as a toast, and log the failure with the user's
 * id and college. The isLoading flag guards deletes only and is cleared in every delete outcome.
 */
package com.privatra.collpoll.offlinepaymentproof.viewmodel

import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.offlinepaymentproof.dto.OfflinePaymentProofDTO
import com.privatra.collpoll.offlinepaymentproof.dto.PaymentProofVM
import com.privatra.collpoll.payments.PaymentsApiInterface
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OfflinePaymentProofViewModel(application: CollPollApplication) : AndroidViewModel(application) {
    /**
     * The user is read once, when the view model is built; collegeName and userId below come from
     * that snapshot and are null when it is null.
     */
    private val user: User? = CollPollApplication.getInstance().user
    val gson: Gson = CollPollApplication.getInstance().gson

    /**
     * Replaced with a fresh list on each successful fetch; an empty list means the server returned
     * no proofs or a null list.
     */
    val masterData = MutableLiveData<ArrayList<PaymentProofVM>>()
    val proofDeleted = MutableLiveData<Boolean>()
    val isError = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()

    /**
     * Only deleteProof checks this flag, so a delete requested while another is pending is dropped
     * without notice; fetches never set or read it.
     */
    var isLoading = false

    val collegeName: String? get() = user?.collegeName
    val userId: String? get() = user?.ukid?.toString()
    fun deleteProof(proofId: Int) {
        try {
            if (!isLoading) {
                isLoading = true
                val apiService = ApiClient.getClient().create(PaymentsApiInterface::class.java)
                val call = apiService.deleteOfflineProof(Utils.getToken(getApplication()), proofId)
                call.enqueue(deleteProofCallback)
            }
        } catch (e: Exception) {
            // Cleared here so that a failure while building the call does not block later deletes.
            isLoading = false
            // The log message falls back to the exception's string form when it has no message.
            RegisterLog.registerWarningLog("OfflinePaymentProofViewModel", AnalyticsTypes.PAYMENT_PROOF_FAILURE, e.message ?: e.toString(), userId, collegeName)
        }
    }

    /**
     * Unlike deleteProof there is no guard, so each call enqueues another request and each
     * response overwrites masterData.
     */
    fun fetchPaymentProofs() {
        try {
            val apiInterface = ApiClient.getClient().create(PaymentsApiInterface::class.java)
            val call = apiInterface.fetchPaymentProofs(Utils.getToken(getApplication()))
            call.enqueue(paymentProofsCallback)
        } catch (e: Exception) {
            RegisterLog.registerWarningLog("OfflinePaymentProofViewModel", AnalyticsTypes.PAYMENT_PROOF_FAILURE, e.message ?: e.toString(), userId, collegeName)
        }
    }

    /**
     * Assigning LiveData.value in these callbacks depends on Retrofit's enqueue delivering them on
     * the Android main thread.
     */
    private val paymentProofsCallback: Callback<OfflinePaymentProofDTO> = object : Callback<OfflinePaymentProofDTO> {
        override fun onFailure(call: Call<OfflinePaymentProofDTO>, t: Throwable) {
            isNoNetwork.value = true
            // A Throwable without a message is logged by its string form.
            RegisterLog.registerWarningLog("OfflinePaymentProofViewModel", AnalyticsTypes.PAYMENT_PROOF_FAILURE, t.message ?: t.toString(), userId, collegeName)
        }

        override fun onResponse(call: Call<OfflinePaymentProofDTO>, response: Response<OfflinePaymentProofDTO>) {
            // Only 200 counts as success; any other code, including other 2xx codes, takes the
            // error branch.
            if (response.code() == 200) {
                val data = response.body()

                // A 200 with a null body leaves both masterData and isError untouched.
                if (data != null) {
                    val proofDTOS = data.submittedOfflineProofs
                    val paymentProofs = ArrayList<PaymentProofVM>()

                    if (proofDTOS?.isNotEmpty() == true) {
                        for (proofDTO in proofDTOS) {
                            paymentProofs.add(PaymentProofVM(proofDTO, application))
                        }
                    }
                    masterData.value = paymentProofs
                }
            } else {
                isError.value = true
                var errorMessage: String? = null
                var status: Int? = null
                try {
                    // string() consumes the response body, so it is read only once, here.
                    val errorBody = if (response.errorBody() != null) response.errorBody()!!.string() else ""
                    val apiError: ApiError = gson.fromJson(errorBody, object : TypeToken<ApiError>() {}.type)
                    errorMessage = apiError.message
                    status = apiError.status
                    // Example: a 500 whose body is {"message":"x"} with no status yields message
                    // "x" and status 500.
                    if (status == null) status = response.code()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
                // If parsing threw one of the caught exceptions, errorMessage stays null and this
                // fallback text is shown and logged.
                val message = if (errorMessage.isNullOrEmpty()) "Unable to fetch data. Try again later!" else errorMessage

                Toast.makeText(getApplication(), message, Toast.LENGTH_LONG).show()
                RegisterLog.registerErrorLog("OfflinePaymentProofViewModel", AnalyticsTypes.PAYMENT_PROOF_FAILURE, status ?: response.code(), message, userId, collegeName)
            }
        }
    }

    private val deleteProofCallback: Callback<Void> = object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            // Clearing the flag first in both callbacks lets a new delete start, whatever the
            // outcome.
            isLoading = false
            RegisterLog.registerWarningLog("OfflinePaymentProofViewModel", AnalyticsTypes.PAYMENT_PROOF_FAILURE, t.message ?: t.toString(), userId, collegeName)
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            isLoading = false
            if (response.code() == 200) {
                Toast.makeText(getApplication(), "Payment proof deleted successfully", Toast.LENGTH_LONG).show()
                proofDeleted.value = true
            } else {
                var errorMessage: String? = null
                var status: Int? = null
                try {
                    val errorBody = if (response.errorBody() != null) response.errorBody()!!.string() else ""
                    val apiError: ApiError = gson.fromJson(errorBody, object : TypeToken<ApiError?>() {}.type)
                    errorMessage = apiError.message
                    status = apiError.status
                    if (status == null) status = response.code()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
                val message = if (errorMessage.isNullOrEmpty()) "Unable to delete payment proof. Try again later!" else errorMessage

                Toast.makeText(getApplication(), message, Toast.LENGTH_LONG).show()
                RegisterLog.registerErrorLog("OfflinePaymentProofViewModel", AnalyticsTypes.PAYMENT_PROOF_FAILURE, status ?: response.code(), message, userId, collegeName)
            }
        }
    }
}
