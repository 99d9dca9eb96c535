/*
 * Fills an order summary row with an item description, a quantity and a currency-prefixed amount;
 * formatAmount builds the amount text.
 */
package com.privatra.collpoll.payments.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutOrderHeaderBinding
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.payments.viewmodel.PayableAmountVM

class OrderHeaderViewHolder(private val binding: LayoutOrderHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Builds the currency, then a space, then the amount. A null, zero or negative amount becomes
     * " 0.0", and a null or empty currency still keeps the leading space, so a null currency with
     * amount 0 gives " 0.0".
     */
    private fun formatAmount(currency: String?, amount: Any?): String {
        var formattedTotal = ""
        currency?.let {
            if (it.isNotEmpty()) {
                formattedTotal += currency
            }
        }
        formattedTotal += if (amount != null) {
            val amount = PaymentUtils.removeTrailingZero(amount)
            if (PaymentUtils.sanitizeDoubleString(amount).toDouble() > 0) {
                " $amount"
            } else {
                " 0.0"
            }
        } else {
            " 0.0"
        }
        return formattedTotal
    }

    fun bind(payableAmount: PayableAmountVM) {
        binding.costCenterItemNameTextView.text = payableAmount.description.takeIf { it != null } ?: ""
        // A null, zero or negative quantity shows "0".
        binding.quantityTextView.text = payableAmount.quantity?.let { if (it > 0) it.toString() else "0" } ?: "0"
        binding.amountContentTextView.text = formatAmount(payableAmount.currency, payableAmount.amount)
    }
}
