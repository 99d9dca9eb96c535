/*
 * Loads a student's academic fee, turns it into an ordered map of display view models, and places
 * online payment orders for it. loadAcademicFee sends a request tagged academicFeeTag. Its
 * successful response is parsed with Gson, the id, currency and fee plan are stored, the config
 * LiveData is updated, and then buildMasterData lays out the rows and works out the due and
 * minimum amounts. placeOrder posts the fee id and amount under placeOrderTag, and a successful
 * reply publishes orderId. The success, error and no-network callbacks all clear orderInProgress
 * for that tag.
 */
package com.privatra.collpoll.paymentsv2.viewmodel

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
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.payments.PaymentsApiInterface
import com.privatra.collpoll.payments.PaymentsApiService
import com.privatra.collpoll.payments.dto.AcademicFeeConfig
import com.privatra.collpoll.payments.dto.AcademicFeeItem
import com.privatra.collpoll.payments.dto.FeeDynamicOptionHostel
import com.privatra.collpoll.payments.viewmodel.AcademicFeeConfigVM
import com.privatra.collpoll.payments.viewmodel.AcademicFeeItemDetailsVM
import com.privatra.collpoll.payments.viewmodel.AcademicFeeItemVM
import com.privatra.collpoll.payments.viewmodel.MasterDataVM
import com.privatra.collpoll.payments.viewmodel.SingleItemVM
import com.privatra.collpoll.paymentsv2.dto.AcademicFeeV2
import com.privatra.collpoll.paymentsv2.dto.AcademicFeeV2Item
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

/**
 * The view model is its own ResponseListener for both requests, so each callback branches on the
 * request tag to tell a fee load from an order placement.
 */
class AcademicFeeV2ViewModel(application: Application) : AndroidViewModel(application),
    ResponseListener {
    val orderId = MutableLiveData<Long>()
    val isError = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()
    /**
     * Blocks a second placeOrder call while one is pending; each callback for placeOrderTag resets
     * it.
     */
    private var orderInProgress = false


    /**
     * Carry-over and penalty are set in buildMasterData before computeMinimumPayable adds them to
     * the minimum; isInstalmentEnabled also reads the carry-over.
     */
    private var carryOverAmount: Double? = null
    private var penaltyAmount: Double? = null
    private var dueAmount: Double? = null
    private var minimumAmount: Double? = null

    /**
     * Stays null until a fee parses, so getStudentFeeId and the order body fall back to -1.
     */
    private var studentFeeId: Int? = null
    private var hasDueAmount = false
    private var instalmentsActive = false

    var academicFeeConfig = MutableLiveData<AcademicFeeConfigVM>()

    val apiService: PaymentsApiInterface = ApiClient.getClient().create(PaymentsApiInterface::class.java)
    val gson: Gson = CollPollApplication.getInstance().gson

    /**
     * Request tags that route responses in onSuccessResponse, onErrorResponse and
     * onNoNetworkConnection.
     */
    private val academicFeeTag = "getAcademicFeeTag"
    private val placeOrderTag = "placeAcademicFeeOrderTag"

    private var academicFee: AcademicFeeV2? = null
    var masterData = MutableLiveData<MasterDataVM>()
    private var user = CollPollApplication.getInstance().user

    var currency: String? = null

    var feePlanId: Int? = null

    /**
     * Set to true by computeMinimumPayable when the excess amount already covers the minimum
     * payable; reset on every computation.
     */
    var shouldRefreshScreen = false

    /* Extra fee items appended to the applicable fees */
    private var firstExtraItem: AcademicFeeItem? = null
    /**
     * addExtraItems appends the extra items in the order first to fourth, skipping any that are
     * null.
     */
    private var secondExtraItem: AcademicFeeItem? = null
    private var thirdExtraItem: AcademicFeeItem? = null
    private var fourthExtraItem: AcademicFeeItem? = null
    /**
     * Sum of the extra items' amounts, recomputed in addExtraItems and added to both the total
     * payable and the due amount.
     */
    private var extraItemsTotal: Double? = null

    var hostelComponent: FeeDynamicOptionHostel? = null


    /**
     * Flips the selection of the AcademicFeeItemVM stored under selectedKey and returns that key's
     * position in the map's key order. It returns -1 when there is no master data or the key is
     * absent. No setValue call is made, so LiveData observers are not notified.
     */
    fun markItemSelected(selectedKey: String): Int {
        var position = -1
        val vmMasterData = masterData.value
        if (vmMasterData != null) {
            val masterData = vmMasterData.masterData
            if (null == masterData || !masterData.containsKey(selectedKey)) {
                return position
            }
            val keySet = masterData.keys
            val selectedItem = masterData[selectedKey]
            if (selectedItem is AcademicFeeItemVM) {
                selectedItem.setSelected(!selectedItem.isSelected())
            }
            masterData[selectedKey] = selectedItem
            val feeMasterData = this.masterData.value
            if (feeMasterData != null) {
                feeMasterData.masterData = masterData
            }
            position = keySet.indexOf(selectedKey)
        }
        return position
    }

    /**
     * Returns 0.0 before any fee is built and whenever minimum payments are off, because
     * computeMinimumPayable then returns 0.
     */
    fun fetchMinimumAmount(): Double {
        return minimumAmount ?: 0.0
    }

    /**
     * Builds the display rows in a LinkedHashMap, so insertion order is display order: header,
     * applicable fees, scholarships, carry-over, penalty, total, paid, due, minimum and excess.
     */
    private fun buildMasterData(academicFee: AcademicFeeV2) {
        val masterData = LinkedHashMap<String, Any?>()
        /* Add fee plan */masterData["header"] = academicFee.feePlan
        // Must run first: it appends the extra items to applicableFees and sets extraItemsTotal,
        // which the fee section and the total and due rows below depend on.
        addExtraItems(academicFee)
        if (academicFee.applicableFees != null && academicFee.applicableFees!!.size > 0) {
            masterData["applicableFees"] = createApplicableFeesVm(academicFee.currency, academicFee.applicableFees)
        }
        if (!academicFee.academicFeeV2ScholarshipDtoList.isNullOrEmpty()) {
            masterData["scholarships"] = createScholarshipVm(academicFee.currency, academicFee.academicFeeV2ScholarshipDtoList)
        }
        // Cleared so a reload without carry-over or penalty does not keep values from an earlier
        // response.
        carryOverAmount = null
        penaltyAmount = null
        if (academicFee.totalCarryOverDto != null) {
            carryOverAmount = academicFee.totalCarryOverDto!!.amountOrZero
            masterData["carryOver"] = SingleItemVM(getApplication(), academicFee.currency, "Carry Over", carryOverAmount)
        }
        if (academicFee.penalty != null) {
            penaltyAmount = academicFee.penalty!!.amount ?: 0.0
            // A zero penalty stays in penaltyAmount but gets no row.
            if (penaltyAmount!! > 0) masterData["penalty"] = SingleItemVM(getApplication(), academicFee.currency, "Penalty", penaltyAmount)
        }
        // Adds the extra items to the server total; for example, 10000 plus extras of 500 shows
        // 10500. The row amount is null if totalAmount is null.
        masterData["totalAmount"] = SingleItemVM(getApplication(), academicFee.currency, "Total Payable", academicFee.totalAmount?.plus(extraItemsTotal ?: 0.0))
        masterData["paidAmount"] = SingleItemVM(getApplication(), academicFee.currency, "Paid Till Now", academicFee.paidAmount)

        dueAmount = academicFee.dueAmount?.plus(extraItemsTotal ?: 0.0)
        masterData["dueAmount"] = SingleItemVM(getApplication(), academicFee.currency, "Pending Amount", dueAmount)

        // Must come after carryOverAmount and penaltyAmount are set. It may also zero
        // academicFee.excessAmount, which changes whether the excess row below appears.
        minimumAmount = computeMinimumPayable(academicFee)
        if (academicFee.allowMinimumPayment == true && minimumAmount!! > 0) {
            masterData["minimumAmount"] = SingleItemVM(getApplication(), academicFee.currency, "Minimum Amount", minimumAmount)
        }
        // After computeMinimumPayable, the excess row appears only when minimum payments are off
        // or the excess covers the whole minimum. In the other cases the excess was set to 0.
        if (academicFeeConfig.value != null && academicFeeConfig.value!!.allowExcessPayment && academicFee.excessAmount != null && academicFee.excessAmount!! > 0) {
            masterData["excessAmount"] = SingleItemVM(getApplication(), academicFee.currency, "Excess Amount", academicFee.excessAmount)
        }
        // Uses the raw server due without extra items, unlike the dueAmount field.
        hasDueAmount = academicFee.dueAmount != null && academicFee.dueAmount!! > 0.0
        instalmentsActive = academicFee.instalmentsActive
        this.masterData.value = MasterDataVM(masterData, getApplication())
    }

    /**
     * Returns the up arrow when status is true and the down arrow otherwise. The down arrow is
     * loaded on every call.
     */
    fun getDrawable(status: Boolean): Drawable? {
        val downArrow = AppCompatResources.getDrawable(getApplication(), R.drawable.ic_arrow_down_black_24dp)
        if (status) {
            return AppCompatResources.getDrawable(getApplication(), R.drawable.ic_arrow_up_black_24dp)
        } else {
            return downArrow
        }
    }

    /**
     * Makes one detail row per scholarship entry, whose amount is the sum of its non-null detail
     * amounts. For example, details of 1000 and 500 give a row of 1500, and the section total adds
     * up every row.
     */
    private fun createScholarshipVm(currency: String?, applicableFees: List<AcademicFeeV2Item>?): AcademicFeeItemVM {
        val itemList: MutableList<AcademicFeeItemDetailsVM> = ArrayList()
        var totalAmount = 0.0
        if (!applicableFees.isNullOrEmpty()) {
            for (feeItem in applicableFees) {
                var scholarshipAmount = 0.0
                if (feeItem.studentScholarshipDetails != null) {
                    val scholarshipDetails = feeItem.studentScholarshipDetails!!.studentScholarshipDetailsDto
                    if (scholarshipDetails != null && scholarshipDetails.isNotEmpty()) {
                        for (itemDto in scholarshipDetails) {
                            if (itemDto.amount != null) {
                                totalAmount += itemDto.amount!!
                                scholarshipAmount += itemDto.amount!!
                            }
                        }
                    }
                }
                val newEntity = AcademicFeeItem()
                newEntity.name = feeItem.name
                newEntity.type = feeItem.type
                newEntity.amount = scholarshipAmount
                itemList.add(AcademicFeeItemDetailsVM(newEntity, getApplication()))
            }
        }
        return AcademicFeeItemVM(getApplication(), "Scholarship", currency, totalAmount, false, itemList)
    }

    /**
     * Per fee: when nothing is paid, the minimum is capped at the due. Otherwise it is capped at
     * the fee amount, reduced by what was paid, and capped at the due. For example, a minimum of
     * 3000, amount 10000, paid 1000 and due 9000 gives 2000. Carry-over and penalty are then
     * added. An excess of 2500 against 2000 sets shouldRefreshScreen and returns 0. An excess of
     * 500 returns 1500 and zeroes the fee's excess.
     */
    private fun computeMinimumPayable(academicFee: AcademicFeeV2): Double {
        var payableAmount = 0.0
        var minimumAmount = 0.0
        var minimum: Double
        shouldRefreshScreen = false
        val excessAmount = academicFee.excessAmount ?: 0.0
        // When minimum payments are not allowed, the result is 0 and the excess is left untouched.
        if (academicFee.allowMinimumPayment != null && academicFee.allowMinimumPayment == true) {
            if (!academicFee.applicableFees.isNullOrEmpty()) {
                var applicableFees = academicFee.applicableFees
                for (fees in applicableFees!!) {
                    var baseMinimumAmount = fees.minimumAmount ?: 0.0
                    val totalAmount = fees.amount ?: 0.0
                    val dueAmount = fees.dueAmount ?: 0.0
                    val paidAmount = fees.paidAmount ?: 0.0
                    minimum = if (paidAmount == 0.0) {
                        if (baseMinimumAmount > dueAmount) baseMinimumAmount = dueAmount
                        baseMinimumAmount
                    } else {
                        if (baseMinimumAmount > totalAmount) baseMinimumAmount = totalAmount
                        if (paidAmount < baseMinimumAmount) baseMinimumAmount -= paidAmount else if (paidAmount >= baseMinimumAmount) baseMinimumAmount = 0.0
                        if (baseMinimumAmount > dueAmount) baseMinimumAmount = dueAmount
                        baseMinimumAmount
                    }
                    minimumAmount += minimum
                }
            }
            minimumAmount += carryOverAmount ?: 0.0
            minimumAmount += penaltyAmount ?: 0.0
            if (excessAmount > 0 && minimumAmount <= excessAmount) {
                // The excess amount already covers the minimum payable amount
                shouldRefreshScreen = true
            } else {
                payableAmount = minimumAmount - excessAmount
                // Side effect on the parsed fee: the excess is treated as used up, which hides the
                // excess row in buildMasterData.
                academicFee.excessAmount = 0.0
            }
        }
        return payableAmount
    }

    /**
     * Totals only the non-null amounts. Because it is called after addExtraItems, the extra items
     * are counted and listed too.
     */
    private fun createApplicableFeesVm(currency: String?, applicableFees: List<AcademicFeeItem>?): AcademicFeeItemVM {
        val itemList: MutableList<AcademicFeeItemDetailsVM> = ArrayList()
        var totalAmount = 0.0
        if (!applicableFees.isNullOrEmpty()) {
            for (feeItem in applicableFees) {
                if (feeItem.amount != null) totalAmount += feeItem.amount!!
                itemList.add(AcademicFeeItemDetailsVM(feeItem, getApplication()))
            }
        }
        return AcademicFeeItemVM(getApplication(), "Applicable Fee", currency, totalAmount, false, itemList)
    }

    /**
     * Copies the current fee list into a new list, appends the extra items, and replaces the fee's
     * list. extraItemsTotal restarts at 0 so it reflects only this call's extras.
     */
    private fun addExtraItems(vmAcademicFee: AcademicFeeV2) {
        val existingFees = vmAcademicFee.applicableFees
        val applicableFees: MutableList<AcademicFeeItem> = ArrayList()

        if (!existingFees.isNullOrEmpty()) {
            applicableFees.addAll(existingFees)
        }
        extraItemsTotal = 0.0
        val extraItems = listOf(firstExtraItem, secondExtraItem, thirdExtraItem, fourthExtraItem)
        for (item in extraItems) if (item != null) {
            extraItemsTotal = extraItemsTotal?.plus(item.amountOrZero)
            applicableFees.add(item)
        }
        vmAcademicFee.applicableFees = applicableFees
    }

    /**
     * Requires the instalments feature flag, no carry-over (null or zero), and the
     * instalmentsActive value from the last built fee.
     */
    fun isInstalmentEnabled(context: Context): Boolean {
        return (Utils.isFeatureEnabled(context, CollPollFeatures.FINANCE_INSTALMENTS)
                && (carryOverAmount == null || carryOverAmount == 0.0) && instalmentsActive)
    }

    /**
     * A null configuration sets the LiveData to null, clearing any earlier config.
     */
    private fun updateAcademicFeeConfig(isPaid: Boolean, configuration: AcademicFeeConfig?) {
        val config =
            if (configuration != null) AcademicFeeConfigVM(isPaid, configuration, getApplication()) else null
        academicFeeConfig.value = config
    }

    /**
     * Clears the error and no-network flags before sending; the outcome arrives through the
     * listener callbacks.
     */
    fun loadAcademicFee() {
        isError.setValue(false)
        isNoNetwork.setValue(false)
        val token = Utils.getToken(getApplication())
        PaymentsApiService.getAcademicFeesV2(academicFeeTag, token, this, getApplication())
    }

    fun placeOrder(amount: Double?) {
        if (!orderInProgress) {
            orderInProgress = true
            val jsonObject = JSONObject()
            // Sends -1 when no fee has been loaded.
            jsonObject.put("studentFeeId", studentFeeId ?: -1)
            jsonObject.put("amount", amount)
            jsonObject.put("mode", "online")
            val token = Utils.getToken(getApplication())
            val body = jsonObject.toString()
            PaymentsApiService.fetchAcademicFeeV2OrderDetails(placeOrderTag, token, body, this, getApplication())
        }
    }

    /**
     * An empty or null currency leaves a leading space. A null amount yields the currency followed
     * by " 0.0".
     */
    fun setAmountWithCurrency(currency: String?, amount: Any?): String {
        val currency = if (currency == null || currency.isEmpty()) "" else currency
        return if (amount != null) "$currency " + PaymentUtils.removeTrailingZero(amount) else "$currency 0.0"
    }

    /**
     * Treats a missing amount as zero, for the carry-over and the extra item totals.
     */
    private val AcademicFeeItem.amountOrZero: Double
        get() = amount ?: 0.0

    fun getStudentFeeId(): Int {
        return studentFeeId ?: -1
    }

    /**
     * Checks the due amount including extra items, as set in buildMasterData.
     */
    fun isDuesPresent(): Boolean {
        return dueAmount != null && dueAmount!! > 0
    }

    fun setText(content: String?): String {
        return Utils.sanitizeHtmlStringOrReturn(content)
    }

    override fun onSuccessResponse(data: String?, requestTag: String?) {
        isError.setValue(false)
        isNoNetwork.setValue(false)
        if (requestTag == academicFeeTag) {
            if (!data.isNullOrEmpty()) {
                val json = data
                val type = object : TypeToken<AcademicFeeV2>() {}.type
                // Gson can yield null, for example for a JSON null body, which is handled below as
                // an empty fee.
                academicFee = CollPollApplication.getInstance().gson.fromJson<AcademicFeeV2>(
                    json, type
                )
                if (this.academicFee != null) {
                    isEmpty.setValue(false)
                    this.studentFeeId = this@AcademicFeeV2ViewModel.academicFee!!.id
                    currency = this@AcademicFeeV2ViewModel.academicFee!!.currency
                    feePlanId = this@AcademicFeeV2ViewModel.academicFee!!.feePlanId
                    val isPaid = this@AcademicFeeV2ViewModel.academicFee!!.paid
                    // The config must be set before buildMasterData, because the excess row reads
                    // academicFeeConfig.value.
                    updateAcademicFeeConfig(isPaid, this@AcademicFeeV2ViewModel.academicFee!!.configuration)
                    buildMasterData(this@AcademicFeeV2ViewModel.academicFee!!)
                } else {
                    isEmpty.setValue(true)
                    // The logged id is the one from any earlier successful load, or "null".
                    RegisterLog.registerWarningLogV2(
                        "AcademicFeeViewModel",
                        AnalyticsTypes.ACADEMIC_FEE_FAILURE,
                        "Unable to parse academic fee",
                        studentFeeId.toString(),
                        user
                    )
                }
            } else {
                isEmpty.setValue(true)
                RegisterLog.registerWarningLogV2(
                    "AcademicFeeViewModel",
                    AnalyticsTypes.ACADEMIC_FEE_FAILURE,
                    "Academic fee is empty",
                    studentFeeId.toString(),
                    user
                )
            }
        } else if (requestTag == placeOrderTag) {
            // Cleared before parsing, so a reply that fails to parse still allows a new order.
            orderInProgress = false
            if (!data.isNullOrEmpty()) {
                val jsonObject = JSONObject(data)
                // isNull is true for both a missing key and a JSON null, so no orderId is
                // published then.
                if (!jsonObject.isNull("orderId")) {
                    orderId.setValue(jsonObject.getLong("orderId"))
                }
            }
        }
    }

    override fun onNoNetworkConnection(requestTag: String?) {
        isNoNetwork.setValue(true)
        // A no-network result for the fee load leaves orderInProgress unchanged.
        if (requestTag == placeOrderTag) {
            orderInProgress = false
        }
    }

    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        isError.setValue(true)
        var errorMessage: String? = null
        if (requestTag == academicFeeTag) {
            errorMessage = "Unable to fetch academic fees"
        } else if (requestTag == placeOrderTag) {
            orderInProgress = false
            errorMessage = "Unable to place order"
        }
        var statusCode: Int? = null
        try {
            statusCode = error?.networkResponse?.statusCode
            // The tag-based message is replaced by the response body text. When no network
            // response exists, the chained toString gives the text "null".
            errorMessage = error?.networkResponse?.data?.toString(Charsets.UTF_8).toString()
        } catch (exception: Exception) {
            // Any exception while reading the response reports status 500.
            statusCode = 500
        }
        RegisterLog.registerErrorLogV2(
            "AcademicFeeViewModel",
            AnalyticsTypes.ACADEMIC_FEE_FAILURE,
            statusCode,
            errorMessage,
            studentFeeId.toString(),
            user
        )
    }
}
