/*
 * Shows an order-confirmation list built from an ordered key set and a map of values, where the
 * key at each position picks both the row kind and its data. getItemViewType maps the keys
 * "header", "message" and "disclaimer" to view types, onCreateViewHolder inflates the matching
 * data-binding layout, and onBindViewHolder routes the holder to a bind helper that looks the key
 * up in dataMap and casts the value. keys and dataMap are read together on every call, so
 * updateViews replaces both before redrawing.
 */
package com.privatra.collpoll.payments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutCostItemDisclaimerBinding
import com.privatra.collpoll.databinding.LayoutOrderHeaderBinding
import com.privatra.collpoll.databinding.LayoutOrderMessageBinding
import com.privatra.collpoll.payments.viewholder.GatewayDisclaimerViewHolder
import com.privatra.collpoll.payments.viewholder.OrderHeaderViewHolder
import com.privatra.collpoll.payments.viewholder.OrderMessageViewHolder
import com.privatra.collpoll.payments.viewmodel.PayableAmountVM

/**
 * keys must be non-null whenever RecyclerView queries the adapter, because every method
 * dereferences it with !!.
 */
class OrderConfirmationAdapter(
    var context: Context, private var keys: Set<String>?,
    private var dataMap: LinkedHashMap<String, Any>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns only these three codes, so one branch in onCreateViewHolder always
     * matches.
     */
    private var headerViewType = 0
    private val messageViewType = 1
    private val disclaimerViewType = 2

    private fun bindDisclaimer(disclaimerViewHolder: GatewayDisclaimerViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && position < keys!!.size) {
            // The value stored under a "disclaimer" key is cast straight to String.
            val data = keys!!.elementAt(position).let { dataMap?.get(it) as String }
            disclaimerViewHolder.bind(context, data)
        }
    }

    private fun bindHeader(headerViewHolder: OrderHeaderViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && position < keys!!.size) {
            // A header value is cast to PayableAmountVM, and a missing or null value leaves the
            // row unbound.
            val data = keys!!.elementAt(position).let { dataMap?.get(it) } as PayableAmountVM?
            if (data != null) headerViewHolder.bind(data)
        }
    }

    private fun bindMessage(messageViewHolder: OrderMessageViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && position < keys!!.size) {
            val data = keys!!.elementAt(position).let { dataMap?.get(it) } as String?
            if (data != null) messageViewHolder.bind(data)
        }
    }

    /**
     * Position i reads the i-th key in the set's iteration order: for keys [header, message,
     * disclaimer], positions 0, 1 and 2 give types 0, 1 and 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (position != RecyclerView.NO_POSITION && keys!!.size > position) {
            if (keys!!.elementAt(position) == "header") {
                return headerViewType
            } else if (keys!!.elementAt(position) == "message") {
                return messageViewType
            } else if (keys!!.elementAt(position) == "disclaimer") {
                return disclaimerViewType
            }
        }
        // Any other key, or a position outside the set, falls back to the header type, so that row
        // goes through bindHeader and its value is cast to PayableAmountVM.
        return headerViewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && position < keys!!.size) {
            // Dispatch uses the holder's own itemViewType, which was set from getItemViewType when
            // the holder was created, so each cast below matches the inflated layout.
            if (viewHolder.itemViewType == headerViewType) {
                bindHeader(viewHolder as OrderHeaderViewHolder, position)
            } else if (viewHolder.itemViewType == messageViewType) {
                bindMessage(viewHolder as OrderMessageViewHolder, position)
            } else if (viewHolder.itemViewType == disclaimerViewType) {
                bindDisclaimer(viewHolder as GatewayDisclaimerViewHolder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == headerViewType) {
            val bind = DataBindingUtil.inflate<LayoutOrderHeaderBinding>(
                inflater,
                R.layout.layout_order_header,
                parent,
                false
            )
            viewHolder = OrderHeaderViewHolder(bind)
        } else if (viewType == messageViewType) {
            val bind = DataBindingUtil.inflate<LayoutOrderMessageBinding>(
                inflater,
                R.layout.layout_order_message,
                parent,
                false
            )
            viewHolder = OrderMessageViewHolder(bind)
        } else if (viewType == disclaimerViewType) {
            val bind = DataBindingUtil.inflate<LayoutCostItemDisclaimerBinding>(
                inflater,
                R.layout.layout_cost_item_disclaimer,
                parent,
                false
            )
            viewHolder = GatewayDisclaimerViewHolder(bind)
        }
        return viewHolder!!
    }


    override fun getItemCount(): Int {
        return keys!!.size
    }

    /**
     * Every row is redrawn, and positions are recomputed from the new set's order.
     */
    fun updateViews(keySet: Set<String>?, masterList: LinkedHashMap<String, Any>?) {
        keys = keySet
        this.dataMap = masterList
        notifyDataSetChanged()
    }
}
