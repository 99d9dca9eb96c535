/*
 * Fills the header of the gateway list with the payable amount and, when relevant, the quantity,
 * unit price and message rows. Each optional container is looked up by id and set to VISIBLE or
 * GONE on every bind, so a reused row never keeps an older state. The details container is the
 * outer wrapper: it shows when either the quantity block or the message block will show.
 */
package com.privatra.collpoll.payments.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutGatewayHeaderBinding
import com.privatra.collpoll.payments.viewmodel.PayableAmountVM
import java.util.Locale

class GatewayHeaderViewHolder(private val binding: LayoutGatewayHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(amountVM: PayableAmountVM) {
        val setAmountText: TextView = itemView.findViewById(R.id.amount_text_view)
        // The amount reads as the currency and the amount joined by one space.
        setAmountText.text = String.format(
            Locale.ENGLISH, "%s %s", amountVM.currency,
            amountVM.amount
        )
        val message = amountVM.message
        val quantity = amountVM.quantity
        // For example, quantity 3 with message "" shows the details, and quantity 1 with message
        // null hides them.
        if (quantity != null && quantity > 1) {
            itemView.findViewById<LinearLayout>(R.id.details_container).visibility = View.VISIBLE
        } else if (message != null) {
            if (!message.isEmpty()) {
                itemView.findViewById<LinearLayout>(R.id.details_container).visibility = View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(R.id.details_container).visibility = View.GONE
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.details_container).visibility = View.GONE
        }
        if (quantity != null && quantity > 1) {
            val amountPerUnit = amountVM.amountPerUnit
            // Within a multi-unit header, the unit price line appears only for a price above zero,
            // while the quantity line always appears.
            if (amountPerUnit != null && amountPerUnit > 0) {
                itemView.findViewById<RelativeLayout>(R.id.amount_per_unit_container).visibility =
                    View.VISIBLE
                (itemView.findViewById<View>(R.id.amount_per_unit_text_view) as TextView).text =
                    amountPerUnit.toString()
            } else {
                itemView.findViewById<RelativeLayout>(R.id.amount_per_unit_container).visibility =
                    View.GONE
            }
            itemView.findViewById<View>(R.id.quantity_container).visibility = View.VISIBLE
            (itemView.findViewById<View>(R.id.quantity_text_view) as TextView).text =
                quantity.toString()
        } else {
            itemView.findViewById<RelativeLayout>(R.id.amount_per_unit_container).visibility =
                View.GONE
            itemView.findViewById<View>(R.id.quantity_container).visibility = View.GONE
        }
        // The message row depends only on the message, so with quantity 3 and message "Late fee"
        // both blocks show.
        if (message != null) {
            if (!message.isEmpty()) {
                itemView.findViewById<RelativeLayout>(R.id.message_container).visibility =
                    View.VISIBLE
                (itemView.findViewById<View>(R.id.message_text_view) as TextView).text = message
            } else {
                itemView.findViewById<RelativeLayout>(R.id.message_container).visibility =
                    View.GONE
            }
        } else {
            itemView.findViewById<RelativeLayout>(R.id.message_container).visibility = View.GONE
        }
    }

    fun getItemView(): LayoutGatewayHeaderBinding {
        return binding
    }
}
