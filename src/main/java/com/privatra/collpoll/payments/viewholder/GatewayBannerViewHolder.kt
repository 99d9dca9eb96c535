/*
 * Shows one header string in a gateway banner row by setting the text view found by id, and
 * exposes the binding through getItemView for callers that need its views.
 */
package com.privatra.collpoll.payments.viewholder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutGatewayBannerBinding

class GatewayBannerViewHolder(private val binding: LayoutGatewayBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(header: String) {
        itemView.findViewById<TextView>(R.id.gateway_banner_text_view).text = header
    }

    fun getItemView(): LayoutGatewayBannerBinding {
        return binding
    }
}
