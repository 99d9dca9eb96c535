/*
 * Shows one payment entry as a single "CURRENCY amount" label through the binding key.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutCartPaymentItemBinding
import com.privatra.collpoll.marketplace.dto.PaymentInfo

class PaymentItemViewHolder(context: Context, val binding: LayoutCartPaymentItemBinding?) : RecyclerView.ViewHolder(binding!!.root) {
    fun bind(paymentEntry: PaymentInfo) {
        val currencyType = paymentEntry.currency?.uppercase() ?: "INR"
        // A null currency becomes INR, and a null amount shows the literal "0.0" instead of a
        // formatted value.
        val amount = paymentEntry.amount?.let { Utils.removeTrailingZero(it) } ?: "0.0"
        binding?.key="$currencyType $amount"
    }
}
