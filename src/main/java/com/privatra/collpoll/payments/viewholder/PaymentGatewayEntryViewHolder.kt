/*
 * Draws one selectable payment gateway card: its name, a selected or unselected border and
 * indicator, and an optional error note that disables the card. setListener stores the row
 * position in the item view's tag, so one shared click listener can tell which card was tapped.
 * getItemView hands back the binding.
 */
package com.privatra.collpoll.payments.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutPaymentGatewayEntryBinding
import com.privatra.collpoll.payments.viewmodel.PaymentGatewayVM
import com.google.android.material.card.MaterialCardView

class PaymentGatewayEntryViewHolder(
    val context: Context,
    private val binding: LayoutPaymentGatewayEntryBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * selected is nullable: true gives a black stroke and the selected circle, while false and
     * null both give a white stroke and the gray circle.
     */
    fun bind(gateway: PaymentGatewayVM) {
        itemView.findViewById<TextView>(R.id.gateway_name_text_view).text = gateway.gateway
        when (gateway.selected) {
            true -> {
                itemView.findViewById<MaterialCardView>(R.id.gateway_parent_container)
                    .strokeColor = ContextCompat.getColor(context, R.color.black)
                itemView.findViewById<ImageView>(R.id.indicator_image_view)
                    .background = ContextCompat.getDrawable(context, R.drawable.border_circle_selected)
            }
            false -> {
                itemView.findViewById<MaterialCardView>(R.id.gateway_parent_container)
                    .strokeColor = ContextCompat.getColor(context, R.color.white)
                itemView.findViewById<ImageView>(R.id.indicator_image_view)
                    .background = ContextCompat.getDrawable(context, R.drawable.border_circle_gray_9)
            }
            else -> {
                itemView.findViewById<MaterialCardView>(R.id.gateway_parent_container)
                    .strokeColor = ContextCompat.getColor(context, R.color.white)
                itemView.findViewById<ImageView>(R.id.indicator_image_view)
                    .background = ContextCompat.getDrawable(context, R.drawable.border_circle_gray_9)
            }
        }
        // Only hasError == true takes the error path. It shows "Note: " plus the message, or empty
        // text when there is no message, disables the card and returns early, which skips the
        // re-enable below. Null or false falls through to enable the card and hide the error,
        // which also resets a holder recycled from an errored row.
        gateway.hasError?.let {
            if (it) {
                val errorMessage = if (!gateway.errorMessage.isNullOrEmpty()) {
                    "Note: ${gateway.errorMessage}"
                } else {
                    ""
                }
                itemView.findViewById<TextView>(R.id.gateway_error_text_view).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.gateway_error_text_view).text = errorMessage
                itemView.findViewById<MaterialCardView>(R.id.gateway_parent_container).isEnabled = false
                return
            }
        }
        itemView.findViewById<MaterialCardView>(R.id.gateway_parent_container).isEnabled = true
        itemView.findViewById<TextView>(R.id.gateway_error_text_view).visibility = View.GONE
    }

    fun setListener(selectionListener: View.OnClickListener, position: Int) {
        // The tag keeps the position passed at this call, so it has to be set again whenever the
        // holder is rebound to another row.
        itemView.tag = position
        itemView.setOnClickListener(selectionListener)
    }

    fun getItemView(): LayoutPaymentGatewayEntryBinding = binding
}
