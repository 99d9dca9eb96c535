/*
 * Binds one payment gateway option as a selectable card in the gateway list. bind sets the name,
 * selection styling and error state from the PaymentGatewayVM. setListener is a separate call that
 * tags the row with its position and attaches the shared click listener, so the adapter has to
 * call both for a working row.
 */
package com.privatra.collpoll.payments.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutGatewayEntryBinding
import com.privatra.collpoll.payments.viewmodel.PaymentGatewayVM
import com.google.android.material.card.MaterialCardView

class GatewayItemViewHolder(val context: Context, private val binding: LayoutGatewayEntryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(gateway: PaymentGatewayVM) {
        itemView.findViewById<TextView>(R.id.gateway_name_text_view).text = gateway.gateway
        // Only true marks the card as selected, with a black stroke; false or null gives the white
        // stroke and the gray circle.
        if (gateway.selected == true) {
            itemView.findViewById<MaterialCardView>(R.id.gateway_parent_container).strokeColor =
                ContextCompat.getColor(context, R.color.black)
            itemView.findViewById<ImageView>(R.id.indicator_image_view).background =
                ContextCompat.getDrawable(context, R.drawable.border_circle_selected)
        } else {
            itemView.findViewById<MaterialCardView>(R.id.gateway_parent_container).strokeColor =
                ContextCompat.getColor(context, R.color.white)
            itemView.findViewById<ImageView>(R.id.indicator_image_view).background =
                ContextCompat.getDrawable(context, R.drawable.border_circle_gray_9)
        }

        // An error shows its message and disables the gateway card; without one, the card is
        // enabled again and the message hidden, which resets a recycled row.
        if (gateway.hasError == true) {
            val errorMessageTextView = itemView.findViewById<TextView>(R.id.gateway_error_text_view)
            errorMessageTextView.visibility = View.VISIBLE
            // A null errorMessage falls back to the fixed phone-number text.
            errorMessageTextView.text = gateway.errorMessage ?: "Phone number not added!"
            itemView.findViewById<MaterialCardView>(R.id.gateway_parent_container).isEnabled = false
        } else {
            itemView.findViewById<MaterialCardView>(R.id.gateway_parent_container).isEnabled = true
            itemView.findViewById<TextView>(R.id.gateway_error_text_view).visibility = View.GONE
        }
    }

    /**
     * The position in the tag is how the shared listener knows which gateway row was tapped.
     */
    fun setListener(selectionListener: View.OnClickListener, position: Int) {
        itemView.tag = position
        itemView.setOnClickListener(selectionListener)
    }

    fun getItemView(): LayoutGatewayEntryBinding {
        return binding
    }
}
