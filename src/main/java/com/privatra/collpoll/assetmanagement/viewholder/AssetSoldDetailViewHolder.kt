/*
 * Shows one asset's sale or scrap record as a row in a RecyclerView list. bind writes a label into
 * each title/value row pair, fills the values from the record, and puts "---" wherever a value is
 * missing. It then changes the payment sub-rows to suit the payment mode: it hides them all, shows
 * and relabels the ones the mode uses, and fills them through setContentOrDash and setDateOrDash.
 * Attachments become inflated rows in their containers. Tapping the single payment copy opens
 * AssetMediaPreviewActivity by media id, and tapping a supporting document opens a
 * DownloadDialogFragment. The holder keeps no state besides its binding and activity, so each bind
 * rewrites the views it touches.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.AssetDetailsActivity
import com.privatra.collpoll.assetmanagement.AssetMediaPreviewActivity
import com.privatra.collpoll.assetmanagement.dto.AssetSaleDetails
import com.privatra.collpoll.classroom.dto.AssignmentMode
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.MediaDto
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding
import com.privatra.collpoll.databinding.LayoutAssetDetailsResorceBinding
import com.privatra.collpoll.databinding.LayoutAssetSoldInfoBinding
import com.privatra.collpoll.offlinepaymentproof.dto.PaymentMode

/**
 * The binding must not be null, because the super call unwraps it with !!, so a null binding
 * throws during construction even though later code reaches it through ?. calls. activity may be
 * null, but then no attachment rows are inflated. Showing the download dialog also requires the
 * activity to be an AssetDetailsActivity.
 */
class AssetSoldDetailViewHolder(val binding: LayoutAssetSoldInfoBinding?,
                                val activity: Activity?) : RecyclerView.ViewHolder(binding!!.root) {


    /**
     * Fills a media container with exactly one tappable row for the payment copy. The row's tag
     * holds only the media id, and tapping the row opens the preview screen for that id.
     */
    private fun addSingleMedia(mediaDto: MediaDto, currentMediaBinding: LayoutAssetDetailsMediaBinding?) {
        // The row width matches the parent and its height wraps its content. The margins are left
        // 4, top 8, right 4 and bottom 4 in dp, converted to pixels for the activity.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(Utils.dpToPx(activity, 4), Utils.dpToPx(activity, 8), Utils.dpToPx(activity, 4), Utils.dpToPx(activity, 4))
        // The container is cleared first, so binding a recycled row again replaces the old
        // attachment instead of adding a second one. The clear also runs when activity is null,
        // which leaves the container empty.
        currentMediaBinding?.resourceContainer?.removeAllViews()
        if (activity != null) {
            val currentMedia = LayoutAssetDetailsResorceBinding.inflate(LayoutInflater.from(activity), null, false)
            // The id is stored on the view and read back in the click listener, so the listener
            // takes nothing from this call's scope. A null id reaches openMediaPreview as null.
            currentMedia.parentContainer.tag = mediaDto.id
            // A media item with no name is labelled "Attachment".
            currentMedia.mediaNameTextView.setText(mediaDto.name ?: "Attachment")
            currentMedia.parentContainer.setOnClickListener { v -> openMediaPreview(v.tag as Int?) }
            currentMediaBinding?.resourceContainer?.addView(currentMedia.root, params)
        }
    }

    /**
     * Builds one row per document in a supporting-documents container. Unlike addSingleMedia, each
     * row keeps the whole MediaDto as its tag, shows a download icon, and opens the download
     * dialog when tapped. A null or empty list, or a null activity, leaves the container empty
     * after it is cleared.
     */
    private fun addMediaList(mediaDtoList: ArrayList<MediaDto>?, currentMediaBinding: LayoutAssetDetailsMediaBinding?) {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(Utils.dpToPx(activity, 4), Utils.dpToPx(activity, 8), Utils.dpToPx(activity, 4), Utils.dpToPx(activity, 4))
        currentMediaBinding?.resourceContainer?.removeAllViews()
        if (activity != null && !mediaDtoList.isNullOrEmpty()) {
            mediaDtoList.forEach { mediaDto ->
                val currentMedia = LayoutAssetDetailsResorceBinding.inflate(LayoutInflater.from(activity), null, false)
                // The whole DTO is stored as the tag because showDownloadDialog needs its name, id
                // and type, not just the id.
                currentMedia.parentContainer.tag = mediaDto
                currentMedia.mediaNameTextView.setText(mediaDto.name ?: "Document")
                // removeIndicator is reused as a download icon here. It is made visible and given
                // the download drawable.
                currentMedia.removeIndicator.visibility = View.VISIBLE
                currentMedia.removeIndicator.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_download_24px))
                currentMedia.parentContainer.setOnClickListener { v -> showDownloadDialog(v.tag as MediaDto) }
                currentMediaBinding?.resourceContainer?.addView(currentMedia.root, params)
            }
        }
    }

    /**
     * Passes the document's name, id and type with AssignmentMode.DOWNLOAD to
     * DownloadDialogFragment.newInstance.
     */
    private fun showDownloadDialog(mediaDto: MediaDto) {
        val downloadDialog = DownloadDialogFragment.newInstance(mediaDto.name,
                mediaDto.id, mediaDto.type, AssignmentMode.DOWNLOAD)
        // This cast requires the holder's activity to be an AssetDetailsActivity, because its
        // supportFragmentManager hosts the dialog. Any other activity, or a null one, makes the
        // cast throw when the row is tapped.
        downloadDialog.show((activity as AssetDetailsActivity).supportFragmentManager, "DownloadDialogFragment")
    }

    /**
     * Starts AssetMediaPreviewActivity with a one-element list of ids under the extra key "data".
     * A null id is put into the list as null. When activity is null, the safe call starts nothing.
     */
    private fun openMediaPreview(mediaId: Int?) {
        val intent = Intent(activity, AssetMediaPreviewActivity::class.java)
        intent.putExtra("data", arrayListOf(mediaId))
        activity?.startActivity(intent)
    }

    /**
     * Fills every section of the row from one sale record. currency, when it is not null or empty,
     * is put in front of the amount. The section titles are written on every call, because a mode
     * branch may have replaced the payment labels on a recycled row.
     */
    fun bind(assetSoldDetails: AssetSaleDetails?, currency: String?) {
        // The title rows get fixed labels here, before any content is set. The later payment
        // branches relabel the payment rows, and this block restores the defaults for the next
        // bind.
        binding?.soldScrapStatusLayout?.titleTextView?.text = "Sell/Scrap"
        binding?.dateLayout?.titleTextView?.text = "Date"
        binding?.detailsLayout?.titleTextView?.text = "Details"
        binding?.amountLayout?.titleTextView?.text = "Amount"
        binding?.paymentLayout?.titleTextView?.text = "Payment Details"
        binding?.paymentNumberLayout?.titleTextView?.text = "Payment Number"
        binding?.paymentBankLayout?.titleTextView?.text = "Payment Bank"
        binding?.paymentDateLayout?.titleTextView?.text = "Payment Date"
        binding?.paymentReceiverLayout?.titleTextView?.text = "Payment Receiver"
        binding?.paymentMessageLayout?.titleTextView?.text = "Payment Message"
        binding?.paymentCopyLayout?.titleTextView?.text = "Payment Copy"
        binding?.reasonLayout?.titleTextView?.text = "Reason"
        binding?.personInChargeLayout?.titleTextView?.text = "Person Incharge"
        binding?.documentsLayout?.titleTextView?.text = "Supporting Documents"

        // The status value is always "Sold", whatever the record holds.
        binding?.soldScrapStatusLayout?.contentTextView?.text = "Sold"

        // A null record takes the last branch, which dashes the summary rows and hides the payment
        // sub-rows and the copy row.
        if (assetSoldDetails != null) {
            if (!assetSoldDetails.date.isNullOrEmpty()) {
                // The raw date string goes through Utils.formatStartDateWithYear for display. A
                // null or empty date shows "---".
                binding?.dateLayout?.contentTextView?.text = Utils.formatStartDateWithYear(assetSoldDetails.date)
            } else {
                binding?.dateLayout?.contentTextView?.text = "---"
            }

            // The details row needs a member name. The phone is added only when it is present as
            // well.
            if (!assetSoldDetails.memberName.isNullOrEmpty()) {
                if (assetSoldDetails.memberPhone.isNullOrEmpty()) {
                    binding?.detailsLayout?.contentTextView?.text = assetSoldDetails.memberName.toString()
                } else {
                    // For example, the name "Stores" with the phone "5550100" shows "Stores
                    // (5550100)".
                    binding?.detailsLayout?.contentTextView?.text = "${assetSoldDetails.memberName} (${assetSoldDetails.memberPhone})"
                }
            } else {
                binding?.detailsLayout?.contentTextView?.text = "---"
            }

            // Only a null amount is dashed. An amount of zero is still formatted and shown.
            if (assetSoldDetails.amountPerAsset != null) {
                if (currency.isNullOrEmpty()) {
                    binding?.amountLayout?.contentTextView?.text = Utils.removeTrailingZero(assetSoldDetails.amountPerAsset)
                } else {
                    // The currency and the formatted amount are joined by one space. For example,
                    // "INR" with an amount gives "INR " followed by what Utils.removeTrailingZero
                    // returns.
                    binding?.amountLayout?.contentTextView?.text = "$currency ${Utils.removeTrailingZero(assetSoldDetails.amountPerAsset)}"
                }
            } else {
                binding?.amountLayout?.contentTextView?.text = "---"
            }

            val paymentDetails = assetSoldDetails.paymentDetails

            // The payment sub-rows are rebuilt only when both the details and a mode are present.
            // Otherwise the summary row just shows "---".
            if (paymentDetails != null && paymentDetails.mode != null) {
                val paymentMode = paymentDetails.mode
                // The payment row's title changes to "Payment Mode", and its value is the name of
                // the mode constant.
                binding?.paymentLayout?.titleTextView?.text = "Payment Mode"
                binding?.paymentLayout?.contentTextView?.text = paymentMode!!.name

                // Each mode relabels the same fixed row views, so a row's meaning depends on the
                // mode. For example, paymentDateLayout holds the MICR code for cheque and demand
                // draft. All payment rows are hidden first, so each mode shows only its own rows.
                hidePaymentRows()
                when (paymentMode) {
                    // The cash branch shows six rows and skips paymentDateLayout. The cash date
                    // goes into paymentBankLayout, relabelled "Date", while the number and bank
                    // rows hold the challan fields.
                    PaymentMode.cash -> {
                        binding?.paymentNumberLayout?.root?.visibility = View.VISIBLE
                        binding?.paymentHolderLayout?.root?.visibility = View.VISIBLE
                        binding?.paymentBankLayout?.root?.visibility = View.VISIBLE
                        binding?.paymentReceiverLayout?.root?.visibility = View.VISIBLE
                        binding?.paymentMessageLayout?.root?.visibility = View.VISIBLE
                        binding?.paymentCopyLayout?.root?.visibility = View.VISIBLE
                        binding?.paymentNumberLayout?.titleTextView?.text = "Number"
                        binding?.paymentHolderLayout?.titleTextView?.text = "Bank"
                        binding?.paymentBankLayout?.titleTextView?.text = "Date"
                        binding?.paymentReceiverLayout?.titleTextView?.text = "Receiver"
                        binding?.paymentMessageLayout?.titleTextView?.text = "Message"
                        binding?.paymentCopyLayout?.titleTextView?.text = "Copy"
                        setContentOrDash(binding?.paymentNumberLayout?.contentTextView, paymentDetails.challanNumber)
                        setContentOrDash(binding?.paymentHolderLayout?.contentTextView, paymentDetails.challanBank)
                        setDateOrDash(binding?.paymentBankLayout?.contentTextView, paymentDetails.cashDate)
                    }
                    // RTGS shows all seven rows and fills the transaction id, the holder name, the
                    // holder bank and the date in layout order. The copy row's final visibility is
                    // decided after this block.
                    PaymentMode.rtgs -> {
                        showVisible(7)
                        binding?.paymentNumberLayout?.titleTextView?.text = "Transaction ID"
                        binding?.paymentHolderLayout?.titleTextView?.text = "Account Holder Name"
                        binding?.paymentBankLayout?.titleTextView?.text = "Account Holder Bank"
                        binding?.paymentDateLayout?.titleTextView?.text = "Date"
                        binding?.paymentReceiverLayout?.titleTextView?.text = "Receiver"
                        binding?.paymentMessageLayout?.titleTextView?.text = "Message"
                        binding?.paymentCopyLayout?.titleTextView?.text = "Copy"
                        setContentOrDash(binding?.paymentNumberLayout?.contentTextView, paymentDetails.rtgsUtrId)
                        setContentOrDash(binding?.paymentHolderLayout?.contentTextView, paymentDetails.rtgsAccHolderName)
                        setContentOrDash(binding?.paymentBankLayout?.contentTextView, paymentDetails.rtgsAccHolderBank)
                        setDateOrDash(binding?.paymentDateLayout?.contentTextView, paymentDetails.rtgsDate)
                    }
                    // NEFT has the same layout as RTGS but reads the neft fields.
                    PaymentMode.neft -> {
                        showVisible(7)
                        binding?.paymentNumberLayout?.titleTextView?.text = "Transaction ID"
                        binding?.paymentHolderLayout?.titleTextView?.text = "Account Holder Name"
                        binding?.paymentBankLayout?.titleTextView?.text = "Account Holder Bank"
                        binding?.paymentDateLayout?.titleTextView?.text = "Date"
                        binding?.paymentReceiverLayout?.titleTextView?.text = "Receiver"
                        binding?.paymentMessageLayout?.titleTextView?.text = "Message"
                        binding?.paymentCopyLayout?.titleTextView?.text = "Copy"
                        setContentOrDash(binding?.paymentNumberLayout?.contentTextView, paymentDetails.neftUtrId)
                        setContentOrDash(binding?.paymentHolderLayout?.contentTextView, paymentDetails.neftAccHolderName)
                        setContentOrDash(binding?.paymentBankLayout?.contentTextView, paymentDetails.neftAccHolderBank)
                        setDateOrDash(binding?.paymentDateLayout?.contentTextView, paymentDetails.neftDate)
                    }
                    // IMPS has the same layout as RTGS but reads the imps fields.
                    PaymentMode.imps -> {
                        showVisible(7)
                        binding?.paymentNumberLayout?.titleTextView?.text = "Transaction ID"
                        binding?.paymentHolderLayout?.titleTextView?.text = "Account Holder Name"
                        binding?.paymentBankLayout?.titleTextView?.text = "Account Holder Bank"
                        binding?.paymentDateLayout?.titleTextView?.text = "Date"
                        binding?.paymentReceiverLayout?.titleTextView?.text = "Receiver"
                        binding?.paymentMessageLayout?.titleTextView?.text = "Message"
                        binding?.paymentCopyLayout?.titleTextView?.text = "Copy"
                        setContentOrDash(binding?.paymentNumberLayout?.contentTextView, paymentDetails.impsUtrId)
                        setContentOrDash(binding?.paymentHolderLayout?.contentTextView, paymentDetails.impsAccHolderName)
                        setContentOrDash(binding?.paymentBankLayout?.contentTextView, paymentDetails.impsAccHolderBank)
                        setDateOrDash(binding?.paymentDateLayout?.contentTextView, paymentDetails.impsDate)
                    }
                    // UPI shows six rows and skips paymentBankLayout, because UPI has no
                    // holder-bank field. The date goes into paymentDateLayout.
                    PaymentMode.upi -> {
                        binding?.paymentNumberLayout?.root?.visibility = View.VISIBLE
                        binding?.paymentHolderLayout?.root?.visibility = View.VISIBLE
                        binding?.paymentDateLayout?.root?.visibility = View.VISIBLE
                        binding?.paymentReceiverLayout?.root?.visibility = View.VISIBLE
                        binding?.paymentMessageLayout?.root?.visibility = View.VISIBLE
                        binding?.paymentCopyLayout?.root?.visibility = View.VISIBLE
                        binding?.paymentNumberLayout?.titleTextView?.text = "Transaction ID"
                        binding?.paymentHolderLayout?.titleTextView?.text = "Account Holder Name"
                        binding?.paymentDateLayout?.titleTextView?.text = "Date"
                        binding?.paymentReceiverLayout?.titleTextView?.text = "Receiver"
                        binding?.paymentMessageLayout?.titleTextView?.text = "Message"
                        binding?.paymentCopyLayout?.titleTextView?.text = "Copy"
                        setContentOrDash(binding?.paymentNumberLayout?.contentTextView, paymentDetails.upiUtrId)
                        setContentOrDash(binding?.paymentHolderLayout?.contentTextView, paymentDetails.upiAccHolderName)
                        setDateOrDash(binding?.paymentDateLayout?.contentTextView, paymentDetails.upiDate)
                    }
                    // In the demand draft branch, the bank row holds the date and the date row
                    // holds the MICR code. This is the same mapping as the cheque branch below.
                    PaymentMode.demand_draft -> {
                        showVisible(7)
                        binding?.paymentNumberLayout?.titleTextView?.text = "Number"
                        binding?.paymentHolderLayout?.titleTextView?.text = "Bank"
                        binding?.paymentBankLayout?.titleTextView?.text = "Date"
                        binding?.paymentDateLayout?.titleTextView?.text = "Payment MicrCode"
                        binding?.paymentReceiverLayout?.titleTextView?.text = "Receiver"
                        binding?.paymentMessageLayout?.titleTextView?.text = "Message"
                        binding?.paymentCopyLayout?.titleTextView?.text = "Copy"
                        setContentOrDash(binding?.paymentNumberLayout?.contentTextView, paymentDetails.ddNumber)
                        setContentOrDash(binding?.paymentHolderLayout?.contentTextView, paymentDetails.ddBank)
                        setDateOrDash(binding?.paymentBankLayout?.contentTextView, paymentDetails.ddDate)
                        setContentOrDash(binding?.paymentDateLayout?.contentTextView, paymentDetails.ddMicrCode)
                    }
                    // The cheque branch uses the same row mapping as the demand draft branch:
                    // number, bank, then the date in paymentBankLayout and the MICR code in
                    // paymentDateLayout.
                    PaymentMode.cheque -> {
                        showVisible(7)
                        binding?.paymentNumberLayout?.titleTextView?.text = "Number"
                        binding?.paymentHolderLayout?.titleTextView?.text = "Bank"
                        binding?.paymentBankLayout?.titleTextView?.text = "Date"
                        binding?.paymentDateLayout?.titleTextView?.text = "Payment MicrCode"
                        binding?.paymentReceiverLayout?.titleTextView?.text = "Receiver"
                        binding?.paymentMessageLayout?.titleTextView?.text = "Message"
                        binding?.paymentCopyLayout?.titleTextView?.text = "Copy"
                        setContentOrDash(binding?.paymentNumberLayout?.contentTextView, paymentDetails.chequeNumber)
                        setContentOrDash(binding?.paymentHolderLayout?.contentTextView, paymentDetails.chequeBank)
                        setDateOrDash(binding?.paymentBankLayout?.contentTextView, paymentDetails.chequeDate)
                        setContentOrDash(binding?.paymentDateLayout?.contentTextView, paymentDetails.chequeMicrCode)
                    }
                    // In the POS branch each row holds a card field. The number row holds the
                    // bank, the holder row the card number, the bank row the card type, and the
                    // date row the POS date.
                    PaymentMode.pos -> {
                        showVisible(7)
                        binding?.paymentNumberLayout?.titleTextView?.text = "POS Bank"
                        binding?.paymentHolderLayout?.titleTextView?.text = "POS Card Number"
                        binding?.paymentBankLayout?.titleTextView?.text = "POS Card Type"
                        binding?.paymentDateLayout?.titleTextView?.text = "POS Date"
                        binding?.paymentReceiverLayout?.titleTextView?.text = "Receiver"
                        binding?.paymentMessageLayout?.titleTextView?.text = "Message"
                        binding?.paymentCopyLayout?.titleTextView?.text = "Copy"
                        setContentOrDash(binding?.paymentNumberLayout?.contentTextView, paymentDetails.posBank)
                        setContentOrDash(binding?.paymentHolderLayout?.contentTextView, paymentDetails.posCardNumber)
                        setContentOrDash(binding?.paymentBankLayout?.contentTextView, paymentDetails.posCardType)
                        setDateOrDash(binding?.paymentDateLayout?.contentTextView, paymentDetails.posDate)
                    }
                    else -> {
                    }
                }

                // The receiver and message are filled after the when for every mode, because every
                // listed branch shows both rows. For a mode the when does not list, these rows
                // stay hidden.
                setContentOrDash(binding?.paymentReceiverLayout?.contentTextView, paymentDetails.receiver)
                setContentOrDash(binding?.paymentMessageLayout?.contentTextView, paymentDetails.message)

                val paymentMedia = paymentDetails.media
                // The copy row's visibility is decided here for all modes. A branch that showed it
                // is overruled when there is no media or the media has no id, and a mode that
                // shows no rows can still get a visible copy row.
                if (paymentMedia != null && paymentMedia.id != null) {
                    binding?.paymentCopyLayout?.root?.visibility = View.VISIBLE
                    addSingleMedia(paymentMedia, binding?.paymentCopyLayout)
                } else {
                    binding?.paymentCopyLayout?.root?.visibility = View.GONE
                }
            } else {
                // The default title is restored, because an earlier bind of this recycled row may
                // have set it to "Payment Mode".
                binding?.paymentLayout?.titleTextView?.text = "Payment Details"
                binding?.paymentLayout?.contentTextView?.text = "---"
            }

            // Only null is dashed here. An empty reason string shows as blank text.
            if (assetSoldDetails.reason != null) {
                binding?.reasonLayout?.contentTextView?.text = assetSoldDetails.reason
            } else {
                binding?.reasonLayout?.contentTextView?.text = "---"
            }

            // As with reason, only a null person-in-charge is dashed. The phone is added in
            // parentheses when it is not null or empty.
            if (assetSoldDetails.personIncharge != null) {
                if (assetSoldDetails.phone.isNullOrEmpty()) {
                    binding?.personInChargeLayout?.contentTextView?.text = assetSoldDetails.personIncharge
                } else {
                    binding?.personInChargeLayout?.contentTextView?.text = "${assetSoldDetails.personIncharge} (${assetSoldDetails.phone})"
                }
            } else {
                binding?.personInChargeLayout?.contentTextView?.text = "---"
            }

            val mediaDetails = assetSoldDetails.mediaDetails

            // The documents section is hidden when there are no documents. Visibility is set on
            // parentContainer, not on the row's root.
            if (!mediaDetails.isNullOrEmpty()) {
                binding?.documentsLayout?.parentContainer?.visibility = View.VISIBLE
                addMediaList(mediaDetails, binding?.documentsLayout)
            } else {
                binding?.documentsLayout?.parentContainer?.visibility = View.GONE
            }
        } else {
            // The payment sub-rows and the copy row are hidden here.
            hidePaymentRows()
            // Each summary value gets a dash in place of record data. The status value set above
            // still reads "Sold".
            binding?.dateLayout?.contentTextView?.text = "---"
            binding?.detailsLayout?.contentTextView?.text = "---"
            binding?.amountLayout?.contentTextView?.text = "---"
            binding?.paymentLayout?.contentTextView?.text = "---"
            binding?.reasonLayout?.contentTextView?.text = "---"
            binding?.personInChargeLayout?.contentTextView?.text = "---"
            binding?.documentsLayout?.parentContainer?.visibility = View.GONE
        }
    }

    // Hides all seven payment rows
    private fun hidePaymentRows() {
        binding?.paymentNumberLayout?.root?.visibility = View.GONE
        binding?.paymentHolderLayout?.root?.visibility = View.GONE
        binding?.paymentBankLayout?.root?.visibility = View.GONE
        binding?.paymentDateLayout?.root?.visibility = View.GONE
        binding?.paymentReceiverLayout?.root?.visibility = View.GONE
        binding?.paymentMessageLayout?.root?.visibility = View.GONE
        binding?.paymentCopyLayout?.root?.visibility = View.GONE
    }

    // Makes the first [count] payment rows visible, in layout order
    private fun showVisible(count: Int) {
        // Each index from 0 to count - 1 turns on one fixed row in layout order, so a count of 7
        // shows all seven rows and 0 shows none. A count above 7 shows nothing more, because the
        // when has no case past 6.
        for (i in 0 until count) {
            when (i) {
                0 -> binding?.paymentNumberLayout?.root?.visibility = View.VISIBLE
                1 -> binding?.paymentHolderLayout?.root?.visibility = View.VISIBLE
                2 -> binding?.paymentBankLayout?.root?.visibility = View.VISIBLE
                3 -> binding?.paymentDateLayout?.root?.visibility = View.VISIBLE
                4 -> binding?.paymentReceiverLayout?.root?.visibility = View.VISIBLE
                5 -> binding?.paymentMessageLayout?.root?.visibility = View.VISIBLE
                6 -> binding?.paymentCopyLayout?.root?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null or empty value shows "---". Otherwise the text is set unchanged. A null view is
     * skipped.
     */
    private fun setContentOrDash(view: TextView?, content: CharSequence?) {
        if (!content.isNullOrEmpty()) {
            view?.text = content
        } else {
            view?.text = "---"
        }
    }

    /**
     * Like setContentOrDash, but it formats a non-empty date with Utils.formatStartDateWithYear. A
     * null or empty date shows "---".
     */
    private fun setDateOrDash(view: TextView?, content: String?) {
        if (!content.isNullOrEmpty()) {
            view?.text = Utils.formatStartDateWithYear(content)
        } else {
            view?.text = "---"
        }
    }


}
