/*
 * Fills one row of due payment history and shows a receipt link only for some statuses. The
 * receipt's relative path goes into the link's tag for the listener set through setListener.
 */
package com.privatra.collpoll.payments.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAcademicDueItemBinding
import com.privatra.collpoll.payments.dto.UserDuePayment
import com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel
import org.apache.commons.lang3.text.WordUtils

class DueHistoryItemViewHolder(private val binding: LayoutAcademicDueItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(history: UserDuePayment, viewModel: PaymentHistoryViewModel?) {
        binding.time = Utils.getReadableTimeStamp(history.time ?: "")
        // The currency comes from the payment record itself. With no view model, the amount is
        // null.
        binding.amount = viewModel?.setAmountWithCurrency(history.currency, history.amount)
        binding.mode = history.mode
        binding.status = WordUtils.capitalize(history.status ?: "")
        binding.description = history.description
        binding.viewModel = viewModel
        // The statuses success and deleted, in any letter case, show the receipt. A null, empty or
        // other status, such as pending, hides it.
        if (!history.status.isNullOrEmpty() &&
                (history.status.equals("success", true) || history.status.equals("deleted", true))) {
            binding.showReceiptTextView.visibility = View.VISIBLE
            binding.showReceiptTextView.tag = "payments/${history.id}/receipt"
        } else {
            binding.showReceiptTextView.visibility = View.GONE
        }
    }

    fun setListener(receiptListener: View.OnClickListener) {
        binding.showReceiptTextView.setOnClickListener(receiptListener)
    }

}
