/*
 * Renders one offline payment proof as a card in a RecyclerView by turning a PaymentProofVM into a
 * vertical stack of label/value rows inside paymentDetailsContainer. bind picks the mode-specific
 * rows from the proof's mode string, then appends the common rows. Each row comes from
 * createFieldView: it shows either text, with "- - -" for blanks, or a download icon that opens
 * DownloadDialogFragment for an attached media object, and its background alternates by its index
 * in the container. The more indicator opens a ListPopupWindow whose "Delete" item reports the
 * bound id to the listener given through setListener. Any exception while binding is caught and
 * logged as a warning with the user's ukid and college name.
 */
package com.privatra.collpoll.offlinepaymentproof.viewholder

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.dto.AssignmentMode
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.databinding.LayoutPaymentFieldBinding
import com.privatra.collpoll.databinding.LayoutPaymentProofEntryBinding
import com.privatra.collpoll.offlinepaymentproof.adapter.PaymentProofRecyclerAdapter
import com.privatra.collpoll.offlinepaymentproof.dto.CashPaymentDetailsDTO
import com.privatra.collpoll.offlinepaymentproof.dto.ChequePaymentDetailsDTO
import com.privatra.collpoll.offlinepaymentproof.dto.DemandDraftPaymentDetailsDTO
import com.privatra.collpoll.offlinepaymentproof.dto.IMPSPaymentDetailsDTO
import com.privatra.collpoll.offlinepaymentproof.dto.MediaObjectDTO
import com.privatra.collpoll.offlinepaymentproof.dto.NEFTPaymentDetailsDTO
import com.privatra.collpoll.offlinepaymentproof.dto.POSPaymentDetailsDTO
import com.privatra.collpoll.offlinepaymentproof.dto.PaymentMode
import com.privatra.collpoll.offlinepaymentproof.dto.PaymentProofVM
import com.privatra.collpoll.offlinepaymentproof.dto.RTGSPaymentDetailsDTO
import com.privatra.collpoll.offlinepaymentproof.dto.UPIPaymentDetailsDTO
import com.privatra.collpoll.onlineexam.adapter.ExamResourceOptionsListAdapter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds the activity for inflating rows and resolving drawables and colours, and the fragment
 * manager for showing the download dialog from attachment rows.
 */
class PaymentProofEntryViewHolder(val activity: Activity, val binding: LayoutPaymentProofEntryBinding,
                                   val fragmentManager: FragmentManager) :
        RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until setListener is called; the delete callback goes through a null-checked
     * call, so a "Delete" tap before then is dropped without effect.
     */
    private var listener: PaymentProofRecyclerAdapter.OnPaymentProofInteractionListener? = null

    // id of the bound payment proof, reported back when "Delete" is chosen
    private var position: Int? = null

    /**
     * Read once when the holder is created and used only to fill the user and college fields of
     * the failure log; if it is null, both fields are logged as null.
     */
    private val user: User? = CollPollApplication.getInstance().user
    /**
     * Loaded once per holder and reused as the end drawable of every attachment row this holder
     * creates.
     */
    private val downloadIcon: Drawable? = ContextCompat.getDrawable(activity, R.drawable.ic_download_bottom_blue)

    /**
     * Replaces any previously set listener; only the latest one receives delete callbacks.
     */
    fun setListener(mListener: PaymentProofRecyclerAdapter.OnPaymentProofInteractionListener) {
        listener = mListener
    }

    /**
     * Rebuilds the whole details section on every call, because the same holder is rebound to
     * different proofs as the list scrolls. Rows are appended in a fixed order, first the
     * mode-specific rows and then the common ones, and each row's index in the container decides
     * its background shade.
     */
    fun bind(paymentProofVM: PaymentProofVM) {
        try {
            // A null or unrecognised mode leaves paymentMode null; such an entry still clears the
            // details container below and gets only the common rows.
            val paymentMode: PaymentMode? = PaymentMode.values().firstOrNull { it.name == paymentProofVM.mode }
            // The id is stored in a field rather than captured by the click lambda, so a tap
            // reports whichever proof was bound most recently.
            position = paymentProofVM.id
            binding.paymentModeTextView.text = paymentMode?.getName() ?: ""
            // The options menu is offered only when there is an id to report back on delete;
            // entries without an id get the indicator hidden.
            if (position != null) {
                binding.indicatorMoreImageView.visibility = View.VISIBLE
                // The click listener is set again on every bind; when the indicator is hidden on a
                // later bind, the old listener stays attached but cannot be reached while the view
                // is gone.
                binding.indicatorMoreImageView.setOnClickListener {
                    showMoreOptions()
                }
            } else {
                binding.indicatorMoreImageView.visibility = View.GONE
            }

            // Without clearing, a recycled holder would keep the previous proof's rows and stack
            // the new ones under them.
            binding.paymentDetailsContainer.removeAllViews()

            // Each branch passes the current childCount as the row index, so rows alternate
            // backgrounds no matter how many came before. For example, Status gets index 0 (white)
            // and the next row gets index 1 (gray).
            when (paymentMode) {
                PaymentMode.demand_draft -> {
                    // The details object may be null; its fields then reach createFieldView as
                    // null and show "- - -".
                    val demandDraftFeePaymentDetails: DemandDraftPaymentDetailsDTO? = paymentProofVM.demandDraftFeePaymentDetails
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Status",
                            paymentProofVM.status,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Bank Name",
                            demandDraftFeePaymentDetails?.ddBank,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Demand Draft Number",
                            demandDraftFeePaymentDetails?.ddNumber,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "MICR Code",
                            demandDraftFeePaymentDetails?.ddMicrCode,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Amount",
                            formatAmount(paymentProofVM.amount),
                            null))
                    // Dates go through two steps. reformatDate turns "yyyy-MM-dd" into "MMM dd,
                    // yyyy", or into "" for a missing date, and formatDisplayDate then shows "- -
                    // -" for "" or passes the text to Utils.getReadableDate. A string that cannot
                    // be parsed throws inside reformatDate and lands in bind's catch. Rows already
                    // added stay on screen and the remaining rows are skipped.
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Demand Draft Date",
                            formatDisplayDate(reformatDate(demandDraftFeePaymentDetails?.ddDate)),
                            null))
                    // Attachment rows pass a null value, so they show either the download icon,
                    // when the media has an id, or "- - -".
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Demand Draft Copy",
                            null,
                            paymentProofVM.paymentMedia))
                }
                // Same row layout as demand draft (status, bank, number, MICR, amount, date,
                // copy), filled from the cheque details.
                PaymentMode.cheque -> {
                    val chequeFeePaymentDetails: ChequePaymentDetailsDTO? = paymentProofVM.chequeFeePaymentDetails
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Status",
                            paymentProofVM.status,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Bank Name",
                            chequeFeePaymentDetails?.chequeBank,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Cheque Number",
                            chequeFeePaymentDetails?.chequeNumber,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "MICR Code",
                            chequeFeePaymentDetails?.chequeMicrCode,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Amount",
                            formatAmount(paymentProofVM.amount),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Cheque Date",
                            formatDisplayDate(reformatDate(chequeFeePaymentDetails?.chequeDate)),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Cheque Copy",
                            null,
                            paymentProofVM.paymentMedia))
                }
                // Cash puts Amount second and Date third, ahead of the challan number and bank, so
                // its rows come out in a different order from the draft and cheque branches.
                PaymentMode.cash -> {
                    val cashFeePaymentDetails: CashPaymentDetailsDTO? = paymentProofVM.cashFeePaymentDetails
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Status",
                            paymentProofVM.status,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Amount",
                            formatAmount(paymentProofVM.amount),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Date",
                            formatDisplayDate(reformatDate(cashFeePaymentDetails?.cashDate)),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Cash Number",
                            cashFeePaymentDetails?.challanNumber,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Bank Name",
                            cashFeePaymentDetails?.challanBank,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Cash Copy",
                            null,
                            paymentProofVM.paymentMedia))
                }
                // NEFT, RTGS and IMPS share one seven-row layout: status, UTR id, holder name,
                // holder bank, amount, date and copy.
                PaymentMode.neft -> {
                    val neftFeePaymentDetails: NEFTPaymentDetailsDTO? = paymentProofVM.neftFeePaymentDetails
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Status",
                            paymentProofVM.status,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Transaction ID (UTR Number)",
                            neftFeePaymentDetails?.neftUtrId,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Account Holder Name",
                            neftFeePaymentDetails?.neftAccountHolderName,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Account Holder Bank",
                            neftFeePaymentDetails?.neftAccountHolderBank,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Amount",
                            formatAmount(paymentProofVM.amount),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Transaction Date",
                            formatDisplayDate(reformatDate(neftFeePaymentDetails?.neftDate)),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "NEFT Copy",
                            null,
                            paymentProofVM.paymentMedia))
                }
                // Same seven rows as NEFT, read from the RTGS fields.
                PaymentMode.rtgs -> {
                    val rtgsFeePaymentDetails: RTGSPaymentDetailsDTO? = paymentProofVM.rtgsFeePaymentDetails
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Status",
                            paymentProofVM.status,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Transaction ID (UTR Number)",
                            rtgsFeePaymentDetails?.rtgsUtrId,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Account Holder Name",
                            rtgsFeePaymentDetails?.rtgsAccountHolderName,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Account Holder Bank",
                            rtgsFeePaymentDetails?.rtgsAccountHolderBank,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Amount",
                            formatAmount(paymentProofVM.amount),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Transaction Date",
                            formatDisplayDate(reformatDate(rtgsFeePaymentDetails?.rtgsDate)),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "RTGS Copy",
                            null,
                            paymentProofVM.paymentMedia))
                }
                // Same seven rows as NEFT, read from the IMPS fields.
                PaymentMode.imps -> {
                    val impsFeePaymentDetails: IMPSPaymentDetailsDTO? = paymentProofVM.impsFeePaymentDetails
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Status",
                            paymentProofVM.status,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Transaction ID (UTR Number)",
                            impsFeePaymentDetails?.impsUtrId,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Account Holder Name",
                            impsFeePaymentDetails?.impsAccountHolderName,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Account Holder Bank",
                            impsFeePaymentDetails?.impsAccountHolderBank,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Amount",
                            formatAmount(paymentProofVM.amount),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Transaction Date",
                            formatDisplayDate(reformatDate(impsFeePaymentDetails?.impsDate)),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "IMPS Copy",
                            null,
                            paymentProofVM.paymentMedia))
                }
                // POS shows the bank plus card number and card type where the transfer modes show
                // a UTR id and account holder.
                PaymentMode.pos -> {
                    val posFeePaymentDetails: POSPaymentDetailsDTO? = paymentProofVM.posFeePaymentDetails
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Status",
                            paymentProofVM.status,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Bank Name",
                            posFeePaymentDetails?.posBank,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Card Number",
                            posFeePaymentDetails?.posCardNumber,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Card Type",
                            posFeePaymentDetails?.posCardType,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Amount",
                            formatAmount(paymentProofVM.amount),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Date",
                            formatDisplayDate(reformatDate(posFeePaymentDetails?.posDate)),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "POS Copy",
                            null,
                            paymentProofVM.paymentMedia))
                }
                // UPI has no bank row, so it adds six rows where the NEFT-style branches add
                // seven.
                PaymentMode.upi -> {
                    val upiFeePaymentDetails: UPIPaymentDetailsDTO? = paymentProofVM.upiFeePaymentDetails
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Status",
                            paymentProofVM.status,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Transaction ID (UTR Number)",
                            upiFeePaymentDetails?.upiUtrId,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Account Holder Name",
                            upiFeePaymentDetails?.upiAccountHolderName,
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Amount",
                            formatAmount(paymentProofVM.amount),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "Transaction Date",
                            formatDisplayDate(reformatDate(upiFeePaymentDetails?.upiDate)),
                            null))
                    binding.paymentDetailsContainer.addView(createFieldView(
                            binding.paymentDetailsContainer.childCount,
                            "UPI Copy",
                            null,
                            paymentProofVM.paymentMedia))
                }
                else -> {
                }
            }
            // The common rows are added for every proof, including one whose mode is null or
            // unrecognised. In that case Additional Attachment is the first row and takes index 0.
            binding.paymentDetailsContainer.addView(createFieldView(
                    binding.paymentDetailsContainer.childCount,
                    "Additional Attachment",
                    null,
                    paymentProofVM.additionalAttachmentMedia))
            binding.paymentDetailsContainer.addView(createFieldView(
                    binding.paymentDetailsContainer.childCount,
                    "Receiver",
                    paymentProofVM.receiver,
                    null))
            binding.paymentDetailsContainer.addView(createFieldView(
                    binding.paymentDetailsContainer.childCount,
                    "Comments",
                    paymentProofVM.comments,
                    null))
            // Paid Via is added only when a gateway name is present, so the total row count varies
            // from proof to proof.
            if (!(paymentProofVM.externalPaymentGatewayName.isNullOrEmpty())) {
                binding.paymentDetailsContainer.addView(createFieldView(
                        binding.paymentDetailsContainer.childCount,
                        "Paid Via",
                        paymentProofVM.externalPaymentGatewayName,
                        null))
            }
        } catch (e: Exception) {
            // Logging replaces the exception, so the card stays partly filled rather than crashing
            // the list; a null message falls back to the exception's toString.
            RegisterLog.registerWarningLog("PaymentProofEntryViewHolder", AnalyticsTypes.PAYMENT_PROOF_FAILURE,
                    e.message ?: e.toString(), getUserId(), getCollegeName())
        }
    }

    /**
     * Null and zero are both treated as "no amount" and shown as "- - -". Any other value is
     * prefixed with "INR " and formatted by Utils.getIndianCurrencyFormat.
     */
    private fun formatAmount(amount: Double?): String {
        return if (amount == null || amount == 0.0) {
            "- - -"
        } else {
            "INR ${Utils.getIndianCurrencyFormat(amount)}"
        }
    }

    /**
     * Receives the output of reformatDate, whose "" for a missing date becomes "- - -" here, so
     * Utils.getReadableDate is only called with non-empty text.
     */
    private fun formatDisplayDate(date: String?): String {
        return if (date.isNullOrEmpty()) {
            "- - -"
        } else
            Utils.getReadableDate(date)
    }

    /**
     * A null or empty input returns "" rather than throwing; callers rely on that to reach the "-
     * - -" placeholder.
     */
    private fun reformatDate(date: String?): String {
        // New formatters are built on every call. Input is parsed with the device locale, while
        // the output uses Locale.ENGLISH, so month abbreviations come out in English on any
        // device.
        val dateInput = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return if (date.isNullOrEmpty()) {
            ""
        } else {
            // SimpleDateFormat.parse(String) reads from the start of the text and throws
            // ParseException when the start does not match the pattern; trailing text after a
            // match is ignored.
            val inputDate = dateInput.parse(date)
            val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
            // parse either returns a date or throws, so the non-null assertion only satisfies the
            // nullable return type.
            dateFormat.format(inputDate!!)
        }
    }

    /**
     * position is the row's index in the container and is used only to pick its background. A
     * media object with a non-null id takes priority over the value; otherwise the value is shown
     * as text.
     */
    private fun createFieldView(position: Int, label: String, value: String?, mediaObjectDTO: MediaObjectDTO?): View {
        val layoutInflater: LayoutInflater? = LayoutInflater.from(activity)
        val listItemBinding: LayoutPaymentFieldBinding =
                DataBindingUtil.inflate(layoutInflater!!, R.layout.layout_payment_field, null, false)
        listItemBinding.titleTextView.text = label
        // A media object whose id is null falls through to the text branch, where the null value
        // passed for attachment rows shows "- - -".
        if (mediaObjectDTO?.id != null) {
            listItemBinding.contentTextView.text = ""
            // The download icon goes in the end slot of the text view, and the text is emptied so
            // only the icon appears.
            listItemBinding.contentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    downloadIcon,
                    null)
            listItemBinding.contentTextView.setOnClickListener {
                // mediaObjectDTO is known to be non-null here because its id was checked, so the
                // dialog gets the media's name, id and type in download mode.
                mediaObjectDTO.let {
                    // The dialog is tagged with its class's simple name in the fragment manager.
                    DownloadDialogFragment
                            .newInstance(
                                    it.name,
                                    it.id, it.type, AssignmentMode.DOWNLOAD)
                            .show(
                                    fragmentManager,
                                    DownloadDialogFragment::class.java.simpleName)
                }
            }
        } else {
            // Empty text is shown as the same "- - -" placeholder used for missing amounts and
            // dates.
            if (value.isNullOrEmpty()) {
                listItemBinding.contentTextView.text = "- - -"
            } else {
                listItemBinding.contentTextView.text = value
            }
            // Rows are freshly inflated on each call, so these resets only guarantee that a text
            // row carries no icon and no click action.
            listItemBinding.contentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            listItemBinding.contentTextView.setOnClickListener(null)
        }
        // Background is chosen from the index passed in, not from where the view ends up, which is
        // why bind passes childCount right before each addView.
        listItemBinding.root.background = resolveRowBackground(position)
        return listItemBinding.root
    }

    private fun resolveRowBackground(position: Int): Drawable? {
        // Odd indexes (1, 3, 5, …) get color_gray_f5 and even ones, including 0, get white; the
        // zero check does not change the result, since 0 is even anyway.
        return if (position != 0 && position % 2 != 0) {
            ContextCompat.getDrawable(activity, R.color.color_gray_f5)
        } else {
            ContextCompat.getDrawable(activity, R.color.white)
        }
    }

    /**
     * Returns null when there is no user or no ukid; the value is used as the user field of the
     * warning log in bind.
     */
    fun getUserId(): String? {
        return user?.ukid?.toString()
    }

    /**
     * Null when no user is loaded; it is passed to the failure log alongside the user id.
     */
    fun getCollegeName(): String? {
        return user?.collegeName
    }

    /**
     * A new popup is built on every tap, anchored to the more indicator, with its items supplied
     * by ExamResourceOptionsListAdapter.
     */
    private fun showMoreOptions() {
        val commentPopupWindow = ListPopupWindow(activity)
        commentPopupWindow.anchorView = binding.indicatorMoreImageView
        val listPopupAdapter = ExamResourceOptionsListAdapter(activity)
        commentPopupWindow.setAdapter(listPopupAdapter)
        commentPopupWindow.setDropDownGravity(Gravity.START)
        // The popup's content width is set to the widest measured item, so item labels are sized
        // to fit instead of following the small anchor icon.
        val contentWidth: Int = measureContentWidth(listPopupAdapter)
        commentPopupWindow.setContentWidth(contentWidth)
        // Modal, so the popup takes touches outside itself and closes on them instead of passing
        // them to the list behind.
        commentPopupWindow.isModal = true
        // The chosen item is recognised by comparing its commentOptionsTextView text to "Delete",
        // so changing that label in the adapter would stop deletes from being reported.
        commentPopupWindow.setOnItemClickListener { _, view, _, _ ->
            val listText: TextView = view.findViewById(R.id.commentOptionsTextView)
            if (listText.text.toString() == "Delete") {
                // The id stored by the latest bind is reported, or -1 if it is null at tap time.
                listener?.onDeleteSelected(position ?: -1)
            }
            // Any item choice closes the popup, whether or not it was Delete.
            commentPopupWindow.dismiss()
        }
        commentPopupWindow.show()
    }

    // Widest item view of the adapter, used as the popup's content width
    private fun measureContentWidth(listAdapter: ListAdapter): Int {
        // A throwaway FrameLayout, created once on the first item, serves as the parent for
        // getView so item layouts can resolve their layout params while they are measured.
        var mMeasureParent: ViewGroup? = null
        var maxWidth = 0
        var itemView: View? = null
        // Tracks the view type of the view held for reuse, so a view is only handed back to the
        // adapter for items of the same type.
        var itemType = 0

        // UNSPECIFIED lets each item report its natural size, and the same spec is reused for
        // height since only width matters here.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = widthMeasureSpec
        // An empty adapter skips the loop and returns 0.
        val count = listAdapter.count
        for (i in 0 until count) {
            val positionType = listAdapter.getItemViewType(i)
            // When the view type changes, the held view is dropped so getView inflates a matching
            // one rather than being given a view of another type.
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }

            if (mMeasureParent == null) {
                mMeasureParent = FrameLayout(activity)
            }

            // The previous item's view is passed back as the convert view, so same-type items
            // reuse one view instead of inflating a new one each time.
            itemView = listAdapter.getView(i, itemView, mMeasureParent)
            itemView.measure(widthMeasureSpec, heightMeasureSpec)

            val itemWidth = itemView.measuredWidth

            // Only the maximum is kept; for example, widths of 120, 200 and 150 pixels give a
            // content width of 200.
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth
            }
        }

        return maxWidth
    }
}
