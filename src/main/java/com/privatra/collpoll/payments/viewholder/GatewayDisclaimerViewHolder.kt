/*
 * Renders an optional HTML disclaimer with its title in a list row. bind first stores the string
 * in the disclaimer field and then renders from that field, so the field holds the last bound
 * value. A null or empty disclaimer hides both the title and the body.
 */
package com.privatra.collpoll.payments.viewholder

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutCostItemDisclaimerBinding

class GatewayDisclaimerViewHolder(private val binding: LayoutCostItemDisclaimerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private var disclaimer: String? = null

    private fun renderDisclaimer(context: Context) {
        if (!disclaimer.isNullOrEmpty()) {
            binding.disclaimerTitleTextView.visibility = View.VISIBLE
            binding.disclaimerTextView.visibility = View.VISIBLE
            // The text is parsed as HTML, and LinkMovementMethod lets any links in it respond to
            // taps.
            binding.disclaimerTextView.text = Html.fromHtml(disclaimer)
            binding.disclaimerTextView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.disclaimerTitleTextView.visibility = View.GONE
            binding.disclaimerTextView.visibility = View.GONE
        }
    }

    fun bind(context: Context, gatewayDisclaimer: String?) {
        disclaimer = gatewayDisclaimer
        renderDisclaimer(context)
    }
}
