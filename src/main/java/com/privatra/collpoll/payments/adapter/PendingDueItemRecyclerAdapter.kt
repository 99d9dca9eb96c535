/*
 * Lists pending due entries, each shown either as a selectable financial row or as a non-financial
 * row showing only its remarks. getItemViewType picks the kind from the entry's dueType, and
 * onCreateViewHolder inflates the matching layout. Financial holders are bound with the entry, its
 * position, the currency and a shared click listener. A click flips isSelected on the entry inside
 * dueEntries, redraws that row and notifies the fragment.
 */
package com.privatra.collpoll.payments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutFinancialItemBinding
import com.privatra.collpoll.databinding.LayoutNonFinancialItemBinding
import com.privatra.collpoll.payments.fragment.PendingDueItemFragment
import com.privatra.collpoll.payments.viewholder.FinancialItemViewHolder
import com.privatra.collpoll.payments.viewholder.NonFinancialItemViewHolder
import com.privatra.collpoll.payments.viewmodel.FinancialDueVM

class PendingDueItemRecyclerAdapter(
    val context: Context,
    val fragment: PendingDueItemFragment,
    private var dueEntries: ArrayList<Any>, val currency: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var financialViewType = 0
    private val nonFinancialViewType = 1
    /**
     * The fragment passed in is used directly as the listener, so PendingDueItemFragment
     * implements OnFinancialEntrySelectionListener.
     */
    val mListener: OnFinancialEntrySelectionListener = fragment
    /**
     * One listener serves every financial row and reads the row's position from the clicked view's
     * tag, so the holder must store the position there.
     */
    private val clickListener = View.OnClickListener { view ->
        val position = view.tag as Int


        if (position > RecyclerView.NO_POSITION) {
            // Ignores a position outside the list, for example tag 5 when only 3 entries remain.
            if (dueEntries.isNotEmpty() && position < dueEntries.size) {
                val dueVM = dueEntries[position] as FinancialDueVM
                dueVM.isSelected = !dueVM.isSelected
                notifyItemChanged(position)
                mListener.onFinancialEntrySelected()
            }


        }
    }

    override fun getItemViewType(position: Int): Int {
        var viewType = nonFinancialViewType
        // Entries that are not FinancialDueVM, or whose dueType is null or empty, stay
        // non-financial. Only the exact string "financial" yields type 0, so "Financial" gives
        // type 1.
        if (position > RecyclerView.NO_POSITION && position < dueEntries.size) {
            if (dueEntries[position] is FinancialDueVM) {
                val item = dueEntries[position] as FinancialDueVM
                if (!item.dueType.isNullOrEmpty()) {
                    viewType = if (item.dueType == "financial") {
                        financialViewType
                    } else nonFinancialViewType
                }

            }

        }
        return viewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && position < dueEntries.size) {
            if (viewHolder.itemViewType == financialViewType) {
                (viewHolder as FinancialItemViewHolder).bind(
                    context, dueEntries[position] as FinancialDueVM,
                    position, currency, clickListener
                )


            } else {
                // Non-financial rows are still FinancialDueVM entries, shown through their remarks
                // alone.
                val nonFinancialViewHolder = viewHolder as NonFinancialItemViewHolder
                val pendingDue = dueEntries[position] as FinancialDueVM
                nonFinancialViewHolder.bind(
                    pendingDue.remarks
                )
            }

        }
    }

    /**
     * The second parameter carries the view type, despite its name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (position == financialViewType) {
            val binding = DataBindingUtil.inflate<LayoutFinancialItemBinding>(
                inflater, R.layout.layout_financial_item, parent, false
            )
            FinancialItemViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<LayoutNonFinancialItemBinding>(
                inflater, R.layout.layout_non_financial_item, parent,
                false
            )
            NonFinancialItemViewHolder(binding)
        }

    }


    override fun getItemCount(): Int {
        return dueEntries.size
    }


    /**
     * Called once per click, after the toggle, so the fragment can reread the selection state.
     */
    interface OnFinancialEntrySelectionListener {
        fun onFinancialEntrySelected()
    }
}
