/*
 * Lists a student's past marketplace orders and reports taps back to the hosting history activity.
 * Each row gets an OrderHistoryItemViewHolder, which is bound with its order and position and
 * given the shared onClickListener. On a click, that listener reads the position from the clicked
 * view's tag and passes it to onOrderSelected.
 */
package com.privatra.collpoll.marketplace.student.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutOrderHistoryItemBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrderHistory
import com.privatra.collpoll.marketplace.student.MarketplaceStudentHistoryActivity
import com.privatra.collpoll.marketplace.student.viewholder.OrderHistoryItemViewHolder

import java.util.ArrayList

class OrderListRecyclerAdapter(val context: Context,
                               private val entries: ArrayList<MarketplaceOrderHistory>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnOrderHistoryInteractionListener? = null

    init {
        // The context must be a MarketplaceStudentHistoryActivity, which doubles as the listener;
        // any other context makes this cast throw when the adapter is built.
        this.listener = this.context as MarketplaceStudentHistoryActivity
    }

    interface OnOrderHistoryInteractionListener {
        /**
         * The position may be null when the clicked view carries no tag.
         */
        fun onOrderSelected(position: Int?)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A null list or an out-of-range position binds nothing and leaves the holder as inflated.
        if (entries != null && position > -1 && position < entries.size) {
            val orderHistoryItemViewHolder = viewHolder as OrderHistoryItemViewHolder
            val order = entries[position]
            orderHistoryItemViewHolder.bind(order, position)
            orderHistoryItemViewHolder.setListener(onClickListener, position)
        }
    }

    /**
     * There is only one row type, so the second parameter is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<LayoutOrderHistoryItemBinding>(LayoutInflater.from(context),
                R.layout.layout_order_history_item, parent, false)
        return OrderHistoryItemViewHolder(this.context, binding)
    }

    override fun getItemCount(): Int = entries?.size ?: 0

    // The clicked view's tag holds the position of the order
    val onClickListener = View.OnClickListener { view ->
        val position = view.tag as Int?
        listener?.let {
            // The tag must be an Int or null; any other tag type makes the cast above throw before
            // this call is reached.
            listener!!.onOrderSelected(position)
        }
    }
}
