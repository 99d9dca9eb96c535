/*
 * Binds one due entry to a row of the user-dues list: a label made from its name and count, and an
 * amount shown only when it is above zero. The three-argument bind stores the entry and
 * cost-center model, tags the row with the entry and sends taps to onClick. onClick then opens
 * UserDueActivity with the entry's name, raw amount and currency as extras. The position-based
 * bind tags the row with its index instead and hands taps to the caller's listener, so onClick is
 * reached only after the first form of bind.
 */
package com.privatra.collpoll.payments.viewholder

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutUserDueItemBinding
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.payments.UserDueActivity
import com.privatra.collpoll.payments.viewmodel.CostCenterViewModel
import com.privatra.collpoll.payments.viewmodel.UserDueItemVM

class UserDueItemViewHolder(private val binding: LayoutUserDueItemBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * Set on each three-argument bind; onClick reads the entry from the view tag, not from here.
     */
    private var dueItem: UserDueItemVM? = null
    /**
     * When this is null, onClick does nothing.
     */
    private var costCenterViewModel: CostCenterViewModel? = null

    fun bind(
        context: Context,
        entry: UserDueItemVM?,
        costCenterViewModel: CostCenterViewModel?
    ) {
        dueItem = entry
        this.costCenterViewModel = costCenterViewModel
        if (entry != null) {
            // The count appears in parentheses only when positive: name Fees with count 2 gives
            // "Fees (2)", while count 0 gives "Fees".
            if (entry.count > 0) {
                binding.costCenter = "${entry.name} (${entry.count})"
            } else {
                binding.costCenter = "${entry.name}"
            }
            if (!entry.amount.isNullOrEmpty()) {
                val formattedAmount = PaymentUtils.removeTrailingZero(entry.amount!!)
                if (PaymentUtils.sanitizeDoubleString(formattedAmount).toDouble() > 0) {
                    binding.amountTextView.visibility = View.VISIBLE
                    binding.amount =
                        PaymentUtils.getCurrencyFormattedAmount(
                            entry.currency,
                            formattedAmount
                        )
                } else {
                    binding.amountTextView.visibility = View.GONE
                }
            } else {
                binding.amountTextView.visibility = View.GONE
            }
            binding.root.tag = entry
            binding.root.setOnClickListener(this)
        }
        // Runs even when entry is null, so every row gets a 12 dp bottom margin; a null entry
        // leaves the earlier text and tag in place.
        val layoutParams =
            binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 0, 0, Utils.dpToPx(context, 12))
        binding.root.layoutParams = layoutParams
    }

    override fun onClick(v: View?) {
        if (v != null && costCenterViewModel != null) {
            val userDueItemVM = v.tag as UserDueItemVM
            val intent =
                Intent(v.context, UserDueActivity::class.java).apply {
                    // This label always includes the count, zero included, and the amount extra is
                    // the untrimmed string from the entry.
                    putExtra(
                        "filterName",
                        "${userDueItemVM.name} (${userDueItemVM.count})"
                    )
                    putExtra(
                        "filterContent",
                        userDueItemVM.amount
                    )
                    putExtra(
                        "currencyFormat",
                        userDueItemVM.currency
                    )
                }
            v.context.startActivity(intent)
        }
    }

    /**
     * Uses the same label and amount rules as the other bind, but tags the row with its position
     * for the caller's listener and leaves the margins unchanged.
     */
    fun bind(position: Int, entry: UserDueItemVM?,
             dueSelectionListener: View.OnClickListener
    ) {
        if (entry != null) {
            if (entry.count > 0) {
                binding.costCenter = "${entry.name} (${entry.count})"
            } else {
                binding.costCenter = "${entry.name}"
            }
            if (!entry.amount.isNullOrEmpty()) {
                val formattedAmount = PaymentUtils.removeTrailingZero(entry.amount!!)
                if (PaymentUtils.sanitizeDoubleString(formattedAmount).toDouble() > 0) {
                    binding.amountTextView.visibility = View.VISIBLE
                    binding.amount =
                        PaymentUtils.getCurrencyFormattedAmount(
                            entry.currency,
                            formattedAmount
                        )
                } else {
                    binding.amountTextView.visibility = View.GONE
                }
            } else {
                binding.amountTextView.visibility = View.GONE
            }
            binding.root.tag = position
            binding.root.setOnClickListener(dueSelectionListener)
        }
    }
}
