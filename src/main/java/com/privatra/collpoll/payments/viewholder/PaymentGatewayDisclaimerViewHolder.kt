/*
 * Renders an HTML disclaimer string, with null treated as empty, into a text view whose links can
 * be tapped.
 */
package com.privatra.collpoll.payments.viewholder

import android.text.Html
import android.text.method.LinkMovementMethod

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutPaymentGatewayDisclaimerBinding

class PaymentGatewayDisclaimerViewHolder(private val binding: LayoutPaymentGatewayDisclaimerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(content: String?) {
        binding.contentTextView.text = Html.fromHtml(content ?: "")
        // Without LinkMovementMethod, the link spans produced by fromHtml would display but not
        // respond to taps.
        binding.contentTextView.movementMethod = LinkMovementMethod.getInstance()
    }
}
