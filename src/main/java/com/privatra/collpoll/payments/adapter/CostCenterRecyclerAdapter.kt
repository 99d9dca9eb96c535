/*
 * Shows a mixed list in one RecyclerView: entries that are UserDueItemVM become user-due rows, and
 * every other entry is treated as a CostCenterVM row. getItemViewType picks the type from the
 * entry's class, and onCreateViewHolder inflates the matching data-binding layout.
 * onBindViewHolder then casts the entry back and hands it to the holder, and only user-due rows
 * also get the context and the optional CostCenterViewModel.
 */
package com.privatra.collpoll.payments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutCostCenterItemBinding
import com.privatra.collpoll.databinding.LayoutUserDueItemBinding
import com.privatra.collpoll.payments.viewholder.CostCenterItemViewHolder
import com.privatra.collpoll.payments.viewholder.UserDueItemViewHolder
import com.privatra.collpoll.payments.viewmodel.CostCenterVM
import com.privatra.collpoll.payments.viewmodel.CostCenterViewModel
import com.privatra.collpoll.payments.viewmodel.UserDueItemVM

class CostCenterRecyclerAdapter(
    val context: Context, private val costCenters: List<Any>,
    val viewModel: CostCenterViewModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type numbers: getItemViewType returns one of these two, and onCreateViewHolder branches
     * on them.
     */
    private var costCenterViewType = 0
    private val userDueViewType = 1

    override fun getItemViewType(position: Int): Int {
        // A position outside the list falls back to the cost-center type instead of throwing.
        if (position > -1 && position < costCenters.size && costCenters[position] is UserDueItemVM) return userDueViewType
        return costCenterViewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // An entry that is neither UserDueItemVM nor CostCenterVM fails the cast in the else
        // branch.
        if (position == RecyclerView.NO_POSITION || position >= costCenters.size) return
        else if (viewHolder.itemViewType == userDueViewType) (viewHolder as UserDueItemViewHolder).bind(
            context, (costCenters[position] as UserDueItemVM),
            viewModel
        ) else (viewHolder as CostCenterItemViewHolder).bind(costCenters[position] as CostCenterVM)
    }

    /**
     * The second parameter receives the view type from getItemViewType, not an adapter position,
     * so comparing it with userDueViewType selects the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        if (position == userDueViewType) {
            val userDueItemBinding = DataBindingUtil.inflate<LayoutUserDueItemBinding>(
                inflater,
                R.layout.layout_user_due_item,
                parent,
                false
            )

            holder = UserDueItemViewHolder(userDueItemBinding)
        } else {
            val costCenterListItemBinding = DataBindingUtil.inflate<LayoutCostCenterItemBinding>(
                inflater,
                R.layout.layout_cost_center_item,
                parent,
                false
            )

            holder = CostCenterItemViewHolder(costCenterListItemBinding)
        }

        return holder
    }

    override fun getItemCount() = costCenters.size
}
