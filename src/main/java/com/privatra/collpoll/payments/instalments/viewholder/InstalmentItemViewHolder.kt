/*
 * Binds one fee instalment into a RecyclerView row, showing either a collapsed row or an expanded
 * details panel depending on the entry's expanded flag. The status string from the view model
 * picks what the action container shows: a pay button (enabled or disabled) or a status view. bind
 * fills the row from the entry. setListener and setPayAmountListener store the row position and
 * pay amount as view tags, so one shared click listener can tell which row or amount was tapped.
 * The view model may be null; then status is null and the action area is hidden.
 */
package com.privatra.collpoll.payments.instalments.viewholder

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutInstalmentEachItemBinding
import com.privatra.collpoll.payments.instalments.viewmodel.FeeInstalmentVM
import com.privatra.collpoll.payments.instalments.viewmodel.PayInInstalmentsViewModel

class InstalmentItemViewHolder(
    val context: Context,
    val viewModel: PayInInstalmentsViewModel?,
    val binding: LayoutInstalmentEachItemBinding?
) :
    RecyclerView.ViewHolder(binding?.root!!) {
    fun bind(entry: FeeInstalmentVM, position: Int) {
        // The position is zero-based while the label is one-based, so position 0 shows "Instalment
        // 1".
        binding?.key = "Instalment ${position + 1}"
        binding?.statusImageView?.setImageDrawable(viewModel?.getImageDrawable(entry.expanded))
        // The status is read once and used twice: for the collapsed PAID label and for the action
        // area below.
        val status = viewModel?.getInstalmentStatus(entry)
        // expanded is compared to true, so a null value is treated as collapsed.
        if (entry.expanded == true) {
            binding?.itemStatusTextView?.visibility = View.GONE
            binding?.itemNameTextView?.typeface = Typeface.DEFAULT_BOLD
            binding?.detailsContainer?.visibility = View.VISIBLE
            binding?.instalmentPaidLayout?.prefixTextView?.text = "Instalment Paid"
            binding?.instalmentDueAmountLayout?.prefixTextView?.text = "Instalment Due Amount"
            binding?.instalmentFeeLayout?.prefixTextView?.text = "Instalment Fee"
            binding?.instalmentDueDateLayout?.prefixTextView?.text = "Due Date"
            binding?.instalmentPercentageLayout?.prefixTextView?.text = "Percentage"
            binding?.instalmentPenaltyLayout?.prefixTextView?.text = "Penalty Plan"
            // The amounts are prefixed with the entry's currency and passed through
            // Utils.removeTrailingZero before display.
            binding?.instalmentPaidLayout?.contentTextView?.text =
                "${entry.currency} ${Utils.removeTrailingZero(entry.instalmentPaidAmount)}"
            binding?.instalmentDueAmountLayout?.contentTextView?.text =
                "${entry.currency} ${Utils.removeTrailingZero(entry.instalmentDueAmount)}"
            binding?.instalmentFeeLayout?.contentTextView?.text =
                "${entry.currency} ${Utils.removeTrailingZero(entry.instalmentFee)}"
            binding?.instalmentDueDateLayout?.contentTextView?.text =
                Utils.getFormattedTimeStamp(entry.dueDate, true)
            binding?.instalmentPercentageLayout?.contentTextView?.text =
                "${Utils.removeTrailingZero(entry.percentage)}%"
            // A null penaltyActive falls through to "Not Active".
            if (entry.penaltyActive == true) {
                binding?.instalmentPenaltyLayout?.contentTextView?.text = "Active"
                binding?.instalmentPenaltyLayout?.contentTextView?.setTextColor(
                    ContextCompat.getColor(context, R.color.green)
                )
            } else {
                binding?.instalmentPenaltyLayout?.contentTextView?.text = "Not Active"
                binding?.instalmentPenaltyLayout?.contentTextView?.setTextColor(
                    ContextCompat.getColor(context, R.color.gray_2)
                )
            }
        } else {
            binding?.itemNameTextView?.typeface = Typeface.DEFAULT
            binding?.detailsContainer?.visibility = View.GONE
            // A collapsed row shows its status label only when the status is PAID.
            binding?.itemStatusTextView?.visibility = if (status == "PAID") View.VISIBLE else View.GONE
        }
        // Rows are recycled, so every branch sets visibility, background, text and enabled state
        // again rather than relying on earlier values.
        if (!status.isNullOrEmpty()) {
            binding?.instalmentActionLayout?.actionContainer?.visibility = View.VISIBLE
            when (status) {
                "PENDING" -> {
                    // After recycling, the container may still be on the status view from an
                    // earlier bind, so it steps back only when the submit view is not already
                    // current.
                    if (binding?.instalmentActionLayout?.actionContainer?.currentView?.id != R.id.submit_text_view) {
                        binding?.instalmentActionLayout?.actionContainer?.showPrevious()
                    }
                    binding?.instalmentActionLayout?.submitTextView?.background =
                        ContextCompat.getDrawable(context, R.drawable.selectable_button_primary_2)
                    binding?.instalmentActionLayout?.submitTextView?.text =
                        "PAY ${entry.currency} ${Utils.removeTrailingZero(entry.instalmentDueAmount)}"

                    // PENDING is the only status that leaves the pay button enabled.
                    binding?.instalmentActionLayout?.submitTextView?.isEnabled = true
                }
                "PAID" -> {
                    // The container steps forward only when the status view is not already
                    // showing, so repeated binds do not move it past that view.
                    if (binding?.instalmentActionLayout?.actionContainer?.currentView?.id != R.id.status_text_view) {
                        binding?.instalmentActionLayout?.actionContainer?.showNext()
                    }
                }
                "UPCOMING" -> {
                    // UPCOMING shows the same amount label as PENDING, but with the gray disabled
                    // style and the button disabled.
                    if (binding?.instalmentActionLayout?.actionContainer?.currentView?.id != R.id.submit_text_view) {
                        binding?.instalmentActionLayout?.actionContainer?.showPrevious()
                    }
                    binding?.instalmentActionLayout?.submitTextView?.background =
                        ContextCompat.getDrawable(context, R.drawable.border_button_gray_disabled)
                    binding?.instalmentActionLayout?.submitTextView?.text =
                        "PAY ${entry.currency} ${Utils.removeTrailingZero(entry.instalmentDueAmount)}"

                    binding?.instalmentActionLayout?.submitTextView?.isEnabled = false
                }
                else -> {
                    if (binding?.instalmentActionLayout?.actionContainer?.currentView?.id != R.id.submit_text_view) {
                        binding?.instalmentActionLayout?.actionContainer?.showPrevious()
                    }
                    binding?.instalmentActionLayout?.submitTextView?.background =
                        ContextCompat.getDrawable(context, R.drawable.border_button_gray_disabled)
                    // Any other non-empty status shows a bare "PAY" button that is disabled.
                    binding?.instalmentActionLayout?.submitTextView?.text = "PAY"
                    binding?.instalmentActionLayout?.submitTextView?.isEnabled = false
                }
            }
        } else {
            // A null or empty status hides the whole action area.
            binding?.instalmentActionLayout?.actionContainer?.visibility = View.GONE
        }
    }

    fun setListener(listener: View.OnClickListener, position: Int) {
        // The tag holds the position given at this call, so this must be called on every bind to
        // keep the tag matching the recycled row.
        binding?.parentContainer?.tag = position
        binding?.parentContainer?.setOnClickListener(listener)
    }

    fun setPayAmountListener(payAmountListener: View.OnClickListener, amount: Double?) {
        // The amount, which may be null, is stored as the submit view's tag for the listener to
        // read back.
        binding?.instalmentActionLayout?.submitTextView?.tag = amount
        binding?.instalmentActionLayout?.submitTextView?.setOnClickListener(payAmountListener)
    }
}
