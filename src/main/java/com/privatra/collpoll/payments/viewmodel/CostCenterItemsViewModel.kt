/*
 * Backs a screen that lists one cost center's items, lets the user fill in the expanded item, and
 * submits it as an order. updateCostCenter picks the cost center, and the first read of
 * costCenterItems loads its items into CostCenterItemDetailsVM objects. Selecting a row sets
 * expandedPosition and then calls setCostCenterItemDetails, after which the update methods edit
 * that item in place. createOrder validates the item and posts it. Both requests answer through
 * the same callbacks, told apart by tag, and the results surface in the LiveData fields.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.UploadInfo
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.payments.PaymentsApiService
import com.privatra.collpoll.payments.dto.CostCenter
import com.privatra.collpoll.payments.dto.CostCenterItem
import com.privatra.collpoll.payments.dto.CostCenterRequest
import org.json.JSONObject

class CostCenterItemsViewModel(application: Application):
    AndroidViewModel(application),
    ResponseListener {

    /**
     * Only its id is read, by loadCostCenters; null sends -1.
     */
    private var selectedCostCenter: CostCenterVM? = null
    /**
     * Compared in onSuccessResponse to tell list replies from order replies.
     */
    private val costCenterItemsTag = "getCostCenterItemsTag"
    private val submitOrderDetailsTag = "submitOrderDetailsTag"
    private val application = getApplication<Application>()
    /**
     * Index of the item being edited in the loaded list; -1 means none.
     */
    var expandedPosition: Int = -1
    /**
     * isError and isNoNetwork are set together so that at most one is true.
     */
    val isError = MutableLiveData<Boolean>()
    val isNoNetwork = MutableLiveData<Boolean>()
    /**
     * Never reset to false in this class.
     */
    val invalidRequest = MutableLiveData<Boolean>()
    val orderId = MutableLiveData<Long>()
    val costCenterName = MutableLiveData<String>()
    /**
     * Holds the very object stored in the list at expandedPosition, so edits through it also show
     * in costCenterItems.
     */
    val costCenterItemDetails = MutableLiveData<CostCenterItemDetailsVM>()
    // Items are loaded the first time the list is accessed
    private val costItemsLazy by lazy {
        // The load uses whichever cost center is selected at this moment, so updateCostCenter must
        // come first; later reads never reload.
        MutableLiveData<List<CostCenterItemDetailsVM>>().also {
            loadCostCenters()
        }
    }
    val costCenterItems: LiveData<List<CostCenterItemDetailsVM>>
        get() = getCostItemsLiveData()

    private fun getCostItemsLiveData(): MutableLiveData<List<CostCenterItemDetailsVM>> {
        return costItemsLazy
    }

    /**
     * The reply arrives in onSuccessResponse under submitOrderDetailsTag.
     */
    private fun submitOrder(costCenterRequest: CostCenterRequest) {
        isError.value = false
        isNoNetwork.value = false
        val gson = CollPollApplication.getInstance().gson
        val token = Utils.getToken(application)
        val request = gson.toJson(costCenterRequest)
        PaymentsApiService.submitOrderDetails(
            submitOrderDetailsTag,
            token,
            request,
            this,
            application
        )
    }

    /**
     * True if the expanded item has an attachment with a positive amount, a message, or a positive
     * quantity. expandedPosition must be -1 or inside the loaded list, since get throws otherwise;
     * with no list loaded it returns false.
     */
    fun checkForUserInput(): Boolean {
        var input = false
        val costCenterVMList = getCostItemsLiveData().value
        if (expandedPosition != -1) {
            val costCenterItemDetails = costCenterVMList?.get(expandedPosition)
            val uploadInfo = costCenterItemDetails?.uploadInfo
            val amount = costCenterItemDetails?.amount
            val message = costCenterItemDetails?.message
            val quantity = costCenterItemDetails?.quantity
            input = (uploadInfo != null && amount != null && amount > 0)
                    || !message.isNullOrEmpty()
                    || (quantity != null && quantity > 0)
        }
        return input
    }

    /**
     * Does nothing when no item is selected.
     */
    fun createOrder() {
        val costCenterItemDetailsVM = costCenterItemDetails.value
        if(costCenterItemDetailsVM != null){
            val costCenterRequest = CostCenterRequest()
            costCenterRequest.costItemId = costCenterItemDetailsVM.id
            costCenterRequest.currency = costCenterItemDetailsVM.currency
            // A null amountPerUnit marks a fixed-amount item: its amount doubles as the unit price
            // and its quantity is 1. A per-unit item, say 50.0 each with quantity 3 and amount
            // 150.0, is sent as stored.
            if(costCenterItemDetailsVM.amountPerUnit == null){
                costCenterRequest.amountPerUnit = costCenterItemDetailsVM.amount
            }else{
                costCenterRequest.amountPerUnit = costCenterItemDetailsVM.amountPerUnit
            }
            if(costCenterItemDetailsVM.amountPerUnit == null){
                costCenterRequest.quantity = 1
            }else{
                costCenterRequest.quantity = costCenterItemDetailsVM.quantity
            }
            costCenterRequest.amount = costCenterItemDetailsVM.amount
            costCenterRequest.message = costCenterItemDetailsVM.message
            costCenterRequest.mediaId = costCenterItemDetailsVM.uploadInfo?.mediaId
            // Checks run in order, and each is skipped once one fails: id, currency, positive
            // amount, non-zero quantity for per-unit items, and a positive mediaId when an
            // attachment is mandatory.
            var validRequest = true
            if(costCenterRequest.costItemId == null) validRequest = false
            if(validRequest){
                if(costCenterRequest.currency == null) validRequest = false
            }
            if(validRequest){
                if(costCenterItemDetailsVM.amountPerUnit == null){
                   if(costCenterRequest.amount == null || costCenterRequest.amount ?: 0.0 <= 0.0){
                       validRequest = false
                   }
                }
            }
            if(validRequest){
               costCenterItemDetailsVM.amountPerUnit?.let {
                   if(costCenterRequest.quantity == null || costCenterRequest.quantity == 0){
                       validRequest = false
                   }
                   if(costCenterRequest.amount == null || costCenterRequest.amount ?: 0.0 <= 0.0){
                       validRequest = false
                   }
               }
            }
            if(validRequest){
               // attachmentMandatory must be non-null here, or !! throws.
               if(costCenterItemDetailsVM.attachmentMandatory!!){
                   if(costCenterRequest.mediaId == null ||
                       costCenterRequest.mediaId ?: 0 <= 0){
                       validRequest = false
                   }
               }
            }
            if(!validRequest){
                // The request is not sent in this case.
                invalidRequest.value = true
            }else {
                submitOrder(costCenterRequest)
            }
        }
    }

    /**
     * Replaces any earlier attachment with one for the given uri and reassigns the LiveData so
     * observers redraw; updateUploadStatus fills in its mediaId later.
     */
    fun fetchAttachment(inputUri: String) {
        val costCenterItem = costCenterItemDetails.value
        costCenterItem?.uploadInfo = UploadInfoVM(
            UploadInfo(
                inputUri,
                false,
                null
            )
        )
        costCenterItemDetails.value = costCenterItem
    }

    fun loadCostCenters() {
        isError.value = false
        isNoNetwork.value = false
        val token = Utils.getToken(application)
        val id = selectedCostCenter?.id ?: -1
        PaymentsApiService.getCostCenterItems(costCenterItemsTag, token, id, this, application)
    }

    /**
     * The tag is ignored, so a failure of either request raises isError.
     */
    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        isError.value = true
        isNoNetwork.value = false
    }

    override fun onNoNetworkConnection(requestTag: String?) {
        isError.value = false
        isNoNetwork.value = true
    }

    override fun onSuccessResponse(data: String?, requestTag: String?) {
        isError.value = false
        isNoNetwork.value = false
        // Replies are routed by the tag they were sent with; any other tag only clears the status
        // flags.
        if (requestTag == costCenterItemsTag) {
            data?.let {
                val costCenterItem = CollPollApplication.getInstance()
                    .gson.fromJson(it, CostCenterItem::class.java)
                costCenterItem?.let { itside ->
                    costCenterName.value = itside.costCenterName
                    val items = itside.costItems
                    // An empty or missing item list counts as an error and keeps the earlier list.
                    if (items != null && items.isNotEmpty()) {
                        val costCenterItemList = items.map { costCenterItem ->
                            CostCenterItemDetailsVM(costCenterItem, application)
                        }
                            .toMutableList()
                        getCostItemsLiveData().value = costCenterItemList
                    } else {
                        isError.value = true
                    }
                }
            }
        }else if(requestTag == submitOrderDetailsTag){
            data?.let {
                // JSONObject throws on a body that is not a JSON object; a missing orderId leaves
                // the value unchanged.
                val jsonObject = JSONObject(it)
                // orderId is read as a long, whether it comes back as a number of any size or as a
                // numeric string.
                if(jsonObject.has("orderId") && jsonObject["orderId"] != null){
                    orderId.value = jsonObject.getLong("orderId")
                }
            }
        }
    }

    /**
     * Fields are cleared in place without reassigning the LiveData, so its observers get no new
     * dispatch until the next assignment.
     */
    fun resetItem() {
        costCenterItemDetails.value?.let {
            it.amount = null
            it.message = null
            it.quantity = 0
            it.uploadInfo = null
        }
        expandedPosition = -1
    }

    /**
     * Gives the currency, a space and the amount. Null, zero or negative amounts show as 0.0, so
     * USD with -5 gives USD 0.0.
     */
    fun setAmountWithCurrency(currency: String?, amount: Any?): String {
        val currencyVal = if (!currency.isNullOrEmpty()) {
            currency
        } else ""

        val formattedAmount = if (amount != null) {
            var finalAmount = ""
            val amountString = PaymentUtils.removeTrailingZero(amount)
            val cleanAmountString = PaymentUtils.sanitizeDoubleString(amountString)
            finalAmount = if (cleanAmountString.toDouble() > 0.0) {
                "$currencyVal $amountString"
            } else {
                "$currencyVal 0.0"
            }
            finalAmount
        } else {
            "$currencyVal 0.0"
        }
        return formattedAmount
    }

    fun setCostCenterItemDetails() {
        val costCenterList = getCostItemsLiveData().value
        // An out-of-range position or a missing list leaves the selection unchanged.
        if (expandedPosition > -1) {
            costCenterList?.let {
                if (it.size > expandedPosition) {
                    costCenterItemDetails.value = it[expandedPosition]
                }
            }
        }
    }

    /**
     * With a label of length 10, the red span covers offsets 10 to 11; exclusive bounds keep text
     * added later at either edge uncolored.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun setMandatoryField(isMandatory: Boolean): Spanned? {
        val attachmentText = application.getString(R.string.attachment_text)
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(attachmentText)
        if (isMandatory) {
            var start = spannableStringBuilder.length
            spannableStringBuilder.append("*")
            var end = spannableStringBuilder.length
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.RED),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    fun setTextColorForQuantity(quantity: Int?): Int {
        return if (quantity != null && quantity > 0) {
            ContextCompat.getColor(application, R.color.primary_color)
        } else {
            ContextCompat.getColor(application, R.color.gray_9)
        }
    }

    /**
     * Non-Double values are cast to String, so any other type, such as an Int, throws
     * ClassCastException.
     */
    fun setTextWithReturn(content: Any?): String {
        return if (content == null) ""
        else {
            if (content is Double) {
                content.toString()
            } else {
                Utils.sanitizeHtmlStringOrReturn(content as String)
            }
        }
    }

    /**
     * Repeats createOrder's amount, quantity and attachment checks on the selected item; with no
     * item selected it returns true.
     */
    fun toggleProceedButton(): Boolean {
        val costCenterVM = costCenterItemDetails.value ?: return true
        var status = true
        if(costCenterVM.amountPerUnit != null){
            status = (costCenterVM.quantity != null && costCenterVM.quantity != 0) &&
                        (costCenterVM.amount != null && costCenterVM.amount ?: 0.0 > 0.0)
        }else{
            status = (costCenterVM.amount != null && costCenterVM.amount ?: 0.0 > 0.0)
        }
        if(status) {
            if(costCenterVM.attachmentMandatory!!) {
                status = costCenterVM.uploadInfo?.mediaId != null &&
                        costCenterVM.uploadInfo?.mediaId ?: 0 > 0
            }
        }
        return status
    }

    /**
     * updateAmount and updateMessage edit the shared item in place without reassigning the
     * LiveData, so there is no new dispatch.
     */
    fun updateAmount(amount: Double?) {
        costCenterItemDetails.value?.amount = amount
    }

    /**
     * Must run before costCenterItems is first read, since that read loads items for the cost
     * center stored here; a null argument changes nothing.
     */
    fun updateCostCenter(costCenter: CostCenter?) {
        costCenter?.let {
            val costCenterVM = CostCenterVM(it, application)
            selectedCostCenter = costCenterVM
            costCenterName.value = costCenterVM.name
        }
    }

    fun updateMessage(message: String?) {
        costCenterItemDetails.value?.message = message
    }

    /**
     * With quantity 2 and amountPerUnit 25.0, adding gives 3 and 75.0; removing from 1 gives 0 and
     * 0.0; removing from 0 or null sets both to null.
     */
    fun updateQuantityAndAmount(isAddition: Boolean) {
        var quantity: Int? = null
        costCenterItemDetails.value?.let {
            quantity = if (isAddition) {
                if (it.quantity == null || it.quantity == 0) {
                    1
                } else {
                    (it.quantity ?: 0) + 1
                }
            } else {
                if (it.quantity != null && it.quantity != 0) {
                    (it.quantity ?: 1) - 1
                } else {
                    null
                }
            }
            it.quantity = quantity
            // amountPerUnit must be set whenever quantity is non-null, or !! throws.
            it.amount = quantity?.let { count -> count.toDouble() * it.amountPerUnit!! }
        }
        // Reassigning the same object makes LiveData dispatch it to its observers again.
        costCenterItemDetails.value = costCenterItemDetails.value
    }

    /**
     * Leaves the attachment untouched if none exists; a failed upload also clears its uri.
     */
    fun updateUploadStatus(status: Boolean, mediaId: Int?) {
        costCenterItemDetails.value?.let {
            val uploadInfo = it.uploadInfo
            uploadInfo?.let { itVM ->
                itVM.status = status
            }
            uploadInfo?.let { itVM ->
                itVM.mediaId = mediaId
            }
            if (!status) {
                uploadInfo?.let { itdto ->
                    itdto.uri = null
                }
            }
            it.uploadInfo = uploadInfo
        }
        costCenterItemDetails.value = costCenterItemDetails.value
    }

    fun setTextForQuantityWithDefault(quantity: Int?): String {
        return if(quantity != null && quantity > 0){
            quantity.toString()
        }else{
            "0"
        }
    }

    /**
     * Unit price and quantity views are shown only for positive values.
     */
    fun setUnitPriceVisibility(amount: Double?): Int {
        return if(amount != null && amount > 0.0){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    fun setVisibility(status: Boolean): Int {
       return if(status){
           View.VISIBLE
       }else{
           View.GONE
       }
    }

    fun setVisibilityForQuantity(quantity: Int?): Int {
        return if(quantity != null && quantity > 0){
            View.VISIBLE
        }else{
            View.GONE
        }
    }
}
