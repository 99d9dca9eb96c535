/*
 * Binds one payable due into a selectable card in a RecyclerView. bind sets the selection styling,
 * the remarks as cost-center text, and the optional category, due-date and penalty lines. It then
 * sets the formatted amount, paid and due values, tags the root view with the row position and
 * attaches the caller's shared click listener. Each branch sets its views' visibility and styling,
 * so a recycled card does not keep another row's state.
 */
package com.privatra.collpoll.payments.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutFinancialItemBinding
import com.privatra.collpoll.payments.PaymentUtils
import com.privatra.collpoll.payments.viewmodel.FinancialDueVM

class FinancialItemViewHolder(private val binding: LayoutFinancialItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        context: Context,
        entry: FinancialDueVM?,
        position: Int,
        currency: String,
        dueClickListener: View.OnClickListener
    ) {
        entry?.apply {
            // Only true selects the card; false or null gives the white stroke and the gray
            // circle.
            if (isSelected == true) {
                binding.financialItemContainer.strokeColor =
                    ContextCompat.getColor(context, R.color.black)
                binding.selectionIndicatorImageView.background =
                    ContextCompat.getDrawable(context, R.drawable.border_circle_selected)
            } else {
                binding.financialItemContainer.strokeColor =
                    ContextCompat.getColor(context, R.color.white)
                binding.selectionIndicatorImageView.background =
                    ContextCompat.getDrawable(context, R.drawable.border_circle_gray_9)
            }
            binding.costCenter =
                if (!remarks.isNullOrEmpty()) Utils.sanitizeHtmlStringOrReturn(remarks!!.trim()) else ""
            binding.selectionIndicatorImageView.visibility = View.VISIBLE

            // The match ignores case, so "Default" or "DEFAULT" also hide the category line.
            if (category.isNullOrEmpty() || category.equals("default", true)) {
                binding.categoryTextView.visibility = View.GONE
            } else {
                binding.categoryTextView.visibility = View.VISIBLE
                binding.categoryTextView.text = "Category : %s".format(category)
            }
            if (dueDate.isNullOrEmpty()) {
                binding.dueDateTextView.visibility = View.GONE
            } else {
                binding.dueDateTextView.visibility = View.VISIBLE
                // Visibility depends on dueDate being non-empty, but the text shown is
                // readableDate.
                binding.dueDateTextView.text = "Due Date : %s".format(readableDate)
            }

            // Null amounts are formatted as 0.0, so the amount, paid and due fields always show a
            // value.
            binding.amount =
                PaymentUtils.getCurrencyFormattedAmount(currency, amount ?: 0.0)
            // The penalty prefix and value show only for a penalty strictly above zero; zero or
            // null hides both.
            if ((penaltyAmount != null) && (penaltyAmount!! > 0.0)) {
                binding.penaltyPrefixTextView.visibility = View.VISIBLE
                binding.penaltyTextView.visibility = View.VISIBLE
                binding.penalty =
                    PaymentUtils.getCurrencyFormattedAmount(currency, penaltyAmount)
            } else {
                binding.penaltyPrefixTextView.visibility = View.GONE
                binding.penaltyTextView.visibility = View.GONE
            }
            binding.paid =
                PaymentUtils.getCurrencyFormattedAmount(currency, paidAmount ?: 0.0)
            binding.due =
                PaymentUtils.getCurrencyFormattedAmount(currency, totalAmount ?: 0.0)

            // One listener serves every row, so it can tell which due was tapped only by reading
            // this tag from the clicked view.
            binding.root.tag = position
            binding.root.setOnClickListener(dueClickListener)
        }
    }
}
