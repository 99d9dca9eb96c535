/*
 * Holds the state behind the academic fee screens and turns server responses into the display
 * models that the screens observe. loadAcademicFee starts a Volley request. When the fee parses,
 * the loaded applicable fees and excess amount are kept, and the dynamic components and external
 * gateways are requested. Once the dynamic components call succeeds, fails or has no network, the
 * config model and an ordered map of section models are rebuilt and posted to LiveData. Hostel and
 * transport options are fetched together through Retrofit, and showOptions fires when the second
 * fetch ends. Option items chosen in the sheet come back through setDynamicOptionsMinimumAmount,
 * which triggers another rebuild.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.common.dto.UserTypes
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.payments.PaymentsApiInterface
import com.privatra.collpoll.payments.PaymentsApiService
import com.privatra.collpoll.payments.dto.AcademicFee
import com.privatra.collpoll.payments.dto.AcademicFeeConfig
import com.privatra.collpoll.payments.dto.AcademicFeeItem
import com.privatra.collpoll.payments.dto.ExternalPaymentDetail
import com.privatra.collpoll.payments.dto.FeeDynamicComponent
import com.privatra.collpoll.payments.dto.FeeDynamicOptionHostel
import com.privatra.collpoll.payments.dto.FeeDynamicOptionTransport
import com.privatra.collpoll.payments.dto.HostelOption
import com.privatra.collpoll.payments.dto.TransportPickupPoint
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.text.Charsets

/**
 * Shared state and logic for Academic Fees screens.
 */
class AcademicFeeViewModel(application: Application) : AndroidViewModel(application), ResponseListener {

    // region Retrofit services (hostel / transport options)
    val apiService: PaymentsApiInterface = ApiClient.getClient().create(PaymentsApiInterface::class.java)

    // region Shared fields
    val gson: Gson = CollPollApplication.getInstance().gson
    /**
     * Each Volley callback switches on these tags to tell the requests apart, so every tag must
     * stay distinct.
     */
    private val academicFeeTag = "getAcademicFeeTag"
    private val externalPaymentsTag = "getExternalPaymentsTag"
    private val dynamicComponentsTag = "getDynamicComponentsTag"
    private val placeOrderTag = "placeAcademicFeeOrderTag"

    /**
     * Copied from the parsed fee on each successful load.
     */
    var currency: String? = null
    var feePlanId: Int? = null
    var dynamicComponents: FeeDynamicComponent? = null

    // region Options management
    private var academicFee: AcademicFee? = null
    /**
     * Set in buildMasterData from the server's dueAmount alone, so selected option items never
     * make this true. The private setter keeps outside code from changing it.
     */
    var duePresent: Boolean = false
        private set
    private var instalmentsActive: Boolean = false
    /**
     * buildMasterData clears and refills carryOverAmount and penaltyAmount before
     * calculateMinimumAmount reads them, so they always match the fee being built.
     */
    private var carryOverAmount: Double? = null
    private var penaltyAmount: Double? = null
    private var minimumAmount: Double? = null
    /**
     * Pending amount including optionsTotal, unlike duePresent, which ignores options.
     */
    private var dueAmount: Double? = null
    /**
     * Sum of the selected option items' amounts. It is null after clearDynamicOptions until the
     * next applyDynamicOptionItems run.
     */
    private var optionsTotal: Double? = null
    /**
     * These option items are stored by setDynamicOptionsMinimumAmount and appended to the
     * applicable fees on every rebuild.
     */
    private var hostelItem: AcademicFeeItem? = null
    private var hostelCautionItem: AcademicFeeItem? = null
    private var transportItem: AcademicFeeItem? = null
    private var transportCautionItem: AcademicFeeItem? = null
    /**
     * The server's original applicable fees. Each rebuild starts from this copy, because
     * applyDynamicOptionItems overwrites the fee's list; starting from the current list would add
     * the option items again on every rebuild.
     */
    private var loadedApplicableFees: List<AcademicFeeItem>? = null
    /**
     * calculateMinimumAmount can set the fee's excessAmount to 0. It restores the value from this
     * copy each time so that repeated rebuilds start from the server value.
     */
    private var loadedExcessAmount: Double? = null

    // region Options sheet state
    var hostelComponent: FeeDynamicOptionHostel? = null
    var transportComponent: FeeDynamicOptionTransport? = null
    var hostelOptions: ArrayList<HostelOption>? = null
    var transportOptions: ArrayList<TransportPickupPoint>? = null
    /**
     * Each flag is set just before its request is queued and cleared in its callback. New fetches
     * start only when both are false, and showOptions is posted only once both are false again.
     */
    var isHostelFetching = false
    var isTransportFetching = false

    /**
     * Set from the parsed fee's id; requests send -1 while it is null.
     */
    private var studentFeeId: Int? = null
    /**
     * Captured once at construction. The option fetches read userType from this copy, while
     * isUserParent reads the current user on every call.
     */
    private var user = CollPollApplication.getInstance().user
    var externalPayments: ArrayList<ExternalPaymentDetail>? = null
    /**
     * Cleared at the start of every minimum calculation and set to true only when the excess
     * amount covers the whole minimum.
     */
    var shouldRefreshScreen = false
    /**
     * Stops placeOrder from sending a second request until the first one succeeds, fails or
     * reports no network.
     */
    private var orderInProgress = false

    /**
     * Receives the server's order id after a successful placeOrder response.
     */
    val orderId = MutableLiveData<Long>()
    val isError = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()
    /**
     * Posted true when the hostel and transport fetches have both finished, whether they succeeded
     * or not.
     */
    val showOptions = MutableLiveData<Boolean>()


    /**
     * A missing id is sent as -1. The result arrives in onSuccessResponse or onErrorResponse under
     * dynamicComponentsTag.
     */
    private fun fetchDynamicComponents(studentFeeId: Int?) {
        val authToken = Utils.getToken(getApplication())
        val feeId = studentFeeId ?: -1
        PaymentsApiService.getDynamicComponents(
            dynamicComponentsTag,
            authToken,
            feeId,
            this,
            getApplication()
        )
    }

    /**
     * A null configuration posts null, which clears any earlier config model.
     */
    private fun updateAcademicFeeConfig(paid: Boolean, configuration: AcademicFeeConfig?) {
        academicFeeConfig.value = if (configuration != null) {
            AcademicFeeConfigVM(paid, configuration, this.getApplication())
        } else null
    }

    /**
     * The LinkedHashMap keeps insertion order, so the order of the steps below sets both the
     * display order and the index that markItemSelected returns. Option items are merged first so
     * that the applicable fees and optionsTotal are current before any totals are worked out.
     */
    private fun buildMasterData(updatedFee: AcademicFee) {
        val data = LinkedHashMap<String, Any?>()

        // The header is always the first entry, at index 0.
        data["header"] = updatedFee.feePlan

        // Apply dynamic hostel/transport options before creating main ViewModels
        applyDynamicOptionItems(updatedFee)

        updatedFee.applicableFees?.let {
            if (it.isNotEmpty()) data["applicableFees"] = buildApplicableFeesItem(updatedFee.currency, it)
        }

        updatedFee.scholarships?.let {
            if (it.isNotEmpty()) data["scholarships"] = buildScholarshipItem(updatedFee.currency, it)
        }

        // Reset here so a carry-over or penalty from an earlier build cannot leak into this
        // minimum calculation.
        carryOverAmount = null
        penaltyAmount = null
        updatedFee.carryOver?.let {
            // The minimum uses the carry-over's dueAmount, while the row shows its full amount.
            carryOverAmount = it.dueAmount ?: 0.0
            data["carryOver"] = SingleItemVM(getApplication(), updatedFee.currency, "Carry Over", it.amount ?: 0.0)
        }

        updatedFee.penalty?.let {
            penaltyAmount = it.amount ?: 0.0
            data["penalty"] = SingleItemVM(getApplication(), updatedFee.currency, "Penalty", penaltyAmount)
        }

        // Example: totalAmount 50000 with optionsTotal 8000 shows 58000. A null totalAmount stays
        // null.
        val totalAmount = updatedFee.totalAmount?.let { it + (optionsTotal ?: 0.0) }
        data["totalAmount"] = SingleItemVM(getApplication(), updatedFee.currency, "Total Payable", totalAmount)

        data["paidAmount"] =
            SingleItemVM(getApplication(), updatedFee.currency, "Paid Till Now", updatedFee.paidAmount)

        // Example: a server due of 12000 plus 8000 of options gives 20000, which isDuesPresent and
        // the Pending row both use.
        dueAmount = updatedFee.dueAmount?.let { it + (optionsTotal ?: 0.0) }

        data["dueAmount"] = SingleItemVM(getApplication(), updatedFee.currency, "Pending Amount", dueAmount)

        // This must run after the carry-over and penalty fields above are set, because both feed
        // into the minimum.
        minimumAmount = calculateMinimumAmount(updatedFee)

        // The row appears only when minimum payment is allowed and the computed minimum is above
        // zero.
        if (updatedFee.allowMinimumPayment == true && minimumAmount != null && minimumAmount!! > 0) {
            data["minimumAmount"] =
                SingleItemVM(getApplication(), updatedFee.currency, "Minimum Amount", minimumAmount)
        }

        // Read after calculateMinimumAmount, which sets excessAmount to 0 when the excess is used
        // up by the minimum, so the row then stays hidden. It also needs a config that allows
        // excess payment.
        academicFeeConfig.value?.let {
            updatedFee.excessAmount?.let { excessAmount ->
                if (it.allowExcessPayment && excessAmount > 0) {
                    data["excessAmount"] =
                        SingleItemVM(getApplication(), updatedFee.currency, "Excess Amount", excessAmount)
                }
            }
        }

        // Uses the server due without options, unlike the dueAmount field.
        duePresent = updatedFee.dueAmount != null && updatedFee.dueAmount!! > 0

        // Refreshed on each build; isInstalmentEnabled reads it.
        instalmentsActive = updatedFee.instalmentsActive

        masterData.value = MasterDataVM(data, getApplication())
    }

    /**
     * Adds a clamped minimum for each applicable fee (option items included), then adds carry-over
     * and penalty and offsets the result with the excess. When minimum payment is not allowed, it
     * returns 0.0 and the excess stays at its loaded value.
     */
    private fun calculateMinimumAmount(updatedFee: AcademicFee): Double {
        var minimum = 0.0

        shouldRefreshScreen = false

        // Restored from the loaded value because an earlier run may have set it to 0.
        updatedFee.excessAmount = loadedExcessAmount
        val excessAmount = updatedFee.excessAmount ?: 0.0

        if (updatedFee.allowMinimumPayment == true) {

            updatedFee.applicableFees?.let { fees ->
                if (fees.isNotEmpty()) {

                    for (fee in fees) {

                        var applicableMinimum = fee.minimumAmount ?: 0.0
                        val applicableTotal = fee.amount ?: 0.0
                        val pendingAmount = fee.dueAmount ?: 0.0
                        val paidAmount = fee.paidAmount ?: 0.0

                        // For an unpaid fee the minimum is capped at the pending amount. Example:
                        // minimum 3000 with 2000 pending adds 2000.
                        if (paidAmount == 0.0) {
                            if (applicableMinimum > pendingAmount) applicableMinimum = pendingAmount
                        } else {
                            // For a part-paid fee, the minimum is capped at the fee amount,
                            // reduced by what has been paid, then capped at the pending amount.
                            if (applicableMinimum > applicableTotal) applicableMinimum = applicableTotal

                            // Example: minimum 3000, amount 10000, paid 1000, pending 9000 gives
                            // 3000 - 1000 = 2000. Paying 3000 or more adds 0.
                            applicableMinimum = if (paidAmount < applicableMinimum) applicableMinimum - paidAmount
                            else if (paidAmount >= applicableMinimum) 0.0 else applicableMinimum

                            if (applicableMinimum > pendingAmount) applicableMinimum = pendingAmount
                        }

                        minimum += applicableMinimum
                    }
                }
            }

            minimum += carryOverAmount ?: 0.0

            minimum += penaltyAmount ?: 0.0

            // Example: excess 5000 against a minimum of 4000 gives 0, keeps the excess and flags a
            // refresh. Excess 1000 against 4000 gives 3000, and the fee's excess is set to 0
            // because it has been used.
            if (excessAmount > 0 && minimum <= excessAmount) {
                shouldRefreshScreen = true
                // The excess amount covers the minimum, so nothing is required
                minimum = 0.0
            } else {
                minimum -= excessAmount

                updatedFee.excessAmount = 0.0
            }

        }

        return minimum
    }

    /**
     * The total adds up only non-null amounts, while every item still gets its own row model.
     * Example: amounts 1000, null and 500 give a total of 1500 over three rows.
     */
    private fun buildApplicableFeesItem(currency: String?, applicableFees: List<AcademicFeeItem>?): AcademicFeeItemVM {
        val itemVms = mutableListOf<AcademicFeeItemDetailsVM>()
        var total = 0.0
        applicableFees?.forEach { item ->
            item.amount?.let { total += it }
            itemVms.add(AcademicFeeItemDetailsVM(item, getApplication()))
        }

        return AcademicFeeItemVM(getApplication(), "Applicable Fee", currency, total, false, itemVms)
    }

    /**
     * Built the same way as the applicable fees, under the Scholarship title.
     */
    private fun buildScholarshipItem(currency: String?, scholarships: List<AcademicFeeItem>?): AcademicFeeItemVM {
        val itemVms = mutableListOf<AcademicFeeItemDetailsVM>()
        var total = 0.0
        scholarships?.forEach { item ->
            item.amount?.let { total += it }
            itemVms.add(AcademicFeeItemDetailsVM(item, getApplication()))
        }

        return AcademicFeeItemVM(getApplication(), "Scholarship", currency, total, false, itemVms)
    }

    /**
     * true gives the up arrow (expanded); false gives the down arrow.
     */
    fun getDrawable(status: Boolean): Drawable? {
        var down: Drawable? = AppCompatResources.getDrawable(getApplication(), R.drawable.ic_arrow_down_black_24dp)
        if (status) down =
            AppCompatResources.getDrawable(getApplication(), R.drawable.ic_arrow_up_black_24dp)

        return down
    }

    @Suppress("SpellCheckingInspection")
    fun getExternalGateway(gatewayName: String): ExternalPaymentDetail? {
        return externalPayments?.let { payments ->

            if (gatewayName.isNotEmpty() && payments.isNotEmpty())
                payments.firstOrNull { it.name?.let { paymentName -> gatewayName.lowercase(Locale.ROOT).contains(paymentName.lowercase(Locale.ROOT)) } == true }
            else null
        }
    }

    fun setText(content: String?): String {
        return Utils.sanitizeHtmlStringOrReturn(content)
    }

    /**
     * Flips the selection of an AcademicFeeItemVM entry and returns the entry's position in
     * insertion order. Entries of other types are left unchanged, but their index is still
     * returned. It returns -1 when the key is missing or no data is built yet.
     */
    fun markItemSelected(selectedKey: String): Int {
        return masterData.value?.masterData?.let { data ->
            if (data.containsKey(selectedKey)) {
                val keys = data.keys

                val selectedValue = data[selectedKey]

                (selectedValue as? AcademicFeeItemVM)?.let { it.setSelected(!it.isSelected()) }

                data[selectedKey] = selectedValue

                masterData.value?.masterData = data

                keys.indexOf(selectedKey)
            } else -1
        } ?: -1
    }

    /**
     * Clears the error flags first, so a retry hides any earlier error state. The response arrives
     * in onSuccessResponse under academicFeeTag.
     */
    fun loadAcademicFee() {
        isError.value = false
        isNoNetwork.value = false
        val authToken = Utils.getToken(getApplication())
        PaymentsApiService.getAcademicFees(academicFeeTag, authToken, this, getApplication())
    }

    /**
     * A null or empty userType counts as not a parent.
     */
    fun isUserParent(): Boolean {
        val currentUser = CollPollApplication.getInstance().user
        return currentUser?.userType?.takeIf { it.isNotEmpty() }?.let {
            currentUser.userType ==
                UserTypes.PARENT.originalUserTypes
        } == true
    }

    /**
     * Builds the currency, then a space, then the formatted amount, so a missing currency leaves a
     * leading space. A null, zero or negative amount shows " 0.0".
     */
    fun setAmountWithCurrency(currency: String?, amount: Any?): String {
        var fee = ""
        if (currency != null && currency.isNotEmpty()) fee += "$currency"

        if (amount != null) {
            val feeCurrency = PaymentUtils.removeTrailingZero(amount)
            val textAmount = PaymentUtils.sanitizeDoubleString(feeCurrency).toDouble()
            fee += if (textAmount > 0) {
                " $feeCurrency"
            } else {
                " 0.0"
            }
        } else {
            fee += " 0.0"
        }

        return fee
    }

    // region Bottom Sheet

    fun shouldShowBottomSheet(): Boolean {
        // This returns false until the dynamic components have loaded.
        if (dynamicComponents == null) return false

        val dynamicHostel = dynamicComponents?.hostelComponent
        val dynamicTransport = dynamicComponents?.transportComponent

        return when {
            dynamicHostel == null && dynamicTransport == null -> false

            // When both components exist, this returns false only when hostel is available (a
            // conditional component or options) and transport has neither. Every other mix returns
            // true.
            dynamicHostel != null && dynamicTransport != null -> {
                val hostelAvailable = dynamicHostel.conditionalComponent != null || hostelOptions?.size ?: 0 > 0
                !hostelAvailable || dynamicTransport.conditionalComponent != null || ( transportOptions?.size ?: 0 > 0 )
            }

            // With a single component, the result is that component's availability alone.
            dynamicHostel == null -> (dynamicTransport!!.conditionalComponent != null || transportOptions?.size ?: 0 > 0)
            else -> (dynamicHostel!!.conditionalComponent != null || hostelOptions?.size ?: 0 > 0)
        }
    }

    /**
     * Both fetches start together and only when neither is running, so the showOptions handshake
     * in the callbacks always pairs up. A missing policy id is sent as -1.
     */
    fun fetchDynamicComponentOptions() {
        if (!isHostelFetching && !isTransportFetching) {
            val hostelPolicyId = dynamicComponents?.hostelComponent?.hostelPolicyId
            fetchHostelOptions(hostelPolicyId)
            val transportPolicyId = dynamicComponents?.transportComponent?.transportPolicyId
            fetchTransportOptions(transportPolicyId)
        }
    }

    /**
     * Stores the chosen option items, marks the fee as having options selected and rebuilds
     * everything. Passing nulls removes earlier choices. Nothing is rebuilt before a fee has
     * loaded.
     */
    fun setDynamicOptionsMinimumAmount(
        hostelItem: AcademicFeeItem?,
        hostelCautionItem: AcademicFeeItem?,
        transportItem: AcademicFeeItem?,
        transportCautionItem: AcademicFeeItem?,
    ) {
        this.hostelItem = hostelItem
        this.hostelCautionItem = hostelCautionItem
        this.transportItem = transportItem
        this.transportCautionItem = transportCautionItem
        academicFee?.let {
            it.optionsSelected = true
            buildMasterData(it)
        }
    }

    /**
     * Instalments need the feature flag, no carry-over (null or 0) and the server's
     * instalmentsActive flag from the last build.
     */
    fun isInstalmentEnabled(context: Context): Boolean {
        return Utils.isFeatureEnabled(context, CollPollFeatures.FINANCE_INSTALMENTS) && (carryOverAmount == null || carryOverAmount == 0.0) && instalmentsActive
    }

    fun isConsolidatedAvailable() = academicFee?.partiallyActive ?: false

    /**
     * Includes the selected options, unlike duePresent.
     */
    fun isDuesPresent() = dueAmount != null && dueAmount!! > 0

    fun fetchMinimumAmount(): Double {
        return minimumAmount ?: 0.0
    }

    fun getStudentFeeId(): Int {
        return studentFeeId ?: -1
    }

    fun getInfoNote(): String {
        return dynamicComponents?.infoNote ?: ""
    }

    fun isOptionsSelected() = academicFee?.optionsSelected ?: false

    /**
     * Based only on the loaded option lists; an empty list counts the same as one that has not
     * loaded.
     */
    fun getErrorMessage(): String {
        val hasHostel = hasHostelOptions()
        val hasTransport = hasTransportOptions()
        return when {
            !hasHostel && !hasTransport -> "Hostel and Transport policies are not configured. Please contact admin."
            !hasHostel -> "Hostel policy is not configured. Please contact admin."
            else -> "Transport policy is not configured or are booked. Please contact admin."
        }
    }

    /**
     * A parent user sends the active student's id; any other user sends their own ukid.
     */
    private fun fetchHostelOptions(policyId: Int?) {
        isHostelFetching = true
        val ukid = if (user.userType == UserTypes.PARENT.originalUserTypes) {
            Utils.getActiveStudentId(getApplication())
        } else {
            user.ukid
        }
        apiService.getHostelOptions(Utils.getToken(getApplication()), policyId ?: -1, ukid).enqueue(hostelCallback)
    }

    private fun fetchTransportOptions(policyId: Int?) {
        isTransportFetching = true
        val ukid = if (user.userType == UserTypes.PARENT.originalUserTypes) {
            Utils.getActiveStudentId(getApplication())
        } else {
            user.ukid
        }
        apiService.getTransportOptions(Utils.getToken(getApplication()), policyId ?: -1, ukid).enqueue(transportCallback)
    }

    /**
     * Whichever of the two callbacks finishes last posts showOptions, so the sheet opens once with
     * both results in place.
     */
    private val hostelCallback = object : Callback<FeeDynamicOptionHostel> {
        override fun onFailure(call: Call<FeeDynamicOptionHostel>, t: Throwable) {
            isHostelFetching = false
            if (!isTransportFetching) {
                showOptions.value = true
            }
        }

        override fun onResponse(call: Call<FeeDynamicOptionHostel>, response: Response<FeeDynamicOptionHostel>) {
            // A 200 response with no body leaves the earlier options in place and logs a warning.
            if (response.code() == 200) {
                response.body()?.let {
                    hostelComponent = it
                    hostelOptions = it.options
                } ?: run {
                    RegisterLog.registerWarningLogV2(
                        "PaymentOptionsBottomSheetFragment",
                        AnalyticsTypes.ACADEMIC_FEE_FAILURE,
                        "Empty hostel options",
                        studentFeeId.toString(),
                        user
                    )
                }
            } else {
                // For a non-200 response, the error body is parsed as an ApiError. An empty body
                // makes Gson return null, so reading its message throws, and the catch supplies
                // the exception text instead. The log prefers the ApiError status and falls back
                // to the HTTP code.
                var errorMessage: String?
                var code: Int? = null
                try {
                    val responseString = response.errorBody()?.string() ?: ""
                    val error = gson.fromJson<ApiError>(responseString, object : TypeToken<ApiError>() {}.type)
                    errorMessage = error.message
                    code = error.status
                } catch (ex: Exception) {
                    errorMessage = ex.localizedMessage
                }
                RegisterLog.registerErrorLogV2(
                    "PaymentOptionsBottomSheetFragment",
                    AnalyticsTypes.ACADEMIC_FEE_FAILURE,
                    code ?: response.code(),
                    if (errorMessage.isNullOrEmpty()) "Unable to fetch hostel items for $studentFeeId" else errorMessage,
                    studentFeeId.toString(),
                    user
                )
            }
            // The flag is cleared only after the options are stored, so an observer of showOptions
            // already sees them.
            isHostelFetching = false
            if (!isTransportFetching) {
                showOptions.value = true
            }
        }
    }

    /**
     * Mirrors the hostel callback for the transport pickup points, with the roles of the two flags
     * swapped.
     */
    private val transportCallback = object : Callback<FeeDynamicOptionTransport> {
        override fun onFailure(call: Call<FeeDynamicOptionTransport>, t: Throwable) {
            isTransportFetching = false
            if (!isHostelFetching) {
                showOptions.value = true
            }
        }

        override fun onResponse(call: Call<FeeDynamicOptionTransport>, response: Response<FeeDynamicOptionTransport>) {
            if (response.code() == 200) {
                response.body()?.let {
                    transportComponent = it
                    transportOptions = it.pickupPoints
                } ?: run {
                    RegisterLog.registerWarningLogV2(
                        "PaymentOptionsBottomSheetFragment",
                        AnalyticsTypes.ACADEMIC_FEE_FAILURE,
                        "Empty transport options",
                        studentFeeId.toString(),
                        user
                    )
                }
            } else {
                var errorMessage: String?
                var code: Int? = null
                try {
                    val responseString = response.errorBody()?.string() ?: ""
                    val error = gson.fromJson<ApiError>(responseString, object : TypeToken<ApiError>() {}.type)
                    errorMessage = error.message
                    code = error.status
                } catch (ex: Exception) {
                    errorMessage = ex.localizedMessage
                }
                RegisterLog.registerErrorLogV2(
                    "PaymentOptionsBottomSheetFragment",
                    AnalyticsTypes.ACADEMIC_FEE_FAILURE,
                    code ?: response.code(),
                    if (errorMessage.isNullOrEmpty()) "Unable to fetch transport items for $studentFeeId" else errorMessage,
                    studentFeeId.toString(),
                    user
                )
            }
            isTransportFetching = false
            if (!isHostelFetching) {
                showOptions.value = true
            }
        }
    }

    /**
     * True only for a loaded, non-empty list.
     */
    private fun hasHostelOptions() = hostelOptions?.size ?: 0 > 0

    private fun hasTransportOptions() = transportOptions?.size ?: 0 > 0

    /**
     * Called before a newly loaded fee is parsed, so choices made for the earlier fee are dropped.
     */
    private fun clearDynamicOptions() {
        hostelItem = null
        hostelCautionItem = null
        transportItem = null
        transportCautionItem = null
        optionsTotal = null
    }

    /**
     * Rebuilds the fee's applicable fees from the loaded list plus the selected option items and
     * sums the option amounts. Example: hostel 6000 plus a hostel caution of 2000 gives
     * optionsTotal 8000, with both appended after the server items.
     */
    private fun applyDynamicOptionItems(updatedFee: AcademicFee) {
        val items = mutableListOf<AcademicFeeItem>()

        loadedApplicableFees?.let {
            if (it.isNotEmpty()) {
                items.addAll(it)
            }
        }

        optionsTotal = 0.0

        hostelItem?.let {
            optionsTotal = optionsTotal!! + (it.amount ?: 0.0)
            items.add(it)
        }

        hostelCautionItem?.let {
            optionsTotal = optionsTotal!! + (it.amount ?: 0.0)
            items.add(it)
        }

        transportItem?.let {
            optionsTotal = optionsTotal!! + (it.amount ?: 0.0)
            items.add(it)
        }

        transportCautionItem?.let {
            optionsTotal = optionsTotal!! + (it.amount ?: 0.0)
            items.add(it)
        }

        updatedFee.applicableFees = ArrayList(items)
    }

    /**
     * Runs only when the feature is enabled. It depends on feePlanId, which onSuccessResponse sets
     * just before calling this.
     */
    private fun fetchExternalPaymentGateways() {
        if (Utils.isFeatureEnabled(getApplication(), CollPollFeatures.EXTERNAL_PAYMENT_GATEWAY)) {
            val authToken = Utils.getToken(getApplication())
            val feeId = feePlanId ?: -1
            PaymentsApiService.getExternalPayments(externalPaymentsTag, authToken, feeId, this, getApplication())
        }
    }

    /**
     * isError is set for every tag. A failed dynamic components request still builds the config
     * and master data from the loaded fee, so the fee shows without options. The log records the
     * status code and body text from the network response when present; a failure while reading
     * them is logged as status 500.
     */
    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        isError.value = true
        var message = when (requestTag) {
            academicFeeTag -> {
                "Unable to fetch academic fees"
            }
            dynamicComponentsTag -> {
                academicFee?.let {
                    updateAcademicFeeConfig(it.paid, academicFee?.configuration)
                    buildMasterData(it)
                }
                "Unable to fetch dynamic components"
            }
            placeOrderTag -> {
                orderInProgress = false
                "Unable to place order"
            }
            else -> null
        }

        var statusCode: Int? = null
        var errorMessage: String? = null

        try {
            statusCode = error?.networkResponse?.statusCode
            errorMessage = error?.networkResponse?.data?.toString(Charsets.UTF_8)

            message = errorMessage.toString()
        } catch (exception: Exception) {
            statusCode = 500
        }
        RegisterLog.registerErrorLogV2(
            "AcademicFeeViewModel",
            AnalyticsTypes.ACADEMIC_FEE_FAILURE,
            statusCode,
            message,
            studentFeeId.toString(),
            user,
        )
    }

    /**
     * Mirrors onErrorResponse: when dynamic components are missing, the screen is still built from
     * the loaded fee, and the order guard is released so the user can try again.
     */
    override fun onNoNetworkConnection(requestTag: String?) {
        isNoNetwork.value = true
        if (requestTag == academicFeeTag) {
            // Already handled
        } else if (requestTag == dynamicComponentsTag) {
            academicFee?.let {
                updateAcademicFeeConfig(it.paid, academicFee?.configuration)
                buildMasterData(it)
            }
        } else if (requestTag == placeOrderTag) {
            orderInProgress = false
        }
    }

    /**
     * Both flags are cleared before dispatching, so any successful response hides earlier error
     * states.
     */
    override fun onSuccessResponse(data: String?, requestTag: String?) {
        isError.value = false
        isNoNetwork.value = false
        when (requestTag) {
            academicFeeTag -> {
                if (data.isNullOrEmpty()) {
                    isEmpty.value = true
                    RegisterLog.registerWarningLogV2(
                        "AcademicFeeViewModel",
                        AnalyticsTypes.ACADEMIC_FEE_FAILURE,
                        "Academic fee is empty",
                        studentFeeId.toString(),
                        user,
                    )
                } else {
                    val type = object : TypeToken<AcademicFee>() {}.type
                    // Earlier option choices are dropped before the new fee replaces the old one.
                    clearDynamicOptions()
                    academicFee = CollPollApplication.getInstance().gson.fromJson<AcademicFee>(data, type)
                    // These copies are kept so that each rebuild can start again from the server
                    // values.
                    loadedApplicableFees = academicFee?.applicableFees
                    loadedExcessAmount = academicFee?.excessAmount
                    if (academicFee != null) {
                        isEmpty.value = false
                        studentFeeId = academicFee?.id
                        currency = academicFee?.currency
                        // Master data is built only after this request returns. feePlanId is
                        // assigned next, before the gateway fetch that reads it.
                        fetchDynamicComponents(studentFeeId)
                        feePlanId = academicFee?.feePlanId
                        fetchExternalPaymentGateways()
                    } else {
                        isEmpty.value = true
                        RegisterLog.registerWarningLogV2(
                            "AcademicFeeViewModel",
                            AnalyticsTypes.ACADEMIC_FEE_FAILURE,
                            "Unable to parse academic fee",
                            studentFeeId.toString(),
                            user,
                        )
                    }
                }
            }
            dynamicComponentsTag -> {
                if (data.isNullOrEmpty()) {
                    RegisterLog.registerWarningLogV2(
                        "AcademicFeeViewModel",
                        AnalyticsTypes.ACADEMIC_FEE_FAILURE,
                        "Dynamic components is empty",
                        studentFeeId.toString(),
                        user,
                    )
                } else {
                    // When the body is empty, the earlier components are kept and the fee is still
                    // built below.
                    dynamicComponents = CollPollApplication.getInstance().gson.fromJson(data, FeeDynamicComponent::class.java)
                }
                updateAcademicFeeConfig(academicFee?.paid ?: false, academicFee?.configuration)
                // This tag is requested only after a fee has parsed, so academicFee is set by the
                // time this runs.
                buildMasterData(academicFee!!)
            }
            placeOrderTag -> {
                // The guard is released before parsing, so a response without an orderId still
                // allows another attempt.
                orderInProgress = false
                if (!data.isNullOrEmpty()) {
                    val jsonObject = JSONObject(data)
                    if (!jsonObject.isNull("orderId")) orderId.value = jsonObject.getLong("orderId")
                }
            }
            externalPaymentsTag -> {
                if (data.isNullOrEmpty()) {
                    RegisterLog.registerWarningLogV2(
                        "AcademicFeeViewModel",
                        AnalyticsTypes.ACADEMIC_FEE_FAILURE,
                        "External payments is empty",
                        studentFeeId.toString(),
                        user,
                    )
                } else {
                    val type = object : TypeToken<ArrayList<ExternalPaymentDetail>>() {}.type
                    // Replaces any earlier list; getExternalGateway searches this one.
                    externalPayments = CollPollApplication.getInstance().gson.fromJson<ArrayList<ExternalPaymentDetail>>(data, type)
                }
            }
        }
    }

    /**
     * Calls made while an order is pending are ignored. The request sends the student fee id (-1
     * when unknown), the amount and a fixed online mode.
     */
    fun placeOrder(amount: Double?) {
        if (orderInProgress) return
        orderInProgress = true
        val jsonObject = JSONObject()
        jsonObject.put("studentFeeId", studentFeeId ?: -1)
        jsonObject.put("amount", amount)
        jsonObject.put("mode", "online")
        val authToken = Utils.getToken(getApplication())
        PaymentsApiService.fetchAcademicFeeOrderDetails(placeOrderTag, authToken, jsonObject.toString(), this, getApplication())
    }


    /**
     * Both are written through value from the build steps above and observed by the screens.
     */
    var academicFeeConfig = MutableLiveData<AcademicFeeConfigVM>()
    var masterData = MutableLiveData<MasterDataVM>()
}
