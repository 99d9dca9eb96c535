/*
 * Records an offline fee payment proof. The user picks a mode, generateFormFields builds the
 * matching FormEntry list into formFields, and the UI writes input back through updateDataSet,
 * clearEntryAt and setGatewaySelected. submitRecord then validates the entries, maps them into an
 * OfflinePaymentBody and posts it with Retrofit. fetchExternalPaymentGateways loads gateway
 * options over Volley into externalPayments, and gatewaysFetched turns true on every outcome so
 * the UI can go on. The Paid Via dropdown is added only if externalPayments is already filled when
 * generateFormFields runs, so that fetch must finish before a mode is picked. Entry names act as
 * keys: buildPaymentBody matches them by exact string, so a label changed in generateFormFields
 * must also change there.
 */
package com.privatra.collpoll.offlinepaymentproof.viewmodel

import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.offlinepaymentproof.dto.FormEntry
import com.privatra.collpoll.offlinepaymentproof.dto.FormField
import com.privatra.collpoll.offlinepaymentproof.dto.OfflinePaymentBody
import com.privatra.collpoll.offlinepaymentproof.dto.PaymentMode
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.payments.PaymentsApiInterface
import com.privatra.collpoll.payments.PaymentsApiService
import com.privatra.collpoll.payments.dto.ExternalPaymentDetail
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the Volley ResponseListener for the gateway fetch and owns the Retrofit callback for
 * proof submission, so network results from both clients land here.
 */
class ComposePaymentProofViewModel(application: CollPollApplication) : AndroidViewModel(application),
    ResponseListener {
    /**
     * Holds the entries of the current form in display order. Entries are changed in place by
     * updateDataSet, clearEntryAt and setGatewaySelected, and only generateFormFields assigns a
     * new list.
     */
    var formFields: MutableLiveData<ArrayList<FormEntry>> = MutableLiveData()
    /**
     * Handles the result of submitProof. Both branches reset isLoading so the next submitRecord
     * call can enqueue again.
     */
    private val callback = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            isLoading = false
            // Only an exact 200 counts as success. Any other code, including other 2xx codes, goes
            // to the error branch and shows a toast.
            if (response.code() == 200) {
                Toast.makeText(
                    getApplication(),
                    "Payment details added successfully!",
                    Toast.LENGTH_LONG
                ).show()
                // proofSubmitted is set only here, so observers see true only after the server
                // accepted the proof.
                proofSubmitted.value = true
            } else {
                // Both values start as null and are filled from the JSON error body when it
                // parses. Whatever stays null falls back to the HTTP code or a fixed message
                // below.
                var responseMessage: String? = null
                var statusCode: Int? = null
                try {
                    var errorMessage: String?
                    if (response.errorBody()?.string().also {
                            errorMessage = it
                        } == null) {
                        errorMessage = ""
                    }
                    // For example, a body of {"message":"Duplicate proof","status":409} gives a
                    // toast of "Duplicate proof" and logs status 409. A body lacking "status"
                    // keeps the message, and the HTTP code is used instead.
                    val jsonReader = JSONObject(errorMessage!!)
                    responseMessage = jsonReader.getString("message")
                    statusCode = jsonReader.getInt("status")
                } catch (exception: NullPointerException) {
                    exception.printStackTrace()
                } catch (syntaxException: JsonSyntaxException) {
                    syntaxException.printStackTrace()
                } catch (jsonException: JSONException) {
                    jsonException.printStackTrace()
                }
                // getInt may throw after getString has succeeded, so the message can be set while
                // the status is still null.
                if (statusCode == null) {
                    statusCode = response.code()
                }
                if (responseMessage.isNullOrEmpty()) {
                    responseMessage = "Submission failed. Try again later!"
                }
                Toast.makeText(getApplication(), responseMessage, Toast.LENGTH_LONG).show()
                RegisterLog.registerErrorLog(
                    "ComposePaymentProofViewModel",
                    AnalyticsTypes.COMPOSE_PROOF_FAILURE,
                    statusCode,
                    responseMessage,
                    userId,
                    collegeName
                )
            }
        }

        // Transport failures set isLoading back to false and log a warning, but show no toast,
        // unlike server errors. A throwable without a message is logged by its string form.
        override fun onFailure(call: Call<Void>, throwable: Throwable) {
            isLoading = false
            RegisterLog.registerWarningLog(
                "ComposePaymentProofViewModel",
                AnalyticsTypes.COMPOSE_PROOF_FAILURE,
                throwable.message ?: throwable.toString(),
                userId,
                collegeName
            )
        }
    }
    /**
     * Set by generateFormFields from paymentModes. It decides both the fields that are built and
     * how buildPaymentBody maps them.
     */
    var selectedMode: PaymentMode? = null
    /**
     * Null when nothing was chosen or when the "Not Applicable" entry at index 0 was picked.
     * buildPaymentBody then sends a null gateway id.
     */
    var selectedGateway: ExternalPaymentDetail? = null
    /**
     * Built by onSuccessResponse with a "Not Applicable" item (id -1) always at index 0, followed
     * by the fetched gateways. setGatewaySelected relies on that layout.
     */
    var externalPayments: ArrayList<ExternalPaymentDetail>? = null
    private val user: User?
    private val gson: Gson
    /**
     * Request tag passed to the gateway fetch. onSuccessResponse ignores responses carrying any
     * other tag.
     */
    private val gatewaysTag: String
    /**
     * Sent as paymentEntityId. It stays -1 unless it is replaced before submitRecord.
     */
    var studentFeeId: Int? = -1
    /**
     * Passed to the gateway fetch, with -1 used when it is null.
     */
    var feePlanId: Int? = -1
    /**
     * Lower bound for the Amount entry in validateEntries. Null is treated as 0.0.
     */
    var minimumAmount: Double? = 0.0
    /**
     * Set before the request is enqueued and cleared by the callback or the catch in submitProof.
     * While it is true, submitProof drops further calls without any message.
     */
    var isLoading: Boolean
    var proofSubmitted: MutableLiveData<Boolean>
    /**
     * Set to true after a fetch succeeds, fails or has no network, and also when the feature is
     * off. It signals that fetching has ended, not that gateways exist.
     */
    var gatewaysFetched: MutableLiveData<Boolean>
    /**
     * Fixed order of modes. The position given to generateFormFields indexes this list, so the UI
     * must present the modes in the same order.
     */
    var paymentModes: ArrayList<PaymentMode>
    /**
     * Builds the request by matching each entry's name against the labels generateFormFields used
     * for the selected mode. Names not listed are ignored, including "Paid Via", whose value comes
     * from selectedGateway instead.
     */
    private fun buildPaymentBody(data: ArrayList<FormEntry>): OfflinePaymentBody {
        val requestBody = OfflinePaymentBody()
        // The entity is always "fee_payment", and the entity id is the student fee id.
        requestBody.entity = "fee_payment"
        requestBody.paymentEntityId = studentFeeId
        requestBody.mode = selectedMode?.name
        for (entry in data) {
            when (selectedMode) {
                // "Bank Name" goes to a different body field in each mode: ddBank here,
                // chequeBank, challanBank or posBank elsewhere. NEFT, RTGS and IMPS use their own
                // account holder fields.
                PaymentMode.demand_draft -> {
                    when (entry.name) {
                        "DD Copy" -> requestBody.mediaId = getMediaIdAt(entry.media)
                        "DD Date" -> requestBody.ddDate = entry.content
                        "DD Number" -> requestBody.ddNumber = entry.content
                        "Bank Name" -> requestBody.ddBank = entry.content
                        "MICR Code" -> requestBody.ddMicrCode = entry.content
                    }
                }
                PaymentMode.cheque -> {
                    when (entry.name) {
                        "Bank Name" -> requestBody.chequeBank = entry.content
                        "Cheque Copy" -> requestBody.mediaId = getMediaIdAt(entry.media)
                        "Cheque Date" -> requestBody.chequeDate = entry.content
                        "Cheque Number" -> requestBody.chequeNumber = entry.content
                        "MICR Code" -> requestBody.chequeMicrCode = entry.content
                    }
                }
                PaymentMode.cash -> {
                    when (entry.name) {
                        "Date" -> requestBody.cashDate = entry.content
                        "Bank Name" -> requestBody.challanBank = entry.content
                        "Challan Copy" -> requestBody.mediaId = getMediaIdAt(entry.media)
                        "Challan Number" -> requestBody.challanNumber = entry.content
                    }
                }
                PaymentMode.neft -> {
                    when (entry.name) {
                        "Account Holder Bank" -> requestBody.neftAccountHolderBank = entry.content
                        "Account Holder Name" -> requestBody.neftAccountHolderName = entry.content
                        "NEFT Copy" -> requestBody.mediaId = getMediaIdAt(entry.media)
                        "Transaction ID (UTR Number)" -> requestBody.neftUtrId = entry.content
                        "Transaction Date" -> requestBody.neftDate = entry.content
                    }
                }
                PaymentMode.rtgs -> {
                    when (entry.name) {
                        "Account Holder Bank" -> requestBody.rtgsAccountHolderBank = entry.content
                        "Account Holder Name" -> requestBody.rtgsAccountHolderName = entry.content
                        "RTGS Copy" -> requestBody.mediaId = getMediaIdAt(entry.media)
                        "Transaction ID (UTR Number)" -> requestBody.rtgsUtrId = entry.content
                        "Transaction Date" -> requestBody.rtgsDate = entry.content
                    }
                }
                PaymentMode.imps -> {
                    when (entry.name) {
                        "Account Holder Bank" -> requestBody.impsAccountHolderBank = entry.content
                        "Account Holder Name" -> requestBody.impsAccountHolderName = entry.content
                        "IMPS Copy" -> requestBody.mediaId = getMediaIdAt(entry.media)
                        "Transaction ID (UTR Number)" -> requestBody.impsUtrId = entry.content
                        "Transaction Date" -> requestBody.impsDate = entry.content
                    }
                }
                PaymentMode.pos -> {
                    when (entry.name) {
                        "Bank Name" -> requestBody.posBank = entry.content
                        "Card Copy" -> requestBody.mediaId = getMediaIdAt(entry.media)
                        "Card Number" -> requestBody.posCardNumber = entry.content
                        "Card Type" -> requestBody.posCardType = entry.content
                        "Date" -> requestBody.posDate = entry.content
                    }
                }
                PaymentMode.upi -> {
                    when (entry.name) {
                        "Account Holder Name" -> requestBody.upiAccountHolderName = entry.content
                        "Transaction Date" -> requestBody.upiDate = entry.content
                        "Transaction ID (UTR Number)" -> requestBody.upiUtrId = entry.content
                        "UPI Copy" -> requestBody.mediaId = getMediaIdAt(entry.media)
                    }
                }
                else -> {}
            }
            // These fields are common to every mode and are matched whatever selectedMode is.
            when (entry.name) {
                "Additional attachment" -> requestBody.additionalAttachment =
                    getMediaIdAt(entry.media)
                "Amount" -> requestBody.amount = parseAmount(entry.content)
                "Comments" -> requestBody.comments = entry.content
                "Receiver" -> requestBody.receiver = entry.content
                else -> {}
            }
            // Written on every pass with the same value. Because submitRecord only calls this with
            // a non-empty list, the id is always set.
            requestBody.externalPaymentGatewayId = selectedGateway?.id
        }
        return requestBody
    }

    /**
     * Returns null when no upload was attached to the entry.
     */
    private fun getMediaIdAt(details: UploadDetails?): Int? {
        return details?.mediaId
    }

    /**
     * Stops at the first failing entry, shows one toast for it and returns false. A null or empty
     * list counts as valid.
     */
    private fun validateEntries(data: ArrayList<FormEntry>?): Boolean {
        if (!data.isNullOrEmpty()) {
            for (entry in data) {
                // Entries start with content "", so a mandatory entry fails until text is entered.
                // File uploads are created as not mandatory, so their media is never checked here.
                if (entry.mandatory == true && entry.content.isNullOrEmpty()) {
                    Toast.makeText(
                        getApplication(),
                        getToastMessage(entry.hint),
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
                if (entry.type == FormField.AMOUNT) {
                    // Example: with minimumAmount 500.0, an entry of "499.5" fails and "500"
                    // passes. Text that is not numeric parses to 0.0, so it passes only when the
                    // lower bound is 0 or less.
                    val lowerBound = minimumAmount ?: 0.0
                    val amount = parseAmount(entry.content)
                    if (amount < lowerBound) {
                        Toast.makeText(
                            getApplication(),
                            minimumAmountMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Needs generateFormFields to have run first. Before that, formFields is null and the user is
     * asked to pick a mode.
     */
    fun submitRecord() {
        val entries = formFields.value
        if (entries.isNullOrEmpty()) {
            Toast.makeText(
                getApplication(), "Please select payment mode", Toast.LENGTH_SHORT
            ).show()
        } else if (validateEntries(entries)) {
            submitProof(buildPaymentBody(entries))
        }
    }

    /**
     * Returns true as soon as any entry has media attached or non-empty text, and false for a null
     * or empty form. The "Paid Via" entry counts once a gateway is selected, because
     * setGatewaySelected writes the gateway name into its content.
     */
    fun isEdited(): Boolean {
        val dataSet = formFields.value
        var isModified = false
        if (!dataSet.isNullOrEmpty()) {
            for (entry in dataSet) {
                isModified = entry.media != null || !entry.content.isNullOrEmpty()
                if (isModified) break
            }
        }
        return isModified
    }

    private fun parseAmount(amount: String?): Double {
        var parsedAmount = 0.0
        if (!amount.isNullOrEmpty() && PaymentUtils.isNumeric(amount)) {
            parsedAmount = amount.toDouble()
        }
        return parsedAmount
    }

    /**
     * Rebuilt on each access, so it always shows the current minimumAmount.
     */
    private val minimumAmountMessage: String
        get() = "Minimum payment of INR ${Utils.removeTrailingZero(minimumAmount)} is required."

    /**
     * Turns a hint into an instruction. For example, "Enter bank name" becomes "Please enter bank
     * name". A missing or empty hint gives the generic message.
     */
    private fun getToastMessage(hint: String?): String {
        return if (hint.isNullOrEmpty()) {
            "Not all mandatory fields are filled"
        } else {
            "Please " + hint.lowercase()
        }
    }

    /**
     * Handles only the gateway request, recognised by gatewaysTag. The list is parsed with the
     * application's Gson into ExternalPaymentDetail items.
     */
    override fun onSuccessResponse(data: String?, requestTag: String?) {
        if (gatewaysTag == requestTag) {
            if (!data.isNullOrEmpty()) {
                // A fresh list is built on each success, so repeated fetches do not pile up
                // duplicate or extra "Not Applicable" items.
                externalPayments = ArrayList()
                val gatewayType = object : TypeToken<ArrayList<ExternalPaymentDetail>>() {}.type
                val paymentDetailsList = CollPollApplication.getInstance().gson.fromJson<ArrayList<ExternalPaymentDetail>>(
                    data,
                    gatewayType
                )
                // This placeholder takes index 0 so that selecting it in the dropdown clears
                // selectedGateway in setGatewaySelected.
                val paymentDetail = ExternalPaymentDetail()
                paymentDetail.name = "Not Applicable"
                paymentDetail.id = -1
                externalPayments!!.add(paymentDetail)
                externalPayments!!.addAll(paymentDetailsList)
            } else {
                // An empty response leaves externalPayments unchanged and only logs a warning, so
                // the dropdown is added only if an earlier fetch filled the list.
                RegisterLog.registerWarningLogV2(
                    "AcademicFeeViewModel",
                    AnalyticsTypes.ACADEMIC_FEE_FAILURE,
                    "External payments is empty",
                    studentFeeId.toString(),
                    user!!
                )
            }
            gatewaysFetched.value = true
        }
    }

    /**
     * Both failure paths end the fetch without touching externalPayments, so the form is built
     * without a Paid Via dropdown. Neither checks the request tag.
     */
    override fun onNoNetworkConnection(requestTag: String?) {
        gatewaysFetched.value = true
    }

    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        gatewaysFetched.value = true
    }

    /**
     * The result arrives through onSuccessResponse, onErrorResponse or onNoNetworkConnection. With
     * the feature off, no request is made and the fetch is marked finished at once.
     */
    fun fetchExternalPaymentGateways() {
        if (Utils.isFeatureEnabled(getApplication(), CollPollFeatures.EXTERNAL_PAYMENT_GATEWAY)) {
            PaymentsApiService.getExternalPayments(
                gatewaysTag,
                Utils.getToken(getApplication()),
                feePlanId ?: -1,
                this,
                getApplication()
            )
        } else {
            gatewaysFetched.value = true
        }
    }

    /**
     * The catch only covers errors thrown while building the client or enqueueing. Errors after
     * the request is sent arrive in the callback.
     */
    private fun submitProof(requestBody: OfflinePaymentBody) {
        try {
            if (!isLoading) {
                isLoading = true
                ApiClient.getClient().create(PaymentsApiInterface::class.java)
                    .submitOfflineProof(Utils.getToken(getApplication()), requestBody)
                    .enqueue(callback)
            }
        } catch (exception: Exception) {
            isLoading = false
            RegisterLog.registerWarningLog(
                "ComposePaymentProofViewModel",
                AnalyticsTypes.COMPOSE_PROOF_FAILURE,
                exception.message ?: exception.toString(),
                userId,
                collegeName
            )
        }
    }

    /**
     * Text, multi-line, date and amount entries store the typed content. Every other type, such as
     * file upload or dropdown, stores uploadDetails as its media. A position outside the list is
     * ignored. The entry is changed in place and formFields is not reassigned, so LiveData
     * observers are not notified.
     */
    fun updateDataSet(
        position: Int, content: String?, uploadDetails: UploadDetails?
    ) {
        val dataSet = formFields.value
        if (dataSet != null && dataSet.isNotEmpty()) {
            if (position > -1 && position < dataSet.size) {
                val entry = dataSet[position]
                when (entry.type) {
                    FormField.SINGLE_LINE_TEXT, FormField.MULTI_LINE_TEXT, FormField.DATE, FormField.AMOUNT -> entry.content =
                        content
                    else -> entry.media = uploadDetails
                }
            }
        }
    }

    /**
     * Replaces the whole form for the mode at this position in paymentModes. Any earlier input is
     * discarded, and a position outside 0..7 throws. The mode's own fields come first, then the
     * shared attachment, Receiver and Comments, and last the optional Paid Via dropdown.
     */
    fun generateFormFields(position: Int) {
        selectedMode = paymentModes[position]
        val dataSet = ArrayList<FormEntry>()
        when (selectedMode) {
            PaymentMode.demand_draft -> {
                // The names given here are the keys buildPaymentBody matches on, and
                // validateEntries uses the second argument as the mandatory flag and the last as
                // the toast hint.
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT, true, "Bank Name", "",
                        false, null, null, "Enter bank name"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT,
                        true,
                        "DD Number",
                        "",
                        true,
                        null,
                        null,
                        "Enter draft number"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT, false, "MICR Code", "",
                        true, null, null, "Enter MICR code"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.AMOUNT, true, "Amount", "", true, null, null, "Enter amount"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.DATE, true, "DD Date", "", false, null, null, "Enter draft date"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.FILE_UPLOAD, false, "DD Copy", "", false, null, null, ""
                    )
                )
            }
            PaymentMode.cheque -> {
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT, true, "Bank Name", "",
                        false, null, null, "Enter bank name"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT,
                        true,
                        "Cheque Number",
                        "",
                        true,
                        null,
                        null,
                        "Enter cheque number"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT,
                        false,
                        "MICR Code",
                        "",
                        true,
                        null,
                        null,
                        "Enter MICR code"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.AMOUNT, true, "Amount", "", true, null, null, "Enter amount"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.DATE, true, "Cheque Date", "", false,
                        null, null, "Enter cheque date"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.FILE_UPLOAD, false, "Cheque Copy", "", false, null, null, ""
                    )
                )
            }
            PaymentMode.cash -> {
                dataSet.add(
                    FormEntry(
                        FormField.AMOUNT, true, "Amount", "", true, null, null, "Enter amount"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.DATE, true, "Date", "", false, null, null, "Enter date"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT,
                        false,
                        "Challan Number",
                        "",
                        true,
                        null,
                        null,
                        "Enter challan number"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT, false, "Bank Name", "", false,
                        null, null, "Enter bank name"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.FILE_UPLOAD, false, "Challan Copy", "", false, null, null, ""
                    )
                )
            }
            // NEFT, RTGS and IMPS share one layout and differ only in the name of the copy upload,
            // which buildPaymentBody uses for mediaId.
            PaymentMode.neft, PaymentMode.rtgs, PaymentMode.imps -> {
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT,
                        true,
                        "Transaction ID (UTR Number)",
                        "",
                        false,
                        null,
                        null,
                        "Enter transaction ID"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT,
                        true,
                        "Account Holder Name",
                        "",
                        false,
                        null,
                        null,
                        "Enter account holder name"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT,
                        true,
                        "Account Holder Bank",
                        "",
                        false,
                        null,
                        null,
                        "Enter account holder bank"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.AMOUNT, true, "Amount", "", true, null, null, "Enter amount"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.DATE, true, "Transaction Date", "", false,
                        null, null, "Enter transaction date"
                    )
                )
                val imageName = when (selectedMode) {
                    PaymentMode.neft -> "NEFT Copy"
                    PaymentMode.rtgs -> "RTGS Copy"
                    else -> "IMPS Copy"
                }
                dataSet.add(
                    FormEntry(
                        FormField.FILE_UPLOAD, false, imageName, "", false, null, null, ""
                    )
                )
            }
            PaymentMode.pos -> {
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT, true, "Bank Name", "",
                        false, null, null, "Enter bank name"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT,
                        true,
                        "Card Number",
                        "",
                        true,
                        null,
                        null,
                        "Enter card number"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT,
                        true,
                        "Card Type",
                        "",
                        false,
                        null,
                        null,
                        "Eg: debit"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.AMOUNT, true, "Amount", "", true, null, null, "Enter amount"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.DATE, true, "Date", "", false, null, null, "Enter date"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.FILE_UPLOAD, false, "Card Copy", "", false, null, null, ""
                    )
                )
            }
            else -> {
                // Of the modes in paymentModes, only UPI reaches this branch.
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT,
                        true,
                        "Transaction ID (UTR Number)",
                        "",
                        false,
                        null,
                        null,
                        "Enter transaction ID"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.SINGLE_LINE_TEXT,
                        true,
                        "Account Holder Name",
                        "",
                        false,
                        null,
                        null,
                        "Enter account holder name"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.AMOUNT, true, "Amount", "", true, null, null, "Enter amount"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.DATE, true, "Transaction Date", "", false,
                        null, null, "Enter transaction date"
                    )
                )
                dataSet.add(
                    FormEntry(
                        FormField.FILE_UPLOAD, false, "UPI Copy", "", false, null, null, ""
                    )
                )
            }
        }
        dataSet.add(
            FormEntry(
                FormField.FILE_UPLOAD, false, "Additional attachment", "", false, null, null, ""
            )
        )
        dataSet.add(
            FormEntry(
                FormField.SINGLE_LINE_TEXT,
                false,
                "Receiver",
                "",
                false,
                null,
                null,
                "Eg: Accounts department"
            )
        )
        dataSet.add(
            FormEntry(
                FormField.MULTI_LINE_TEXT,
                false,
                "Comments",
                "",
                false,
                null,
                null,
                "Eg: Approved and accepted"
            )
        )
        // The dropdown is added only for non-cash modes and only when gateways were already
        // loaded. It is always last, which setGatewaySelected relies on.
        if (!externalPayments.isNullOrEmpty() && selectedMode != null && selectedMode != PaymentMode.cash) {
            dataSet.add(
                FormEntry(
                    FormField.DROP_DOWN, false, "Paid Via", "",
                    false, null, externalPayments, "Select option"
                )
            )
        }
        formFields.value = dataSet
    }

    /**
     * Position 0 is the "Not Applicable" placeholder, so it clears selectedGateway, while higher
     * positions select that gateway. In both cases the chosen name is written into the last form
     * entry, the Paid Via dropdown, which counts for isEdited.
     */
    fun setGatewaySelected(position: Int) {
        if (position > -1 && !externalPayments.isNullOrEmpty() && position < externalPayments!!.size) {
            selectedGateway = if (position > 0) {
                externalPayments!![position]
            } else {
                null
            }
            val dataSet = formFields.value
            if (null != dataSet) {
                val entry = dataSet[dataSet.size - 1]
                entry.content = externalPayments!![position].name
            }
        }
    }

    /**
     * Returns 0 when the form is null or empty, otherwise the number of entries.
     */
    fun getFormLength(): Int {
        var formLength = 0
        if (!formFields.value.isNullOrEmpty()) {
            formLength = formFields.value!!.size
        }
        return formLength
    }

    /**
     * Builds year-month-day, padding month and day below 10 with a leading zero, so month 3 and
     * day 7 become "03" and "07". The month is written as given, with no offset added.
     */
    fun getFormattedDate(year: Int, month: Int, day: Int): String {
        val date = StringBuilder()
        date.append(year).append("-")
        date.append(if (month < 10) "0" else "").append(month).append("-")
            .append(if (day < 10) "0" else "").append(day)
        return date.toString()
    }

    /**
     * Null when there is no logged-in user. The value is used only as context for the log entries.
     */
    val userId: String?
        get() = user?.ukid?.toString()
    val collegeName: String?
        get() = user?.collegeName

    /**
     * Uses the position stored in the upload details to find the entry and removes its media. Null
     * details, a null position or a position outside the list change nothing.
     */
    fun clearEntryAt(details: UploadDetails?) {
        if (details != null && details.selectedPosition != null) {
            val dataSet = formFields.value
            if (!dataSet.isNullOrEmpty()) {
                val position = details.selectedPosition!!.toInt()
                if (position > -1 && position < dataSet.size) {
                    dataSet[position].media = null
                }
            }
        }
    }

    /**
     * Runs after the property initializers above, and fills every property declared without an
     * initial value.
     */
    init {
        user = CollPollApplication.getInstance().user
        gson = CollPollApplication.getInstance().gson
        gatewaysTag = "getExternalPaymentsTag"
        isLoading = false
        proofSubmitted = MutableLiveData()
        gatewaysFetched = MutableLiveData()
        paymentModes = ArrayList(
            listOf(
                PaymentMode.demand_draft, PaymentMode.cheque, PaymentMode.cash, PaymentMode.neft,
                PaymentMode.rtgs, PaymentMode.imps, PaymentMode.pos, PaymentMode.upi
            )
        )
    }
}
