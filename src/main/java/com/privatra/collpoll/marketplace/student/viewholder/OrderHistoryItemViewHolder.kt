/*
 * Fills one order history row. bind writes the order id, formatted order time, item count, price
 * with currency, shop name and status into text views and sets a status border drawable.
 * setListener makes the row clickable.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutOrderHistoryItemBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrderHistory

class OrderHistoryItemViewHolder(
    val context: Context,
    val binding: LayoutOrderHistoryItemBinding?
) : RecyclerView.ViewHolder(binding!!.root) {
    fun bind(marketplaceOrderHistory: MarketplaceOrderHistory, currentPosition: Int) {
        binding?.orderIdTextView?.text = "Order ID : ${marketplaceOrderHistory.orderId}"
        binding?.orderTimeTextView?.text = Utils.getFormattedTimeStamp(marketplaceOrderHistory.orderedOn, true)
        binding?.totalItemsTextView?.text = "Total Items : ${marketplaceOrderHistory.totalQuantity}"
        binding?.orderAmountTextView?.text = "${marketplaceOrderHistory.currencyType} ${marketplaceOrderHistory.totalPrice}"
        binding?.shopNameTextView?.text = marketplaceOrderHistory.shopName
        binding?.orderStatusTextView?.text = setStatusText(marketplaceOrderHistory.statusLabel)

        binding?.orderStatusImageView?.setImageDrawable(setDrawable(marketplaceOrderHistory.status))
    }

    /**
     * A null or empty label shows as "NA", and any other label is upper-cased, so "Delivered"
     * shows as "DELIVERED".
     */
    fun setStatusText(statusLabel: String?): String = if(statusLabel.isNullOrEmpty()){
        "NA"
    }else{
        statusLabel.uppercase()
    }

    /**
     * Uses the empty-payment border when status is null or empty. Otherwise the status is
     * lower-cased and trimmed before matching, so " Delivered " gets the holiday border,
     * "CANCELLED" the failed border, and any other value such as "shipped" the pending border.
     */
    fun setDrawable(status: String?): Drawable?{
        var drawable = ContextCompat.getDrawable(context, R.drawable.border_payment_empty)
        if (!status.isNullOrEmpty()) {
            drawable = when (status.lowercase().trim()) {
                "delivered" -> ContextCompat.getDrawable(context, R.drawable.border_event_holiday)
                "cancelled" -> ContextCompat.getDrawable(context, R.drawable.border_payment_failed)
                else -> ContextCompat.getDrawable(context, R.drawable.border_payment_pending)
            }
        }
        return drawable
    }

    /**
     * The row position goes into the root view's tag, so one listener shared by all rows can tell
     * which row was clicked.
     */
    fun setListener(onClickListener: View.OnClickListener, currentListPosition: Int) {
        binding?.root?.tag = currentListPosition
        binding?.root?.setOnClickListener(onClickListener)

    }
}
