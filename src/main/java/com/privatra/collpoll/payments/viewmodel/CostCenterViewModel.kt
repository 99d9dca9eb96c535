/*
 * Loads the user's cost centers and, when the dues view is shown, the user's dues, through two
 * tagged requests that report back to this view model as its ResponseListener. Each callback
 * checks the request tag, updates that request's fetched flag and the error or no-network
 * LiveData, and builds the cost center list only when both flags are true. refreshCostCenters
 * starts the requests, or marks dues as done when dues are hidden, so the list can be built from a
 * single response. Observers read costCenters, isError and isNoNetwork.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.payments.PaymentsApiService
import com.privatra.collpoll.payments.dto.CostCenter
import com.privatra.collpoll.payments.dto.UserDue
import com.google.gson.reflect.TypeToken

class CostCenterViewModel(application: Application) :
    AndroidViewModel(application), ResponseListener {
    private var costCenterItems: List<CostCenter>? = null
    private var userDue: UserDue? = null
    /**
     * These flags are reset before each request is sent and set by its callback. The list is built
     * only after both flags are true.
     */
    private var costCentersFetched: Boolean = false
    private var duesFetched: Boolean = false
    /**
     * Each tag is passed with its request to PaymentsApiService and compared in every callback to
     * tell the two responses apart.
     */
    private val FETCH_COST_CENTERS_TAG = "getCostCentersTag"
    private val FETCH_USER_DUE_TAG: String = "getUserDuesTag"
    /**
     * This holds CostCenterVM wrappers typed as Any. It keeps its previous list whenever a build
     * step finds nothing to wrap.
     */
    private val costCentersLiveData: MutableLiveData<List<Any>> = MutableLiveData()
    private val errorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val noNetworkLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val costCenters: MutableLiveData<List<Any>>
        get() {
            return costCentersLiveData
        }
    /**
     * The user is read once, when the view model is created. userId and collegeName read it for
     * log entries and are null when no user is set.
     */
    private val user: User? = CollPollApplication.getInstance().user

    val userId: String?
    get() {
        return user?.ukid?.toString()
    }

    /**
     * The error and no-network signals are cleared before sending, so a failure from an earlier
     * attempt is not shown while this request runs.
     */
    fun loadCostCenters() {
        this.costCentersFetched = false
        this.errorLiveData.value = false
        this.noNetworkLiveData.value = false
        var token = Utils.getToken(getApplication())
        PaymentsApiService.getCostCenters(FETCH_COST_CENTERS_TAG, token, this, getApplication())
    }

    private fun fetchUserDues() {
        this.duesFetched = false
        var token = Utils.getToken(getApplication())
        PaymentsApiService.getUserDues(FETCH_USER_DUE_TAG, token, this, getApplication())
    }

    /**
     * Each parsed CostCenter is wrapped in a CostCenterVM. With null or empty items, for example a
     * response body holding an empty array, the LiveData keeps its old value.
     */
    private fun generateMasterData() {
        costCenterItems?.apply {
            if (size > 0) {
                val costCenterList: MutableList<Any> = mutableListOf()
                for (department in this) {
                    costCenterList.add(CostCenterVM(department, getApplication()))
                }
                costCentersLiveData.value = costCenterList
            }

        }
    }

    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        // A failed dues request still counts as fetched, so the cost center list can be built
        // without dues. The failure is only logged.
        if (requestTag == FETCH_USER_DUE_TAG) {
            isDuesFetched = true
            var errorMessage = "User dues fetching failed"
            var statusCode = error?.networkResponse?.statusCode
            // The server body is read through a non-null assertion. A missing response or body
            // throws here, and the log keeps the plain message.
            try {
                val originalError = String(error!!.networkResponse.data)
                errorMessage = "User dues fetching failed with $originalError"
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            RegisterLog.registerErrorLog(
                "CostCenterViewModel",
                AnalyticsTypes.PAYMENT_DUES_FAILURE,
                statusCode,
                errorMessage,
                userId,
                collegeName
            )
        } else if (requestTag == FETCH_COST_CENTERS_TAG) {
            // A cost center failure raises isError and leaves its flag false, so the join check
            // below does not build the list from this callback.
            errorLiveData.value = true
            isCostCentersFetched = false
        }

        if (duesFetched && costCentersFetched) {
            generateMasterData()
        }
    }

    override fun onNoNetworkConnection(requestTag: String?) {
        // With no network, dues count as fetched, just as in the error case. Only a cost center
        // request raises isNoNetwork.
        if (requestTag == FETCH_USER_DUE_TAG) {
            isDuesFetched = true
        } else if (requestTag == FETCH_COST_CENTERS_TAG) {
            noNetworkLiveData.value = true
            isCostCentersFetched = false
        }

        if (duesFetched && costCentersFetched) {
            generateMasterData()
        }
    }

    override fun onSuccessResponse(data: String?, requestTag: String?) {
        // Any success clears both signals, even a success for the other request.
        errorLiveData.value = false
        noNetworkLiveData.value = false
        if (requestTag == FETCH_COST_CENTERS_TAG) {
            isCostCentersFetched = true
            // An empty or null body leaves costCenterItems as it was, so the list is rebuilt from
            // the earlier items.
            if (!data.isNullOrEmpty()) {
                val costCenterListType = object : TypeToken<List<CostCenter>>() {}.type
                costCenterItems =
                    CollPollApplication.getInstance().gson.fromJson(data, costCenterListType)
            }
        } else if (requestTag == FETCH_USER_DUE_TAG) {
            isDuesFetched = true
            if (!data.isNullOrEmpty()) {
                // The parsed dues are stored here. The list build step does not read them.
                val userDueType = object : TypeToken<UserDue>() {}.type
                userDue = CollPollApplication.getInstance().gson.fromJson(
                    data,
                    userDueType
                )
            } else {
                RegisterLog.registerWarningLog("CostCenterViewModel", AnalyticsTypes.PAYMENT_DUES_FAILURE,
                    "User dues list is empty or null", userId, collegeName)
            }
        }

        if (costCentersFetched && duesFetched) {
            generateMasterData()
        }
    }

    val collegeName: String?
    get() {
        return user?.collegeName
    }

    /**
     * These are property views over the join flags, used by the callbacks and by
     * refreshCostCenters.
     */
    var isCostCentersFetched: Boolean
        get() = costCentersFetched
        set(value) {
            costCentersFetched = value
        }

    var isDuesFetched: Boolean
        get() = duesFetched
        set(value) {
            duesFetched = value
        }

    /**
     * The cost center request is sent first. When PaymentUtils reports dues hidden, no dues
     * request is made and dues are marked fetched, so the list is built as soon as cost centers
     * arrive.
     */
    fun refreshCostCenters() {
        loadCostCenters()
        if (PaymentUtils.getNoDuesVisibility(getApplication())) {
            fetchUserDues()
        } else {
            isDuesFetched = true
        }
    }

    val isError: MutableLiveData<Boolean>
        get() = errorLiveData

    val isNoNetwork: MutableLiveData<Boolean>
        get() = noNetworkLiveData

}
