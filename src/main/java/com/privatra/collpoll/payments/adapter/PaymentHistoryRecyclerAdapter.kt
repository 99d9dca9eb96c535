/*
 * Displays payment-history rows from a private mutable copy of the initial list, using one layout
 * per row. The shared PaymentHistoryViewModel is passed to each row's holder at bind time.
 * updateItems either swaps the list or appends a page and picks the matching change notification.
 */
package com.privatra.collpoll.payments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutPaymentHistoryItemBinding
import com.privatra.collpoll.payments.viewholder.PaymentHistoryItemViewHolder
import com.privatra.collpoll.payments.viewmodel.PaymentDetailsVM
import com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel

class PaymentHistoryRecyclerAdapter(
        val context: Context, newDetails: List<PaymentDetailsVM>?,
        private val viewModel: PaymentHistoryViewModel?
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * toMutableList makes a new list, so later changes to the caller's list do not show here. The
     * initial list must be non-null.
     */
    private var details: MutableList<PaymentDetailsVM> = newDetails!!.toMutableList()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as PaymentHistoryItemViewHolder).bind(details[position], viewModel)
    }

    /**
     * The second parameter receives the view type, which is ignored because every row uses the
     * same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutPaymentHistoryItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_payment_history_item,
                parent,
                false
        )
        return PaymentHistoryItemViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return details.size
    }


    /**
     * With isRefreshRequired the list is replaced, otherwise newDetails are appended as the next
     * page. For example, 10 rows plus 5 new ones notifies 5 rows inserted at position 10; an empty
     * list before appending triggers a full redraw.
     */
    fun updateItems(newDetails: List<PaymentDetailsVM>?, isRefreshRequired: Boolean) {
        // Stays 0 on refresh, which is what sends a refresh to notifyDataSetChanged below.
        var sizePrev = 0
        if (isRefreshRequired) {
            details.clear()
        } else {
            sizePrev = details.size
        }

        // A null page adds nothing. When appending, the insert range is then empty: 10 rows stay
        // 10, giving a range of 0 rows at position 10.
        if (newDetails != null)
            details.addAll(newDetails)

        if (sizePrev != 0) {
            notifyItemRangeInserted(sizePrev, details.size - sizePrev)
        } else {
            notifyDataSetChanged()
        }
    }
}
