/*
 * Backs a payment screen that lists the gateways offered for one order, tracks which gateway is
 * selected, and runs a loan launch flow. The public fetch methods send Retrofit calls carrying a
 * token and orderId, and use the V2 endpoints when the ACADEMIC_FEE_V2 feature is enabled. Their
 * callbacks either turn responses into mixed row lists posted on LiveData, or raise Boolean flags
 * such as error, noNetwork, launchFailed and gatewayUpdated. selectGateway edits the posted list
 * in place and posts it again. The loan path runs fetchGrayQuestInfo, then launchGrayQuest, which
 * creates an account and on success chains fetchGrayQuestUrl, with loading held true until a URL
 * or a failure arrives.
 */
package com.privatra.collpoll.payments.viewmodel

import android.widget.Toast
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
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.payments.PaymentsApiInterface
import com.privatra.collpoll.payments.dto.CostCenter
import com.privatra.collpoll.payments.dto.CostCenterForm
import com.privatra.collpoll.payments.dto.GatewayDisclaimerContent
import com.privatra.collpoll.payments.dto.GatewayType
import com.privatra.collpoll.payments.dto.GrayQuestResponse
import com.privatra.collpoll.payments.dto.ParentInfo
import com.privatra.collpoll.payments.dto.ParentsInfoVM
import com.privatra.collpoll.payments.dto.PayableAmountBuilder
import com.privatra.collpoll.payments.dto.PaymentGateway
import com.privatra.collpoll.payments.dto.UserProfile
import com.privatra.collpoll.placementv2.dto.GatewayInfoBody
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps state for a single order across calls, so orderId must be set before any fetch because
 * every request sends it.
 */
class GatewaySelectionViewModel(application: CollPollApplication) : AndroidViewModel(application) {

    private var costCenter: CostCenter? = null
    /**
     * Replaced by each successful gateway list or gateway info response, even when the body is
     * null, and by a gateway form response only when its body is non-null; updatePayableAmount
     * rebuilds the payable amount from whatever value it holds.
     */
    private var costCenterForm: CostCenterForm? = null
    /**
     * Fallback toast and log text for when an error body carries no usable message; it is null if
     * the application has no resources.
     */
    private val serverError = application.resources?.getString(R.string.server_error)
    /**
     * Built only when a gateway response has a non-empty gateway list, or by updatePayableAmount;
     * fetchGatewayDetails and getAmountPayable read it.
     */
    private var payableAmount: PayableAmountVM? = null

    private val collPollApplication: CollPollApplication
    private val paymentsApi: PaymentsApiInterface

    /**
     * Read once at construction from the application singleton, so userId and collegeName reflect
     * the user present at that moment.
     */
    private val user: User?
    private val gson: Gson?
    private var masterData: ArrayList<PaymentGateway>? = null
    /**
     * A mixed row list in this order: a PayableAmountVM, an optional header string,
     * PaymentGatewayVM rows, and an optional header plus GatewayDisclaimerContent pair at the end;
     * consumers tell rows apart by type.
     */
    private val gateways: MutableLiveData<ArrayList<Any>>
    /**
     * Either empty or exactly [UserProfileVM, ParentsInfoVM]; launchGrayQuest reads index 1 on
     * that basis.
     */
    private val loanInfo: MutableLiveData<ArrayList<Any>>
    private val grayQuestUrl: MutableLiveData<String>

    /**
     * These flags only signal. In this class error, noNetwork, launchFailed and formFetched are
     * only ever set to true, empty is never set, and only gatewayUpdated takes both values, so an
     * observer sees whatever value was posted last.
     */
    private val error: MutableLiveData<Boolean>
    private val empty: MutableLiveData<Boolean>
    private val noNetwork: MutableLiveData<Boolean>
    private val launchFailed: MutableLiveData<Boolean>
    private val gatewayUpdated: MutableLiveData<Boolean>
    private val formFetched: MutableLiveData<Boolean>

    /**
     * Cleared on each successful list load and set again only when a gateway is marked default, or
     * by selectGateway and the setter.
     */
    private var selectedGateway: PaymentGatewayVM? = null
    private var disclaimer: String? = null

    /**
     * Stays -1 until setOrderId is called; it is sent with every request.
     */
    private var orderId: Long = -1
    private var fromActivity: String? = null
    /**
     * A plain field rather than LiveData, so callers poll isLoading; it is set true by
     * launchGrayQuest and cleared on every end of the loan chain.
     */
    private var loading: Boolean = false

    init {
        this.collPollApplication = application
        paymentsApi = ApiClient.getClient().create(PaymentsApiInterface::class.java)
        // Uses the application singleton rather than the constructor argument for the user and
        // Gson instances.
        user = CollPollApplication.getInstance().user
        gson = CollPollApplication.getInstance().gson
        gateways = MutableLiveData()
        loanInfo = MutableLiveData()
        grayQuestUrl = MutableLiveData()
        error = MutableLiveData()
        empty = MutableLiveData()
        noNetwork = MutableLiveData()
        launchFailed = MutableLiveData()
        gatewayUpdated = MutableLiveData()
        formFetched = MutableLiveData()
    }

    /**
     * Handles the gateway list load: a 200 response rebuilds the rows, any other code sets error,
     * shows the server message and logs it, and a transport failure sets noNetwork or error.
     */
    private val gatewaysCallback = object : Callback<CostCenterForm?> {
        override fun onResponse(call: Call<CostCenterForm?>, response: Response<CostCenterForm?>) {
            if (response.code() == 200) {
                // Must run before buildGatewayList, which assigns a selection only when some
                // gateway is default; without this reset the previous selection would survive a
                // list that has no default.
                selectedGateway = null
                gateways.value = buildGatewayList(response.body())
            }
            else {
                error.value = true
                var errorMessage: String? = null
                var status: Int? = null
                try {
                    // The error body is read once and parsed as ApiError; a missing body becomes
                    // an empty string, for which Gson returns null, and malformed JSON throws into
                    // the catch below, so in both cases the message stays null.
                    val apiError = gson?.fromJson<ApiError>(response.errorBody()?.string()
                            ?: "", object : TypeToken<ApiError>() {

                    }.type)
                    errorMessage = apiError?.message
                    status = apiError?.status
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }

                // An empty server message is replaced as well, so the toast shows serverError
                // rather than blank text.
                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = serverError
                }
                Toast.makeText(collPollApplication, errorMessage, Toast.LENGTH_SHORT).show()
                // The logged status prefers the status in the error body over the HTTP code; for
                // example, HTTP 500 with a body lacking status logs 500.
                RegisterLog.registerErrorLog("GatewaySelectionViewModel",
                        AnalyticsTypes.GATEWAY_LISTING_FAILURE,
                        status ?: response.code(),
                        errorMessage!!,
                        userId,
                        collegeName)
            }
        }
        // An IOException, such as a lost connection or a timeout, is reported as noNetwork; any
        // other throwable, such as a body conversion error, is reported as error.
        override fun onFailure(call: Call<CostCenterForm?>, t: Throwable) {
            if (t is IOException) {
                noNetwork.value = true
            }
            else {
                error.value = true
            }
            RegisterLog.registerWarningLog("GatewaySelectionViewModel", AnalyticsTypes.GATEWAY_LISTING_FAILURE, "Gateway list failed with ${t.message}", userId, collegeName)
        }
    }

    /**
     * Its success path matches gatewaysCallback and rebuilds the rows, but failures are reported
     * through gatewayUpdated set to false instead of error; success does not set gatewayUpdated to
     * true.
     */
    private val gatewayInfoCallback = object : Callback<CostCenterForm?> {
        override fun onResponse(call: Call<CostCenterForm?>, response: Response<CostCenterForm?>) {
            if (response.code() == 200) {
                selectedGateway = null
                gateways.value = buildGatewayList(response.body())
            }
            else {
                gatewayUpdated.value = false
                var errorMessage: String? = null
                var status: Int? = null
                try {
                    val apiError = gson?.fromJson<ApiError>(response.errorBody()?.string()
                            ?: "", object : TypeToken<ApiError>() {

                    }.type)
                    errorMessage = apiError?.message
                    status = apiError?.status
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = serverError
                }
                Toast.makeText(collPollApplication, errorMessage, Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog("GatewaySelectionViewModel", AnalyticsTypes.PAYMENT_LOAN_FAILURE, status
                        ?: response.code(), errorMessage!!, userId, collegeName)
            }
        }
        // Unlike the list callback, this does not treat IOException separately, so every transport
        // failure is reported the same way.
        override fun onFailure(call: Call<CostCenterForm?>, t: Throwable) {
            gatewayUpdated.value = false
            RegisterLog.registerWarningLog("GatewaySelectionViewModel", AnalyticsTypes.PAYMENT_LOAN_FAILURE, "Gateway info failed with ${t.message}", userId, collegeName)
        }
    }

    /**
     * A 200 response with a null body posts an empty loanInfo list, which makes
     * isLoanInfoAvailable false and makes launchGrayQuest fail.
     */
    private val grayQuestInfoCallback = object : Callback<UserProfile?> {
        override fun onResponse(call: Call<UserProfile?>, response: Response<UserProfile?>) {
            if (response.code() == 200) {
                loanInfo.value = buildLoanInfoList(response.body())
            }
            else {
                error.value = true
                var errorMessage: String? = null
                var status: Int? = null
                try {
                    val apiError = gson?.fromJson<ApiError>(response.errorBody()?.string()
                            ?: "", object : TypeToken<ApiError>() {

                    }.type)
                    errorMessage = apiError?.message
                    status = apiError?.status
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = serverError
                }
                Toast.makeText(collPollApplication, errorMessage, Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog("GatewaySelectionViewModel", AnalyticsTypes.PAYMENT_LOAN_FAILURE, status
                        ?: response.code(), errorMessage!!, userId, collegeName)
            }
        }
        override fun onFailure(call: Call<UserProfile?>, t: Throwable) {
            if (t is IOException) {
                noNetwork.value = true
            }
            else {
                error.value = true
            }
            RegisterLog.registerWarningLog("GatewaySelectionViewModel", AnalyticsTypes.PAYMENT_LOAN_FAILURE, "GrayQuest info failed with ${t.message}", userId, collegeName)
        }
    }

    /**
     * Creating the account is the middle step of the loan launch: a 200 response goes straight on
     * to fetching the URL and leaves loading true, while any other result ends the chain with
     * launchFailed.
     */
    private val createGrayQuestAccountCallback = object : Callback<Void?> {
        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            if (response.code() == 200) {
                fetchGrayQuestUrl()
            }
            else {
                loading = false
                launchFailed.value = true
                var errorMessage: String? = null
                var status: Int? = null
                try {
                    val apiError = gson?.fromJson<ApiError>(response.errorBody()?.string()
                            ?: "", object : TypeToken<ApiError>() {

                    }.type)
                    errorMessage = apiError?.message
                    status = apiError?.status
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = serverError
                }
                Toast.makeText(collPollApplication, errorMessage, Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog("GatewaySelectionViewModel", AnalyticsTypes.GRAY_QUEST_FAILURE, status
                        ?: response.code(), errorMessage!!, userId, collegeName)
            }
        }
        override fun onFailure(call: Call<Void?>, t: Throwable) {
            loading = false
            launchFailed.value = true
            RegisterLog.registerWarningLog("GatewaySelectionViewModel", AnalyticsTypes.PAYMENT_LOAN_FAILURE, "GrayQuest account creation failed with ${t.message}", userId, collegeName)
        }
    }

    /**
     * Last step of the loan chain; every branch clears loading. A 200 response with a null body
     * sets launchFailed without a toast or a log entry.
     */
    private val grayQuestUrlCallback = object : Callback<GrayQuestResponse?> {
        override fun onResponse(call: Call<GrayQuestResponse?>, response: Response<GrayQuestResponse?>) {
            if (response.code() == 200) {
                loading = false
                val grayQuestResponse = response.body()
                if (grayQuestResponse != null) {
                    grayQuestUrl.value = grayQuestResponse.url
                }
                else {
                    launchFailed.value = true
                }
            }
            else {
                loading = false
                launchFailed.value = true
                var errorMessage: String? = null
                var status: Int? = null
                try {
                    val apiError = gson?.fromJson<ApiError>(response.errorBody()?.string()
                            ?: "", object : TypeToken<ApiError>() {

                    }.type)
                    errorMessage = apiError?.message
                    status = apiError?.status
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = serverError
                }
                Toast.makeText(collPollApplication, errorMessage, Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog("GatewaySelectionViewModel", AnalyticsTypes.GRAY_QUEST_FAILURE, status
                        ?: response.code(), errorMessage!!, userId, collegeName)
            }
        }
        override fun onFailure(call: Call<GrayQuestResponse?>, t: Throwable) {
            loading = false
            launchFailed.value = true
            RegisterLog.registerWarningLog("GatewaySelectionViewModel", AnalyticsTypes.PAYMENT_LOAN_FAILURE, "GrayQuest url fetch failed with ${t.message}", userId, collegeName)
        }
    }

    /**
     * Stores the form and signals formFetched only when a 200 response has a body. A 200 response
     * with no body changes nothing, and a non-200 response or a transport failure only toasts or
     * logs, setting no flag.
     */
    private val gatewayFormCallback = object : Callback<CostCenterForm?> {
        override fun onResponse(call: Call<CostCenterForm?>, response: Response<CostCenterForm?>) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    costCenterForm = response.body()
                    formFetched.setValue(true)
                }
            }
            else {
                var errorMessage: String? = null
                var status: Int? = null
                try {
                    val apiError = gson?.fromJson<ApiError>(response.errorBody()?.string()
                            ?: "", object : TypeToken<ApiError>() {

                    }.type)
                    errorMessage = apiError?.message
                    status = apiError?.status
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = serverError
                }
                Toast.makeText(collPollApplication, errorMessage, Toast.LENGTH_SHORT).show()
                RegisterLog.registerErrorLog("GatewaySelectionViewModel", AnalyticsTypes.PAYMENT_LOAN_FAILURE, status
                        ?: response.code(), errorMessage!!, userId, collegeName)
            }
        }

        override fun onFailure(call: Call<CostCenterForm?>, t: Throwable) {
            RegisterLog.registerWarningLog("GatewaySelectionViewModel", AnalyticsTypes.PAYMENT_LOAN_FAILURE, "Gateway info failed with ${t.message}", userId, collegeName)
        }

    }

    /**
     * Called only from the account creation success path; an exception thrown while building or
     * sending the call ends the loan chain here the same way a failed response does.
     */
    private fun fetchGrayQuestUrl() {
        try {
            paymentsApi.fetchGrayQuestUrl(Utils.getToken(collPollApplication), orderId)
                    .enqueue(grayQuestUrlCallback)
        }
        catch (e: Exception) {
            loading = false
            launchFailed.value = true
            RegisterLog.registerWarningLog("GatewaySelectionViewModel", AnalyticsTypes.GRAY_QUEST_FAILURE, "GrayQuest url fetch failed with ${e.message}", userId, collegeName)
        }
    }

    /**
     * Rows for the example gateways [A cash, default, disclaimer "D"; B named grayquest] come out
     * as [PayableAmountVM, "Available Payment Options", VM(A), "Terms and Conditions",
     * GatewayDisclaimerContent("D")], while B is kept aside. A null response, or one with no
     * gateways, returns an empty list but still overwrites costCenterForm and clears disclaimer,
     * leaving payableAmount and masterData as they were.
     */
    private fun buildGatewayList(gatewayResponse: CostCenterForm?): ArrayList<Any> {
        val dataList = ArrayList<Any>()
        val grayQuestEntries = ArrayList<Any>()
        val payableData = ArrayList<Any>()
        costCenterForm = gatewayResponse
        // Reset so a disclaimer from a previous response cannot show when the new default gateway
        // has none.
        disclaimer = null

        gatewayResponse?.let {
            val paymentGateways = it.gateways
            if (!paymentGateways.isNullOrEmpty()) {

                val payableAmount = buildPayableAmount(gatewayResponse)
                this.payableAmount = payableAmount
                this.masterData = gatewayResponse.gateways
                dataList.add(payableAmount)

                for (gateway in masterData!!) {
                    // A case-insensitive name match is the only thing that makes a gateway LOAN;
                    // every other gateway is CASH.
                    val grayQuest = gateway.gateway.equals("grayquest", true)

                    gateway.gatewayType = if (grayQuest) GatewayType.LOAN else GatewayType.CASH
                    // If several gateways are default, the last one becomes selectedGateway, and
                    // disclaimer keeps the last non-empty default text.
                    if (gateway.defaultGateway == true) {
                        val disclaimerText = gateway.gatewayDisclaimer
                        if (!disclaimerText.isNullOrEmpty()) {
                            disclaimer = disclaimerText
                        }
                        // This is a separate PaymentGatewayVM from the one added to the rows
                        // below, so changes made to the row object do not reach selectedGateway
                        // until selectGateway assigns a row.
                        selectedGateway = PaymentGatewayVM(gateway, collPollApplication)
                        gateway.selected = true
                    }
                    else {
                        gateway.selected = false
                    }
                    val gatewayVM = PaymentGatewayVM(gateway, collPollApplication)
                    // Loan gateways are collected apart and are not part of the returned list
                    if (grayQuest) {
                        grayQuestEntries.add(gatewayVM)
                    }
                    else {
                        payableData.add(gatewayVM)
                    }
                }
                // The header is added only when there is at least one cash gateway, but a
                // disclaimer from a default loan gateway is still appended after the payable
                // amount.
                if (payableData.isNotEmpty()) {
                    dataList.add("Available Payment Options")
                    dataList.addAll(payableData)
                }
                disclaimer?.let { text ->
                    dataList.add("Terms and Conditions")
                    dataList.add(GatewayDisclaimerContent(text))
                }
            }
        }
        return dataList
    }

    /**
     * The two rows are added in a fixed order because launchGrayQuest reads the parents' info at
     * index 1; a null profile yields an empty list.
     */
    private fun buildLoanInfoList(userProfile: UserProfile?): ArrayList<Any> {
        val dataList = ArrayList<Any>()

        userProfile?.let {
            dataList.add(UserProfileVM(it, collPollApplication))
            dataList.add(buildParentsInfo(it.parentsPhone))
        }

        return dataList
    }

    /**
     * Copies the form fields into the builder as they are, with no checks, so a null amount or
     * currency passes straight into the PayableAmountVM.
     */
    private fun buildPayableAmount(costCenterForm: CostCenterForm): PayableAmountVM {
        val payableAmountBuilder = PayableAmountBuilder()
        payableAmountBuilder.amount = costCenterForm.amount
        payableAmountBuilder.amountPerUnit = costCenterForm.amountPerUnit
        payableAmountBuilder.currencyUnicode = costCenterForm.currencyUnicode
        payableAmountBuilder.message = costCenterForm.message
        payableAmountBuilder.formJson = costCenterForm.formJson
        payableAmountBuilder.description = costCenterForm.description
        payableAmountBuilder.currency = costCenterForm.currency
        payableAmountBuilder.quantity = costCenterForm.quantity
        return payableAmountBuilder.getPayableAmount(collPollApplication)
    }

    fun getCollPollApplication(): CollPollApplication {
        return collPollApplication
    }

    fun getCostCenter(): CostCenter? {
        return costCenter
    }

    fun setCostCenter(costCenter: CostCenter?) {
        this.costCenter = costCenter
    }

    fun isEmpty(): MutableLiveData<Boolean> {
        return empty
    }

    fun isError(): MutableLiveData<Boolean> {
        return error
    }

    fun getGateways(): MutableLiveData<ArrayList<Any>> {
        return gateways
    }

    fun getLoanInfo(): MutableLiveData<ArrayList<Any>> {
        return loanInfo
    }

    fun isLaunchFailed(): MutableLiveData<Boolean> {
        return launchFailed
    }

    fun isGatewayUpdated(): MutableLiveData<Boolean> {
        return gatewayUpdated
    }

    fun isFormFetched(): MutableLiveData<Boolean> {
        return formFetched
    }

    fun isNoNetwork(): MutableLiveData<Boolean> {
        return noNetwork
    }

    fun getGrayQuestUrl(): MutableLiveData<String> {
        return grayQuestUrl
    }

    fun getCostCenterForm(): CostCenterForm? {
        return costCenterForm
    }

    fun setCostCenterForm(costCenterForm: CostCenterForm?) {
        this.costCenterForm = costCenterForm
    }

    fun getOrderId(): Long {
        return orderId
    }

    fun setOrderId(orderId: Long) {
        this.orderId = orderId
    }

    fun getFromActivity(): String? {
        return fromActivity
    }

    fun setFromActivity(fromActivity: String?) {
        this.fromActivity = fromActivity
    }

    fun getMasterData(): ArrayList<PaymentGateway>? {
        return masterData
    }

    fun setMasterData(masterData: ArrayList<PaymentGateway>?) {
        this.masterData = masterData
    }

    fun getDisclaimer(): String? {
        return disclaimer
    }

    fun setDisclaimer(disclaimer: String?) {
        this.disclaimer = disclaimer
    }

    fun getPayableAmount(): PayableAmountVM? {
        return payableAmount
    }

    fun setPayableAmount(payableAmount: PayableAmountVM?) {
        this.payableAmount = payableAmount
    }

    fun getSelectedGateway(): PaymentGatewayVM? {
        return selectedGateway
    }

    fun setSelectedGateway(selectedGateway: PaymentGatewayVM?) {
        this.selectedGateway = selectedGateway
    }

    fun getServerError(): String? {
        return serverError
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Exact, case-sensitive comparison with the value passed to setFromActivity.
     */
    fun isAcademicFee(): Boolean {
        return fromActivity == "academicFee"
    }

    fun isDefaultGateway(): Boolean {
        // False both when nothing is selected and when the selected gateway's defaultGateway is
        // null.
        return selectedGateway?.defaultGateway == true
    }

    fun isLoanPayment(): Boolean {
        return selectedGateway?.gatewayType == GatewayType.LOAN
    }

    /**
     * Null when there is no user or no ukid; it is passed to every log call.
     */
    val userId: String?
        get() {
            return user?.ukid?.toString()
        }

    val collegeName: String?
        get() {
            return user?.collegeName
        }

    /**
     * True even when the only row is the payable amount, because any non-empty row list counts.
     */
    fun isGatewaysAvailable(): Boolean {
        return !gateways.value.isNullOrEmpty()
    }

    fun isLoanInfoAvailable(): Boolean {
        return !loanInfo.value.isNullOrEmpty()
    }

    /**
     * A gateway counts as selected only when one exists and its hasError is not true; a null
     * hasError counts as no error.
     */
    fun isGatewaySelected(): Boolean {
        if (selectedGateway == null) {
            return false
        }
        return selectedGateway?.hasError != true
    }

    /**
     * Returns -1 both when nothing is selected and when the selected gateway has no id.
     */
    fun fetchPaymentGatewayId(): Int {
        return selectedGateway?.gatewayId ?: -1
    }

    /**
     * Rebuilds the header amount from the current form, for example after getPaymentGatewayForm
     * has stored a new one, and reports the result through gatewayUpdated.
     */
    fun updatePayableAmount() {
        costCenterForm?.let {
            payableAmount = buildPayableAmount(it)
            gatewayUpdated.value = true
        } ?: run {
            gatewayUpdated.value = false
        }
    }

    /**
     * Returns -1 for positions at or past the end of the list and for rows that are not gateways,
     * such as the payable amount at index 0 or a header string.
     */
    fun fetchPaymentGatewayId(position: Int): Int {
        val dataList = gateways.value
        if (dataList.isNullOrEmpty() || position >= dataList.size) {
            return -1
        }
        return when (val gatewayVM = dataList[position]) {
            is PaymentGatewayVM -> {
                return gatewayVM.gatewayId ?: -1
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Edits the posted rows in place and then assigns the same list again so observers fire. With
     * rows [payable, header, A, B, "Terms and Conditions", disclaimer], selecting 3 marks B and
     * unmarks A, and takes B's disclaimer. If B has no disclaimer text, the last two rows are
     * dropped; selecting A later, if it has text, appends them again. A position that is not a
     * gateway row unmarks every gateway but keeps selectedGateway and disclaimer as they were.
     */
    fun selectGateway(position: Int) {
        val dataList = gateways.value
        if (!dataList.isNullOrEmpty()) {
            for (i in 0 until dataList.size) {
                val data = dataList[i]

                when (data) {
                    is PaymentGatewayVM -> {
                        if (i == position) {
                            data.selected = true
                            disclaimer = data.gatewayDisclaimer
                            selectedGateway = data
                        }
                        else {
                            data.selected = false
                        }
                    }
                }

                // Disclaimer rows come after the gateway rows, so by the time this runs disclaimer
                // already holds the newly chosen gateway's text.
                when (data) {
                    is GatewayDisclaimerContent -> {
                        data.content = disclaimer
                    }
                }
            }
            if (disclaimer.isNullOrEmpty()) {
                // Drop the disclaimer content together with its header
                if (dataList.size > 0 && dataList[dataList.size - 1] is GatewayDisclaimerContent) {
                    dataList.removeAt(dataList.size - 1)
                    dataList.removeAt(dataList.size - 1)
                }
            }
            else {
                val disclaimerData = if (dataList.size > 0) dataList[dataList.size - 1] else null
                if (disclaimerData is GatewayDisclaimerContent) {
                    disclaimerData.content = disclaimer
                }
                else {
                    dataList.apply {
                        add("Terms and Conditions")
                        add(GatewayDisclaimerContent(disclaimer))
                    }
                }
            }
        }
        // Runs even when the list is null or empty, which posts that same value again.
        gateways.value = dataList
    }

    /**
     * The result arrives in gatewayFormCallback; a failure to build or send the call is reported
     * as gatewayUpdated set to false.
     */
    fun getPaymentGatewayForm() {
        try {
            if (Utils.isFeatureEnabled(getApplication(), CollPollFeatures.ACADEMIC_FEE_V2)) {
                paymentsApi.getPaymentGatewayFormV2(Utils.getToken(collPollApplication), orderId)
                        .enqueue(gatewayFormCallback)
            } else {
                paymentsApi.getPaymentGatewayForm(Utils.getToken(collPollApplication), orderId)
                        .enqueue(gatewayFormCallback)
            }
        }
        catch (e: Exception) {
            gatewayUpdated.value = false
            RegisterLog.registerWarningLog("GatewaySelectionViewModel", AnalyticsTypes.PAYMENT_LOAN_FAILURE, "Gateway info failed with ${e.message}", userId, collegeName)
        }
    }

    /**
     * The result arrives in gatewaysCallback; an exception thrown before the call is sent sets
     * error, the same flag a non-200 response sets.
     */
    fun fetchGateways() {
        try {
            if (Utils.isFeatureEnabled(getApplication(), CollPollFeatures.ACADEMIC_FEE_V2)) {
                paymentsApi.fetchGatewaysV2(Utils.getToken(collPollApplication), orderId)
                        .enqueue(gatewaysCallback)
            } else {
                paymentsApi.fetchGateways(Utils.getToken(collPollApplication), orderId)
                        .enqueue(gatewaysCallback)
            }
        }
        catch (e: Exception) {
            error.value = true
            RegisterLog.registerWarningLog("GatewaySelectionViewModel", AnalyticsTypes.GATEWAY_LISTING_FAILURE, "Gateway list failed with ${e.message}", userId, collegeName)
        }
    }

    /**
     * The result fills loanInfo through grayQuestInfoCallback, and launchGrayQuest needs that
     * result.
     */
    fun fetchGrayQuestInfo() {
        try {
            paymentsApi.fetchGrayQuestInfo(Utils.getToken(collPollApplication), orderId)
                    .enqueue(grayQuestInfoCallback)
        }
        catch (e: Exception) {
            error.value = true
            RegisterLog.registerWarningLog("GatewaySelectionViewModel", AnalyticsTypes.PAYMENT_LOAN_FAILURE, "GrayQuest info failed with ${e.message}", userId, collegeName)
        }
    }

    /**
     * The insertion-ordered map keeps its keys as header, then message, then disclaimer, and a key
     * is left out when its value is missing or empty. The disclaimer is taken from selectedGateway
     * rather than from the disclaimer field.
     */
    fun fetchGatewayDetails(): LinkedHashMap<String, Any> {
        val detailsList = LinkedHashMap<String, Any>()
        payableAmount?.let { payable ->
            detailsList["header"] = payable
            val message = payable.message
            if (!message.isNullOrEmpty()) {
                detailsList["message"] = message
            }
        }

        selectedGateway?.let {
            val disclaimerText = it.disclaimer
            if (!disclaimerText.isNullOrEmpty()) {
                detailsList["disclaimer"] = disclaimerText
            }
        }

        return detailsList;
    }

    /**
     * A null gatewayId is sent as -1 and orderId is sent as a string; success rebuilds the rows
     * through gatewayInfoCallback.
     */
    fun fetchGatewayInfo(gatewayId: Int?) {
        try {
            if (Utils.isFeatureEnabled(getApplication(), CollPollFeatures.ACADEMIC_FEE_V2)) {
                paymentsApi.fetchGatewayInfoV2(Utils.getToken(collPollApplication), GatewayInfoBody(gatewayId
                        ?: -1, orderId.toString()))
                        .enqueue(gatewayInfoCallback)
            } else {
                paymentsApi.fetchGatewayInfo(Utils.getToken(collPollApplication), GatewayInfoBody(gatewayId
                        ?: -1, orderId.toString()))
                        .enqueue(gatewayInfoCallback)
            }
        }
        catch (e: Exception) {
            gatewayUpdated.value = false
            RegisterLog.registerWarningLog("GatewaySelectionViewModel", AnalyticsTypes.PAYMENT_LOAN_FAILURE, "Gateway info failed with ${e.message}", userId, collegeName)
        }
    }

    /**
     * loading is set before any check, so every path below must either clear it or hand off to a
     * callback that does. Both parent name and phone must be non-empty.
     */
    fun launchGrayQuest() {
        try {
            loading = true
            val dataList = loanInfo.value
            if (!dataList.isNullOrEmpty()) {
                // The second entry holds the parents' info built by buildLoanInfoList
                val data = dataList[1] as ParentsInfoVM

                val parentsName = data.parentsName
                if (!parentsName.isNullOrEmpty()) {

                    val parentsPhone = data.parentsPhone
                    if (!parentsPhone.isNullOrEmpty()) {
                        paymentsApi.createGrayQuestAccount(Utils.getToken(collPollApplication), orderId, data.parentsName!!, data.parentsPhone!!)
                                .enqueue(createGrayQuestAccountCallback)
                        // Returning here leaves loading true; the account creation and URL
                        // callbacks clear it.
                        return
                    }
                }
            }
            // Missing name or phone, or a null or empty loanInfo list, ends the launch at once as
            // a failure.
            loading = false
            launchFailed.value = true
        }
        catch (e: Exception) {
            // Also catches an IndexOutOfBoundsException or ClassCastException when loanInfo does
            // not have the two-row shape.
            loading = false
            launchFailed.value = true
            RegisterLog.registerWarningLog("GatewaySelectionViewModel", AnalyticsTypes.GRAY_QUEST_FAILURE, "GrayQuest account creation failed with ${e.message}", userId, collegeName)
        }
    }

    /**
     * Returns "PAY" when there is no payable amount or its amount is null or not above zero.
     * Otherwise the trimmed amount is used only if its sanitised value parses above zero, and
     * "0.0" is used if not. For example, currency "INR" with a trimmed amount of "1500" gives "PAY
     * INR 1500".
     */
    fun getAmountPayable(): String {
        val payableAmount = this.payableAmount
        if (payableAmount != null && payableAmount.amount != null && payableAmount.amount!! > 0) {
            var amount = "0.0"
            payableAmount.amount?.let {
                val plain = PaymentUtils.removeTrailingZero(it)
                if (PaymentUtils.sanitizeDoubleString(plain).toDouble() > 0) {
                    amount = plain
                }
            }

            return if (!payableAmount.currency.isNullOrEmpty()) {
                "PAY ${payableAmount.currency} $amount"
            }
            else {
                "PAY $amount"
            }
        }
        return "PAY"
    }

    /**
     * Only the phone comes from the profile; the name starts as an empty string.
     */
    private fun buildParentsInfo(parentsPhone: String?): ParentsInfoVM {
        val parentInfo = ParentInfo("", parentsPhone)
        return ParentsInfoVM(parentInfo, collPollApplication)
    }
}
