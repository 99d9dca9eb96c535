/*
 * Hands a payment details item and the history view model, which may be null, to a data-bound
 * layout.
 */
package com.privatra.collpoll.payments.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutPaymentHistoryItemBinding
import com.privatra.collpoll.payments.viewmodel.PaymentDetailsVM
import com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel

class PaymentHistoryItemViewHolder(private val binding: LayoutPaymentHistoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        paymentDetails: PaymentDetailsVM,
        paymentHistoryViewModel: PaymentHistoryViewModel?
    ) {
        // The layout's binding expressions read these two variables; setting them is all that bind
        // does.
        binding.paymentDetails = paymentDetails
        binding.viewModel = paymentHistoryViewModel
    }
}
