/*
 * Builds a confirmation list whose rows are the keys of keySet, taken in the set's iteration
 * order, with each row's content looked up by key in masterList. The key names the row type:
 * "message" and "disclaimer" get their own layouts, and every other key, "header" included,
 * becomes a header row whose value is a CostCenterFormVM. Header and message holders also receive
 * the CostItemConfirmationViewModel. updateViews swaps in a new key set and map together and
 * redraws every row, so both must describe the same keys.
 */
package com.privatra.collpoll.payments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutCostItemDisclaimerBinding
import com.privatra.collpoll.databinding.LayoutCostItemHeaderBinding
import com.privatra.collpoll.databinding.LayoutCostItemMessageBinding
import com.privatra.collpoll.payments.viewholder.CostItemHeaderViewHolder
import com.privatra.collpoll.payments.viewholder.CostItemMessageViewHolder
import com.privatra.collpoll.payments.viewholder.GatewayDisclaimerViewHolder
import com.privatra.collpoll.payments.viewmodel.CostCenterFormVM
import com.privatra.collpoll.payments.viewmodel.CostItemConfirmationViewModel

class CostItemConfirmationAdapter(
    var context: Context, private var keySet: Set<String>?, private var masterList: HashMap<String, Any>?,
    private var viewModel: CostItemConfirmationViewModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type numbers returned by getItemViewType; the header type doubles as the fallback for
     * unrecognised keys.
     */
    private var headerViewType = 0
    private val messageViewType = 1
    private val disclaimerViewType = 2

    /**
     * The value under the key must be a non-null String; a null value or another type throws at
     * the cast.
     */
    private fun bindDisclaimer(disclaimerViewHolder: GatewayDisclaimerViewHolder, position: Int) {
        if (position != -1) {
            if (position < keySet!!.size) {
                val key = keySet!!.elementAt(position)
                val disclaimerString = masterList?.get(key) as String
                disclaimerViewHolder.bind(context, disclaimerString)
            }
        }
    }

    private fun bindHeader(headerViewHolder: CostItemHeaderViewHolder, position: Int) {
        if (position != -1) {
            if (position < keySet!!.size) {
                val key = keySet!!.elementAt(position)
                // A missing or null value skips binding, but a value of another type throws at the
                // cast.
                val costCenterFormVM = masterList?.get(key) as CostCenterFormVM?
                costCenterFormVM?.let { headerViewHolder.bind(it, viewModel!!) }
            }
        }
    }

    private fun bindMessage(messageViewHolder: CostItemMessageViewHolder, position: Int) {
        if (position != -1) {
            if (position < keySet!!.size) {
                val key = keySet!!.elementAt(position)
                // Same rule as bindHeader: a null value skips binding, and a non-String value
                // throws.
                val message = masterList?.get(key) as String?
                message?.let { messageViewHolder.bind(it, viewModel!!) }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each check walks the set to the position with elementAt and matches the key by string
        // equality against the three fixed names; a position outside the set also maps to the
        // header type.
        if (position != -1 && keySet!!.size > position) {
            if (keySet!!.elementAt(position).equals("header")) return headerViewType else if (keySet!!.elementAt(position)
                    .equals("message")
            ) return messageViewType
            else if (keySet!!.elementAt(position).equals("disclaimer")) return disclaimerViewType
        }
        return headerViewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the current key set are ignored; like getItemCount, this dereferences
        // keySet with !!, so it must be set before the list is shown.
        if (position == RecyclerView.NO_POSITION || position >= (keySet)!!.size) return

        val viewType = viewHolder.itemViewType
        if (viewType == headerViewType) {
            bindHeader(viewHolder as CostItemHeaderViewHolder, position)
        } else if (viewType == messageViewType) {
            bindMessage(viewHolder as CostItemMessageViewHolder, position)
        } else if (viewType == disclaimerViewType) {
            bindDisclaimer(viewHolder as GatewayDisclaimerViewHolder, position)
        }
    }

    /**
     * getItemViewType returns only 0, 1 or 2, so the null branch and the !! below are not reached
     * with view types from this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder?
        when (viewType) {
            headerViewType -> {
                val layoutGatewayBannerBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.layout_cost_item_header, parent, false
                ) as LayoutCostItemHeaderBinding
                holder = CostItemHeaderViewHolder(layoutGatewayBannerBinding)
            }
            messageViewType -> {
                val layoutCostItemMessageBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.layout_cost_item_message, parent, false
                ) as LayoutCostItemMessageBinding
                holder = CostItemMessageViewHolder(layoutCostItemMessageBinding)
            }
            disclaimerViewType -> {
                val disclaimerLayoutBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.layout_cost_item_disclaimer, parent, false
                ) as LayoutCostItemDisclaimerBinding
                holder = GatewayDisclaimerViewHolder(disclaimerLayoutBinding)
            }
            else -> holder = null
        }
        return holder!!
    }

    /**
     * Keeps the passed set and map themselves rather than copies, so later changes to them show up
     * on the next bind; notifyDataSetChanged rebinds every row.
     */
    fun updateViews(keySet: Set<String>?, masterList: HashMap<String, Any>?) {
        this.keySet = keySet
        this.masterList = masterList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return (keySet!!.size)
    }
}
