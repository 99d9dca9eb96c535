/*
 * Shows a payment history list that mixes three kinds of row: header rows for AcademicFeeHistory
 * entries, fee rows for AcademicFeePayment entries and due rows for every other entry.
 * getItemViewType picks the row kind from the runtime class of each entry, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands the entry to the bind helper for that
 * kind. Fee and due rows get a shared click listener that opens PaymentFeeReceiptActivity with the
 * clicked view's tag string as the "data" extra. The entries list is read in place, so whoever
 * owns it must notify the adapter after changing it.
 */
package com.privatra.collpoll.payments.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAcademicDueItemBinding
import com.privatra.collpoll.databinding.LayoutAcademicHistoryItemBinding
import com.privatra.collpoll.databinding.LayoutPaymentHeaderItemBinding
import com.privatra.collpoll.payments.PaymentFeeReceiptActivity
import com.privatra.collpoll.payments.dto.AcademicFeeHistory
import com.privatra.collpoll.payments.dto.AcademicFeePayment
import com.privatra.collpoll.payments.dto.UserDuePayment
import com.privatra.collpoll.payments.viewholder.AcademicHistoryItemViewHolder
import com.privatra.collpoll.payments.viewholder.DueHistoryItemViewHolder
import com.privatra.collpoll.payments.viewholder.PaymentHeaderItemViewHolder
import com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel

class AcademicFeeHistoryRecyclerAdapter(
    val context: Context,
    val entries: ArrayList<Any>?,
    private val viewModel: PaymentHistoryViewModel?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the header code is also the fallback for any position with no entry.
     */
    companion object {
        const val ITEM_ENTRY_HEADER = 1
        const val ITEM_ENTRY_FEE = 2
        const val ITEM_ENTRY_DUE = 3
    }

    /**
     * Opens the receipt screen with filterType "Fees"; the clicked view's tag must hold a non-null
     * String, since the cast fails otherwise.
     */
    private val feeListener = View.OnClickListener {
        val feeReceiptIntent = Intent(context, PaymentFeeReceiptActivity::class.java)
        feeReceiptIntent.putExtra("data", it.tag as String)
        feeReceiptIntent.putExtra("filterType", "Fees")
        context.startActivity(feeReceiptIntent)
    }

    /**
     * Differs from feeListener only in the filterType extra, which is "Dues" here.
     */
    private val dueListener = View.OnClickListener {
        val dueReceiptIntent = Intent(context, PaymentFeeReceiptActivity::class.java)
        dueReceiptIntent.putExtra("data", it.tag as String)
        dueReceiptIntent.putExtra("filterType", "Dues")
        context.startActivity(dueReceiptIntent)
    }

    /**
     * A null or empty list and any out-of-range position fall back to the header type instead of
     * failing. For example, entries [AcademicFeeHistory, AcademicFeePayment, UserDuePayment] yield
     * 1, 2, 3. Any entry that is neither a history nor a payment counts as a due row, even if it
     * is not a UserDuePayment.
     */
    override fun getItemViewType(position: Int): Int {
        return if (entries.isNullOrEmpty() || position == -1 || position >= entries.size) ITEM_ENTRY_HEADER else {
            when (entries[position]) {
                is AcademicFeeHistory -> ITEM_ENTRY_HEADER
                is AcademicFeePayment -> ITEM_ENTRY_FEE
                else -> ITEM_ENTRY_DUE
            }
        }
    }

    /**
     * The range check mirrors getItemViewType. The cast follows the holder's itemViewType, which
     * matches the holder class that onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position > -1 && !entries.isNullOrEmpty() && position < entries.size) {
            entries[position].let { item ->
                when (viewHolder.itemViewType) {
                    ITEM_ENTRY_FEE -> bindFeeItem(viewHolder as AcademicHistoryItemViewHolder, item, position)
                    ITEM_ENTRY_DUE -> bindDueItem(viewHolder as DueHistoryItemViewHolder, item, position)
                    else -> bindHeaderItem(viewHolder as PaymentHeaderItemViewHolder, item, position)
                }
            }
        }
    }

    /**
     * The parameter called position carries the view type from getItemViewType, not an adapter
     * position. Any value other than the fee or due code builds a header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return when (position) {
            ITEM_ENTRY_FEE -> {
                val binding = DataBindingUtil.inflate<LayoutAcademicHistoryItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_academic_history_item,
                    parent,
                    false
                )
                AcademicHistoryItemViewHolder(binding)
            }
            ITEM_ENTRY_DUE -> {
                val binding = DataBindingUtil.inflate<LayoutAcademicDueItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_academic_due_item,
                    parent,
                    false
                )
                DueHistoryItemViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<LayoutPaymentHeaderItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_payment_header_item,
                    parent,
                    false
                )
                PaymentHeaderItemViewHolder(binding)
            }
        }
    }

    /**
     * Binds only AcademicFeeHistory items, and any other item leaves the holder untouched. The
     * position argument is not read.
     */
    private fun bindHeaderItem(
        headerViewHolder: PaymentHeaderItemViewHolder,
        item: Any,
        position: Int
    ) {
        if (item is AcademicFeeHistory) {
            headerViewHolder.bind(item)
        }
    }

    private fun bindFeeItem(
        feeViewHolder: AcademicHistoryItemViewHolder,
        item: Any,
        position: Int
    ) {
        if (item is AcademicFeePayment) {
            feeViewHolder.bind(item, context, viewModel)
            feeViewHolder.setListener(feeListener)
        }
    }

    /**
     * A due row whose item is not a UserDuePayment is left unbound and gets no click listener.
     * This can happen because getItemViewType sends every other class here.
     */
    private fun bindDueItem(
        dueViewHolder: DueHistoryItemViewHolder,
        item: Any,
        position: Int
    ) {
        if (item is UserDuePayment) {
            dueViewHolder.bind(item, viewModel)
            dueViewHolder.setListener(dueListener)
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }
}
