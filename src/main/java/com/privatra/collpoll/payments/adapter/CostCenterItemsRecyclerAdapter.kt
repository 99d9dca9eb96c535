/*
 * Lists cost center items, one expandable row per CostCenterItemDetailsVM, and reports each tap to
 * the owning CostCenterItemsFragment as the tapped row's position. Every row uses the same layout
 * and holder, so no view type override is needed. updateViews swaps in a new list and redraws
 * every row.
 */
package com.privatra.collpoll.payments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutCostCenterItemDetailsBinding
import com.privatra.collpoll.payments.fragment.CostCenterItemsFragment
import com.privatra.collpoll.payments.viewholder.CostCenterItemDetailsViewHolder
import com.privatra.collpoll.payments.viewmodel.CostCenterItemDetailsVM
import com.privatra.collpoll.payments.viewmodel.CostCenterItemsViewModel

class CostCenterItemsRecyclerAdapter(
    val context: CostCenterItemsFragment,
    private var costCenterItems: List<CostCenterItemDetailsVM>,
    val viewModel: CostCenterItemsViewModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the most recently bound holder, overwritten on each bind.
     */
    var viewHolder: CostCenterItemDetailsViewHolder? = null
    /**
     * Taken from the fragment passed in, so that fragment must implement
     * OnUserInteractionListener.
     */
    val mListener: OnUserInteractionListener = context

    /**
     * The clicked view's tag must hold the row position as an Int; setCollapseListener receives
     * that position along with this listener.
     */
    private val itemClickListener = View.OnClickListener {
        val position = it.tag as Int
        mListener.onCostItemSelected(position)
    }

    interface OnUserInteractionListener {
        fun onCostItemSelected(selectedPosition: Int)
    }

    /**
     * The holder's view model is set only when a CostCenterItemsViewModel was given. The collapse
     * listener is attached either way.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        this.viewHolder = viewHolder as CostCenterItemDetailsViewHolder
        if (position > -1 && position < costCenterItems.size) {
            val costItem = costCenterItems[position]
            this.viewModel?.let { viewModel ->
                viewHolder.setViewModel(context, viewModel, costItem)
            }
            viewHolder.setCollapseListener(itemClickListener, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutCostCenterItemDetailsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_cost_center_item_details,
            parent,
            false
        )
        return CostCenterItemDetailsViewHolder(binding)
    }

    /**
     * Replaces the whole list and redraws every row. Passing null throws a NullPointerException at
     * the !!.
     */
    fun updateViews(costItems: List<CostCenterItemDetailsVM>?) {
        costCenterItems = costItems!!
        notifyDataSetChanged()
    }

    override fun getItemCount() = costCenterItems.size

}
