/*
 * Shows an order message as plain text, with a null message shown as an empty string.
 */
package com.privatra.collpoll.payments.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutOrderMessageBinding

class OrderMessageViewHolder(private val binding: LayoutOrderMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(message: String?) {
        binding.messageContentTextView.text = message.takeIf { it != null } ?: ""
    }
}
