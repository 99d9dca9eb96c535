/*
 * Drives an order confirmation screen: it fetches an order's cost center form and its payment
 * gateway disclaimers in two tagged requests, and formats amounts and quantities for display. Each
 * source LiveData is created lazily, and creating it sends its request with the orderId set just
 * before. For that reason, getCostCenterItems and getGatewayDisclaimer set the id before reading a
 * source. The callbacks fill the sources and clear isAwaitingResult only when a request ends while
 * the other source already holds a value, or when the form arrives after a failed disclaimer
 * request. Failure flags persist, so a later success still reports an earlier error.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.payments.PaymentsApiService
import com.privatra.collpoll.payments.dto.CostCenterForm
import com.privatra.collpoll.payments.dto.GatewayDisclaimer
import com.google.gson.reflect.TypeToken

class CostItemConfirmationViewModel(application: Application) :
    AndroidViewModel(application), ResponseListener {

    /**
     * The first read sends the form request with the current orderId. Because the initializer runs
     * once, a later orderId change sends no new request.
     */
    private val costCenterItemsSource: MutableLiveData<CostCenterFormVM> by lazy {
        val costItems = MutableLiveData<CostCenterFormVM>()
        fetchCostCenterForm()
        costItems
    }
    /**
     * This works the same way for disclaimers: the first read sends the disclaimer request with
     * the orderId held at that moment.
     */
    private val gatewayDisclaimersSource: MutableLiveData<List<GatewayDisclaimerVM>> by lazy {
        val gatewayDisclaimers = MutableLiveData<List<GatewayDisclaimerVM>>()
        fetchGatewayDisclaimer()
        gatewayDisclaimers
    }
    private val FETCH_COST_CENTER_FORM_TAG = "getCostCenterFormTag"
    private val FETCH_GATEWAY_DISCLAIMER_TAG = "getGatewayDisclaimerTag"
    /**
     * It starts at 0 and is overwritten by either public getter before the lazy sources first send
     * it.
     */
    private var orderId: Long? = 0
    /**
     * These failure flags are only ever set to true. onSuccessResponse uses them so that isError
     * stays true after a later success.
     */
    private var costCenterFormFailed = false
    private var gatewayDisclaimerFailed = false
    private val errorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val noNetworkLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * While this is true, the screen is waiting on the two requests. It is set when a request is
     * sent, and cleared only in the cases listed for the callbacks.
     */
    private val awaitingResultLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val isAwaitingResult: MutableLiveData<Boolean>
        get() = awaitingResultLiveData

    val isError: MutableLiveData<Boolean>
        get() = errorLiveData

    val isNoNetwork: MutableLiveData<Boolean>
        get() = noNetworkLiveData
    /**
     * This runs inside the lazy initializer, so the signals are reset and waiting is marked before
     * the source exists.
     */
    private fun fetchCostCenterForm() {
        errorLiveData.value = false
        noNetworkLiveData.value = false
        awaitingResultLiveData.value = true
        var token = Utils.getToken(getApplication())
        PaymentsApiService.fetchOrderDetails(
            FETCH_COST_CENTER_FORM_TAG,
            token,
            orderId,
            this,
            getApplication()
        )
    }

    private fun fetchGatewayDisclaimer() {
        errorLiveData.value = false
        noNetworkLiveData.value = false
        awaitingResultLiveData.value = true
        var token = Utils.getToken(getApplication())
        PaymentsApiService.getGatewayDisclaimer(
            FETCH_GATEWAY_DISCLAIMER_TAG,
            token,
            orderId,
            this,
            getApplication()
        )
    }

    /**
     * An existing waiting value is kept, and it defaults to true on the first call. orderId is
     * stored before the lazy source is read, because that read may send the request.
     */
    fun getCostCenterItems(orderId: Long?): LiveData<CostCenterFormVM> {
        awaitingResultLiveData.value = awaitingResultLiveData.value ?: true
        this.orderId = orderId
        return getCostCenterItemsData()
    }

    /**
     * orderId must be stored first here too, since reading the disclaimers source may send its
     * request.
     */
    fun getGatewayDisclaimer(orderId: Long?): LiveData<List<GatewayDisclaimerVM>> {
        this.orderId = orderId
        return getGatewayDisclaimersData()
    }

    /**
     * Any error raises isError and clears no-network, whichever request failed.
     */
    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        errorLiveData.value = true
        noNetworkLiveData.value = false
        if (requestTag == FETCH_GATEWAY_DISCLAIMER_TAG) {
            gatewayDisclaimerFailed = true
            // Waiting ends only if the form already holds a value; without a form it stays true,
            // which keeps Place Order locked.
            if (getCostCenterItemsData().value != null) {
                awaitingResultLiveData.value = false
            }
        } else if (requestTag == FETCH_COST_CENTER_FORM_TAG) {
            costCenterFormFailed = true
            if (getGatewayDisclaimersData().value != null) {
                awaitingResultLiveData.value = false
            }
        }
    }

    /**
     * No-network clears isError and does not set a failure flag. A later success therefore reports
     * an error only if one was recorded earlier.
     */
    override fun onNoNetworkConnection(requestTag: String?) {
        errorLiveData.value = false
        noNetworkLiveData.value = true
        if (requestTag == FETCH_GATEWAY_DISCLAIMER_TAG) {
            if (getCostCenterItemsData().value != null) {
                awaitingResultLiveData.value = false
            }
        } else if (requestTag == FETCH_COST_CENTER_FORM_TAG) {
            if (getGatewayDisclaimersData().value != null) {
                awaitingResultLiveData.value = false
            }
        }
    }

    override fun onSuccessResponse(data: String?, requestTag: String?) {
        // isError is recomputed from the persistent flags. For example, if disclaimers failed and
        // the form then succeeds, isError stays true.
        errorLiveData.value = costCenterFormFailed || gatewayDisclaimerFailed
        noNetworkLiveData.value = false
        if (requestTag == FETCH_COST_CENTER_FORM_TAG) {
            if (data != null) {
                val costCenterForm = CollPollApplication.getInstance().gson
                    .fromJson(data, CostCenterForm::class.java)
                // A null parse result leaves the form source unset and waiting unchanged.
                if (costCenterForm != null) {
                    getCostCenterItemsData().value =
                        CostCenterFormVM(costCenterForm, getApplication())
                    // Waiting ends when disclaimers are present or have already failed. A failed
                    // disclaimer request counts here, though it does not in the disclaimer success
                    // branch.
                    if (getGatewayDisclaimersData().value != null || gatewayDisclaimerFailed) {
                        awaitingResultLiveData.value = false
                    }
                }
            }
        } else if (requestTag == FETCH_GATEWAY_DISCLAIMER_TAG) {
            if (data != null) {
                val gatewayDisclaimerType = object : TypeToken<List<GatewayDisclaimer>>() {}.type
                val gatewayDisclaimers =
                    CollPollApplication.getInstance().gson.fromJson<List<GatewayDisclaimer>>(
                        data,
                        gatewayDisclaimerType
                    )
                // Each disclaimer is wrapped in a GatewayDisclaimerVM. An empty list still sets
                // the source, so the other checks treat disclaimers as present.
                if (gatewayDisclaimers != null) {
                    val gatewayDisclaimerVMs: MutableList<GatewayDisclaimerVM> = mutableListOf()
                    for (gatewayDisclaimer in gatewayDisclaimers) {
                        gatewayDisclaimerVMs.add(GatewayDisclaimerVM(gatewayDisclaimer,getApplication()))
                    }
                    getGatewayDisclaimersData().value = gatewayDisclaimerVMs
                    if (getCostCenterItemsData().value != null) {
                        awaitingResultLiveData.value = false
                    }
                }
            }
        }
    }

    /**
     * Builds the pay label. With amount 250.0 and currency INR, the result is "PAY INR " followed
     * by removeTrailingZero's text. A missing currency drops that part, and a null, zero or
     * negative amount gives just "PAY".
     */
    fun setAmount(amount: Double?, currency: String?): String {
        if (amount != null && amount > 0) {
            if (!currency.isNullOrEmpty()) {
                return "PAY " + currency + " " + PaymentUtils.removeTrailingZero(amount)
            } else {
                return "PAY " + PaymentUtils.removeTrailingZero(amount)
            }
        } else {
            return "PAY"
        }
    }

    fun setAmountWithCurrency(currency: String?, amount: Any?): String {
        var currencyWithAmount: String = ""
        if (!currency.isNullOrEmpty()) {
            currencyWithAmount = currency
        }
        if (amount != null) {
            val amountStr = PaymentUtils.removeTrailingZero(amount)
            if (PaymentUtils.sanitizeDoubleString(amountStr).toDouble() > 0) {
                return "$currencyWithAmount $amountStr"
            } else {
                return "$currencyWithAmount 0.0"
            }
        } else {
            return "$currencyWithAmount 0.0"
        }
    }

    fun setTextOrReturn(value: String?): String {
        return value ?: ""
    }

    /**
     * Null, zero and negative quantities all show "0".
     */
    fun setTextForQuantityWithDefault(quantity: Int?): String {
        if (quantity == null || quantity <= 0) {
            return "0"
        }
        return quantity.toString()
    }

    /**
     * Reading either accessor first initializes its lazy source and sends that request. This also
     * happens when a callback for the other request checks it.
     */
    private fun getCostCenterItemsData(): MutableLiveData<CostCenterFormVM> = costCenterItemsSource

    private fun getGatewayDisclaimersData(): MutableLiveData<List<GatewayDisclaimerVM>> = gatewayDisclaimersSource
}
