/*
 * Fills a financial header row of a RecyclerView with one due item's name and amount. The amount
 * view is shown only when the amount string, after removeTrailingZero and then
 * sanitizeDoubleString, parses to a value above zero. It then reads as the currency, a space, and
 * the removeTrailingZero result.
 */
package com.privatra.collpoll.payments.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutFinancialItemHeaderBinding
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.payments.viewmodel.UserDueItemVM

class FinancialItemHeaderViewHolder(private val binding: LayoutFinancialItemHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(entry: UserDueItemVM?) {
        // A null entry changes nothing, so a recycled row keeps its earlier values.
        entry?.apply {
            binding.costCenter = name
            if (!amount.isNullOrEmpty()) {
                val amountData =
                    PaymentUtils.removeTrailingZero(amount!!)
                if (PaymentUtils.sanitizeDoubleString(amountData)
                        .toDouble() > 0
                ) {
                    binding.amountTextView.visibility = View.VISIBLE
                    binding.amount = "$currency $amountData"
                } else {
                    binding.amountTextView.visibility = View.GONE
                }
            } else {
                binding.amountTextView.visibility = View.GONE
            }
        }
    }

}
