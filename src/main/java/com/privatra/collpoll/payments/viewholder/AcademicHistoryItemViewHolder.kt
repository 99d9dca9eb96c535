/*
 * Fills one row of academic fee payment history and decides whether the receipt link shows.
 * Feature flags choose which payments count as receipted and which relative receipt path goes into
 * the link's tag. The listener given to setListener can read that tag from the clicked view.
 */
package com.privatra.collpoll.payments.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.databinding.LayoutAcademicHistoryItemBinding
import com.privatra.collpoll.payments.dto.AcademicFeePayment
import com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel
import org.apache.commons.lang3.text.WordUtils

class AcademicHistoryItemViewHolder(private val binding: LayoutAcademicHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(history: AcademicFeePayment, context: Context, viewModel: PaymentHistoryViewModel?) {
        // A missing timestamp is passed on as an empty string.
        binding.time = Utils.getReadableTimeStamp(history.createdTimestamp ?: "")
        // The view model formats the amount with its own currency. With no view model, the amount
        // is null.
        binding.amount = viewModel?.setAmountWithCurrency(viewModel.currency, history.amount)
        binding.mode = history.mode
        binding.status = WordUtils.capitalize(history.status ?: "")
        binding.viewModel = viewModel
        if (Utils.isFeatureEnabled(context, CollPollFeatures.ACADEMIC_FEE_V2)) {
            // In this flow, only a status equal to success, in any letter case, shows the receipt.
            if (!history.status.isNullOrEmpty() && history.status.equals("success", true)) {
                binding.showReceiptTextView.visibility = View.VISIBLE
                binding.showReceiptTextView.tag = "payments/${history.id}/receipt"
            } else {
                binding.showReceiptTextView.visibility = View.GONE
            }
        } else {
            // Otherwise the successful field decides, with null counted as not successful. The
            // receipts flag then picks the path format.
            if (history.successful != null && history.successful!!) {
                binding.showReceiptTextView.visibility = View.VISIBLE
                if (Utils.isFeatureEnabled(context, CollPollFeatures.FINANCE_RECEIPTS_V2)) {
                    binding.showReceiptTextView.tag = "payments/studentFees/receipt/${history.id}/student"
                } else
                    binding.showReceiptTextView.tag = "payments/studentFees/payments/${history.id}/receipts/student"
            } else {
                binding.showReceiptTextView.visibility = View.GONE
            }
        }
    }

    fun setListener(receiptListener: View.OnClickListener) {
        binding.showReceiptTextView.setOnClickListener(receiptListener)
    }
}
