/*
 * Loads the signed-in user's dues over Retrofit, keeps only the pending and penalty items, and
 * groups them by department into FinancialDueVM lists and UserDueItemVM summaries with
 * per-department and grand totals. The order of calls matters. fetchUserDues triggers the
 * callback, which runs populateFinancialDues and then generateMasterData, and that posts
 * duesFetched. generateEntriesForDueAt(position) then fills dueEntries for one department, and the
 * department, partial and any-amount order methods read that list. Order creation goes through
 * PaymentsApiService with a request tag, and the ResponseListener callbacks use that tag to
 * publish either an orderId or the matching error LiveData.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.payments.PaymentsApiInterface
import com.privatra.collpoll.payments.PaymentsApiService
import com.privatra.collpoll.payments.dto.FinancialDue
import com.privatra.collpoll.payments.dto.PartialDueBody
import com.privatra.collpoll.payments.dto.UserDue
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements ResponseListener so PaymentsApiService can hand its Volley results back here; each
 * result carries one of the three tags below.
 */
class PendingDuesViewModel(application: Application) :AndroidViewModel(application),ResponseListener {
    private val apiInterface: PaymentsApiInterface
    /**
     * duesOrderTag is shared by createDuesOrder and createDepartmentDuesOrder. partialDuesOrderTag
     * serves createPartialOrder and the non-variable branch of createAnyAmountOrder.
     * variableDuesOrderTag serves only the variable branch. The error callbacks map each tag to
     * isError, isPartialError or isVariableError.
     */
    private val duesOrderTag = "createDuesOrderTag"
    private val partialDuesOrderTag = "createPartialDuesOrderTag"
    private val variableDuesOrderTag = "createVariableDuesOrderTag"
    /**
     * Stays null until a response contains dues; once filled it holds every department's pending
     * and penalty items in one flat list.
     */
    private var financialDues: ArrayList<FinancialDue>? = null
    private val user: User? = CollPollApplication.getInstance().user
    private val gson: Gson = CollPollApplication.getInstance().gson
    var departmentName: String? = ""
    var departmentList: ArrayList<UserDueItemVM>? = null
    /**
     * A LinkedHashMap keeps departments in the order of their first due in financialDues, so
     * departmentList and the pager positions follow that same order.
     */
    private var duesByDepartment: LinkedHashMap<String, ArrayList<FinancialDueVM>>? = null
    /**
     * Posted true after every successful response, even one with no dues. Posted false on a
     * non-200 code, an empty body or a transport failure.
     */
    var duesFetched: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Plain field rather than LiveData. It is set true when an order request is sent and cleared
     * in the response callbacks.
     */
    var isLoading = false
    var isError: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var isVariableError: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var isPartialError: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var dueEntries: MutableLiveData<ArrayList<Any>> = MutableLiveData<ArrayList<Any>>()
    var orderId: MutableLiveData<Long> = MutableLiveData<Long>()
    /**
     * totalAmount belongs to the department last chosen in generateEntriesForDueAt, while
     * grandTotal is the sum of every department's financial total.
     */
    var totalAmount = 0.0
    var grandTotal = 0.0
    var partialAmount = 0.0
    /**
     * Set from outside and sent as the amount of a variable payment in createAnyAmountOrder.
     */
    var variableAmount = 0.0
    var userDue: UserDue? = null
    /**
     * Count of financial dues in the selected department, copied from UserDueItemVM.count.
     */
    var financialEntries = 0
    var currency: String? = null

    private val userDueCallback: Callback<UserDue> =
        object : Callback<UserDue> {
            override fun onResponse(
                call: Call<UserDue>,
                response: Response<UserDue>
            ) {
                // Only code 200 with a body counts as success, so another 2xx such as 204 ends up
                // as duesFetched false. Populating must run before grouping because
                // generateMasterData reads financialDues.
                if (response.code() == 200 && response.body() != null) {
                    userDue = response.body()
                    populateFinancialDues()
                    generateMasterData()
                } else {
                    duesFetched.setValue(false)
                }
            }

            // Transport failures are reported to observers of duesFetched as false.
            override fun onFailure(call: Call<UserDue>, t: Throwable) {
                duesFetched.setValue(false)
            }
        }

    // Collects the pending and penalty dues of every department.
    private fun populateFinancialDues() {
        // All derived state is reset before the guard, so a response with no dues clears the
        // previous fetch's data. Currency falls back to INR unless the response sets one. On an
        // early return financialDues stays null, and generateMasterData then still posts true with
        // departmentList left null.
        currency = "INR"
        financialDues = null
        departmentList = null
        duesByDepartment = null
        grandTotal = 0.0
        if (userDue == null || userDue!!.duesDepartments.isNullOrEmpty() || userDue!!.status.isNullOrEmpty()) {
            return
        } else if (userDue!!.status == "no_dues") {
            return
        }

        financialDues = ArrayList()
        if (userDue!!.currency.isNullOrEmpty().not()) {
            currency = userDue!!.currency
        }

        // Example: a department whose dues have the statuses pending, paid and penalty contributes
        // two items; the paid one is dropped.
        for (department in userDue!!.duesDepartments!!) {
            if (department.pendingDues.isNullOrEmpty()
                    .not() && department.pendingDues!!.isNotEmpty()
            ) {
                financialDues!!.addAll(department.pendingDues!!.filter {
                    it.status == "pending"|| it.status == "penalty"
                })
            }
        }
    }

    /**
     * Any exception while building or enqueuing the call is swallowed, and duesFetched is then
     * never posted for that attempt.
     */
    fun fetchUserDues() {
        try {
            val call = apiInterface.getUserDues(Utils.getToken(getApplication<Application>()))
            call.enqueue(userDueCallback)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Builds duesByDepartment from financialDues and then one summary per department. Dues with a
     * null or empty departmentName are skipped entirely, so they appear in no department and in no
     * total.
     */
    private fun generateMasterData() {
        if (financialDues.isNullOrEmpty().not() && financialDues!!.isNotEmpty()) {
            duesByDepartment = LinkedHashMap()
            for (item in financialDues!!) {
                if (item.departmentName.isNullOrEmpty()) continue
                val departmentName = item.departmentName!!
                val list: java.util.ArrayList<FinancialDueVM>? = duesByDepartment!!.get(departmentName)
                // A list is created with its first element, so it is never empty afterwards; the
                // else branch is therefore reached only for a department seen for the first time.
                if (list.isNullOrEmpty().not() && list != null) {
                    list.add(
                        FinancialDueVM(
                            item,
                            getApplication<Application>() as CollPollApplication
                        )
                    )
                } else {
                    duesByDepartment!!.put(
                        departmentName, arrayListOf(
                            FinancialDueVM(
                                item,
                                getApplication<Application>() as CollPollApplication
                            )
                        )
                    )
                }
            }
            departmentList = ArrayList<UserDueItemVM>()
            val departments: Set<String>? = duesByDepartment?.keys
            var original = 0.0
            grandTotal = original
            if (departments.isNullOrEmpty().not() && departments != null) {
                for (department in departments) {
                    // dues cannot be empty here because each key came from at least one item, so
                    // dues[0] is safe for the departmentId. The count and the total cover only
                    // dues whose dueType is financial with a non-null totalAmount, whereas the
                    // entries list also keeps the others. Example: financial dues of 500 and 250.5
                    // plus one due of another dueType give a count of 2 and an original of 750.5,
                    // and grandTotal grows by 750.5.
                    val dues: List<FinancialDue> = financialDues!!.filter { it.departmentName == department }
                    var finantialDues: List<FinancialDue> = dues.filter { it.dueType == "financial" && it.totalAmount != null }
                    original = 0.0

                    for (due in finantialDues) {
                        original += if (due.totalAmount != null) due.totalAmount!! else 0.0
                    }

                    departmentList?.add(
                        UserDueItemVM(
                            dues[0].departmentId,
                            finantialDues.size,
                            department,
                            Utils.removeTrailingZero(original),
                            currency,
                            getApplication<Application>() as CollPollApplication
                        )
                    )
                    grandTotal += original
                }
            }
        }

        // Posted whether or not anything was grouped; observers must check departmentList
        // themselves to tell an empty result from a filled one.
        duesFetched.setValue(true)
    }

    /**
     * totalAmount and financialEntries are reset before the bounds check. An invalid position
     * therefore leaves both at zero and posts an empty list.
     */
    fun generateEntriesForDueAt(position: Int) {
        val entries: ArrayList<Any> = ArrayList<Any>()
        var amount = 0.0
        totalAmount = amount
        financialEntries = 0
        if (position <= -1 || departmentList.isNullOrEmpty() || position >= departmentList!!.size) {
            dueEntries.setValue(entries)
            return
        }

        val item = departmentList!![position]
        departmentName = item.name
        financialEntries = item.count
        if (item.amount.isNullOrEmpty().not()) {
            // The amount is parsed back from the summary's formatted string rather than recomputed
            // from the dues, and zero or negative values become 0.0.
            val amountStr = PaymentUtils.sanitizeDoubleString(PaymentUtils.removeTrailingZero(item.amount!!))
            amount = if (amountStr.toDouble() > 0.0) amountStr.toDouble() else 0.0
        }

        totalAmount = amount
        if (duesByDepartment.isNullOrEmpty().not() && duesByDepartment!!.isNotEmpty() && duesByDepartment!!.containsKey(
                item.name
            )
        ) {
            // The list holds the same FinancialDueVM objects as duesByDepartment, so isSelected
            // changes made through dueEntries are seen by the order and selection methods.
            entries.addAll(duesByDepartment!![item.name]!!)
        }

        dueEntries.value = entries
    }

    /**
     * Covers every department at once and sends only financial dues that have an amount and the
     * status pending, so penalty items are left out. No department name is sent. If no due
     * qualifies, no request is made and isLoading is left unchanged.
     */
    fun createDuesOrder() {
        val dueIds = financialDues?.filter {
            it.dueType == "financial" && it.amount != null && it.status == "pending"
        }?.map { it.id }?.toCollection(ArrayList())

        if (!dueIds.isNullOrEmpty()) {
            isLoading = true
            val token = Utils.getToken(getApplication<Application>())
            PaymentsApiService.createDuesOrder(
                duesOrderTag,
                token,
                dueIds,
                null,
                this,
                getApplication<Application>()
            )
        }
    }

    /**
     * Uses the department last loaded into dueEntries and includes every entry with an amount,
     * whether selected or not. The department name is taken from the first entry.
     */
    fun createDepartmentDuesOrder() {
        if (!dueEntries.value.isNullOrEmpty()) {
            val filteredDues = dueEntries.value?.filterIsInstance<FinancialDueVM>()
                ?.filter { it.amount != null }

            if (filteredDues?.isNotEmpty() == true) {
                isLoading = true
                val dueIds = filteredDues.map { it.id }.toCollection(ArrayList())
                val token = Utils.getToken(getApplication<Application>())
                PaymentsApiService.createDuesOrder(
                    duesOrderTag,
                    token,
                    dueIds,
                    filteredDues[0].departmentName,
                    this,
                    getApplication<Application>()
                )
            }
        }
    }

    /**
     * Same as createDepartmentDuesOrder except that only the selected entries are sent, and the
     * result arrives under partialDuesOrderTag.
     */
    fun createPartialOrder() {
        if (!dueEntries.value.isNullOrEmpty()) {
            val filteredDues = dueEntries.value?.filterIsInstance<FinancialDueVM>()
                ?.filter { it.amount != null && it.isSelected }

            if (filteredDues?.isNotEmpty() == true) {
            isLoading = true
            val dueIds = filteredDues.map { it.id }.toCollection(ArrayList())
            val token = Utils.getToken(getApplication<Application>())
            PaymentsApiService.createDuesOrder(
                partialDuesOrderTag,
                token,
                dueIds,
                filteredDues[0].departmentName,
                this,
                getApplication<Application>()
            )
        }}
    }

    /**
     * For TYPE_VARIABLE_PAYMENT, only the first selected due's id is sent, together with
     * variableAmount, serialized by Gson into a PartialDueBody. Any other type string sends all
     * selected ids as a regular dues order. isLoading is set before the inner check, but that
     * check always passes because dueIds has the same size as the non-empty filteredDues.
     */
    fun createAnyAmountOrder(type: String) {
        if (!dueEntries.value.isNullOrEmpty()) {
            val filteredDues = dueEntries.value?.filterIsInstance<FinancialDueVM>()
                ?.filter { it.amount != null && it.isSelected }

            if (filteredDues?.isNotEmpty() == true) {
                isLoading = true
                val dueIds = filteredDues.map { it.id }.toCollection(ArrayList())

                if (dueIds.isNullOrEmpty().not() && dueIds.isNotEmpty()) {
                    val departmentNameValue = filteredDues[0].departmentName

                    if (type == TYPE_VARIABLE_PAYMENT) {
                        val partialDueBody = PartialDueBody().also {
                            it.amount = variableAmount
                            it.duesId = dueIds[0]
                            it.description = "Dues Payment For Department - $departmentNameValue"
                        }

                        val token = Utils.getToken(getApplication<Application>())
                        val json = gson.toJson(partialDueBody)
                        PaymentsApiService.createPartialDuesOrder(
                            variableDuesOrderTag,
                            token,
                            json,
                            this,
                            getApplication<Application>()
                        )
                    } else {
                        val token = Utils.getToken(getApplication<Application>())
                        PaymentsApiService.createDuesOrder(
                            partialDuesOrderTag,
                            token,
                            dueIds,
                            departmentNameValue,
                            this,
                            getApplication<Application>()
                        )
                    }
                }
            }
        }
    }


    /**
     * Currency-formatted totalAmount of the department chosen in generateEntriesForDueAt.
     */
    val independentTotal: String
        get() = PaymentUtils.getCurrencyFormattedAmount(currency, totalAmount)

    /**
     * Example: a department named Library with 2 financial dues gives "Library (2)". An
     * out-of-range position gives an empty string.
     */
    fun getTitle(position: Int): String {
        if (position <= -1 || departmentList.isNullOrEmpty() || (position >= departmentList!!.size)) return ""
        val item = departmentList!![position]
        return item.name + " (" + item.count + ")"
    }

    /**
     * Only reads the entries: it sums totalAmount over the selected FinancialDueVM items, treating
     * a null as 0. Example: selected dues of 300 and 200 return 500.0.
     */
    fun markForPartialPayment(): Double {
        if (dueEntries.value?.isNullOrEmpty() == true) {
            return 0.0
        }

        var total = 0.0

        dueEntries.value?.forEach {
            if (it is FinancialDueVM && it.isSelected) {
                total += if (it.totalAmount != null) it.totalAmount!! else 0.0
            }
        }

        return total
    }

    /**
     * Falls back to the label without an amount when formatting throws or returns an empty string.
     */
    fun getAmountString(): String? {
        return try {
            val amount = PaymentUtils.getCurrencyFormattedAmount(
                currency,
                grandTotal
            )
            if (amount.isNotEmpty()) "Pay All Dues ($amount)" else "Pay All Dues"
        } catch (e: Exception) {
            "Pay All Dues"
        }
    }

    /**
     * Responses with other tags are ignored. An empty result only logs a warning; orderId stays
     * unchanged while isLoading is still cleared.
     */
    override fun onSuccessResponse(result: String?, requestTag: String?) {
        if (requestTag == duesOrderTag || requestTag == partialDuesOrderTag || requestTag ==variableDuesOrderTag) {
            isLoading = false
            if (result.isNullOrEmpty().not() && result != null) {
                orderId.setValue(result.toLong())
            } else {
                RegisterLog.registerWarningLog(
                    context = "PendingDuesViewModel",
                    type = AnalyticsTypes.PAYMENT_DUES_FAILURE,
                    message = "Order id is null or empty",
                    userId = getUserId(),
                    college = collegeName
                )
            }
        }
    }

    /**
     * The error body is decoded as UTF-8, validated as JSON and mapped to ApiError. A null error
     * or a missing networkResponse throws and lands in the catch block, which shows the generic
     * toast and logs a warning.
     */
    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        try {
            val apiErrorType =
                object : TypeToken<ApiError?>() {}.type
            val errorBuffer = String(
                error!!.networkResponse.data,
                Charsets.UTF_8
            )
            val errorJson = JSONObject(errorBuffer)
            val apiError =
                CollPollApplication.getInstance().gson.fromJson<ApiError>(
                    errorJson.toString(),
                    apiErrorType
                )
            if (apiError != null) {
                Toast.makeText(
                    getApplication(),
                    apiError.message ?: "Unable to create order for dues!",
                    Toast.LENGTH_LONG
                ).show()
                RegisterLog.registerErrorLog(
                    context = "PendingDuesViewModel",
                    type = AnalyticsTypes.PAYMENT_DUES_FAILURE,
                    errorCode = apiError.status,
                    message = apiError.message,
                    userId = getUserId(),
                    college = collegeName
                )
            } else {
                // Reached when Gson yields null for the parsed body. The raw body text and the
                // HTTP status code are logged instead of ApiError fields.
                val errorStatus = error.networkResponse.statusCode
                val errorMessage = "Create order for dues failed with $errorBuffer"
                Toast.makeText(
                    getApplication(),
                    "Unable to create order for dues!",
                    Toast.LENGTH_LONG
                ).show()
                RegisterLog.registerErrorLog(
                    context = "PendingDuesViewModel",
                    type = AnalyticsTypes.PAYMENT_DUES_FAILURE,
                    errorCode = errorStatus,
                    message = errorMessage,
                    userId = getUserId(),
                    college = collegeName
                )
            }
        } catch (e: Exception) {
            Toast.makeText(
                getApplication(),
                "Unable to create order for dues!",
                Toast.LENGTH_LONG
            ).show()
            RegisterLog.registerWarningLog(
                context = "PendingDuesViewModel",
                type = AnalyticsTypes.PAYMENT_DUES_FAILURE,
                message = "Create order for dues failed with exception!",
                userId = getUserId(),
                college = collegeName
            )
        }
        // Runs after the try/catch on every path, so the tag's error LiveData is posted even when
        // parsing failed. An unknown tag only gets the toast and the log.
        when (requestTag) {
            duesOrderTag -> {
                isLoading = false
                isError.value = true
            }
            partialDuesOrderTag -> {
                isLoading = false
                isPartialError.value = true
            }
            variableDuesOrderTag -> {
                isLoading = false
                isVariableError.value = true
            }
        }

    }

    /**
     * Each known tag clears isLoading, posts its own error LiveData and shows the same toast;
     * other tags are ignored.
     */
    override fun onNoNetworkConnection(requestTag: String?) {
        when(requestTag) {
            duesOrderTag -> {
                isLoading = false
                isError.value = true
                Toast.makeText(
                    getApplication(),
                    "Please check your internet connection!",
                    Toast.LENGTH_LONG
                ).show()
            }
            partialDuesOrderTag -> {
                isLoading = false
                isPartialError.value = true
                Toast.makeText(
                    getApplication(),
                    "Please check your internet connection!",
                    Toast.LENGTH_LONG
                ).show()
            }
            variableDuesOrderTag-> {
                isLoading = false
                isVariableError.value = true
                Toast.makeText(
                    getApplication(),
                    "Please check your internet connection!",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Returns null when no user is signed in or ukid is null; used only for logging.
     */
    fun getUserId(): String? {
        return user?.ukid?.toString()
    }

    val collegeName: String?
        get() = user?.collegeName

    fun getSelectedCount(): Int {
        if (dueEntries.value.isNullOrEmpty()) {
            return 0
        }

        val selectedEntries = dueEntries.value?.filterIsInstance<FinancialDueVM>()?.filter {
            it.isSelected
        }?.size

        return selectedEntries ?: 0
    }

    /**
     * Values for the type argument of createAnyAmountOrder. Only TYPE_VARIABLE_PAYMENT is
     * compared, so any other string takes the regular order path.
     */
    companion object {
        const val TYPE_PARTIAL_PAYMENT = "partialPayment"
        const val TYPE_VARIABLE_PAYMENT = "variablePayment"
}

/**
 * Runs after the property initializers declared above it and assigns apiInterface, which
 * fetchUserDues needs. Calls made after construction therefore always see it set.
 */
init {
    val apiClient = ApiClient.getClient()
    apiInterface = apiClient.create<PaymentsApiInterface>(PaymentsApiInterface::class.java)
}}
