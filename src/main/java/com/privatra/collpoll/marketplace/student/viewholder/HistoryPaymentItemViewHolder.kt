/*
 * Displays one payment history row as a currency code followed by the amount.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutHistoryPaymentItemBinding
import com.privatra.collpoll.marketplace.dto.PaymentInfo

class HistoryPaymentItemViewHolder(
    context: Context,
    val binding: LayoutHistoryPaymentItemBinding?
) : RecyclerView.ViewHolder(binding!!.root) {
    fun bind(paymentEntry: PaymentInfo) {
        // A missing currency defaults to "INR" and a present one is upper-cased, and a missing
        // amount becomes "0.0", so currency "usd" with no amount shows "USD 0.0".
        var paymentKey = if (paymentEntry.currency == null) "INR" else paymentEntry.currency!!.uppercase()
        paymentKey = "$paymentKey ${if (paymentEntry.amount == null) "0.0" else Utils.removeTrailingZero(paymentEntry.amount)}"
        binding?.key = paymentKey
    }
}
