/*
 * Binds one trimmed, sanitized cost-centre entry to a data-bound layout.
 */
package com.privatra.collpoll.payments.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutNonFinancialItemBinding

class NonFinancialItemViewHolder(private val binding: LayoutNonFinancialItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(entry: String?) {
        // Null or empty input skips sanitizing and binds an empty string.
        binding.costCenter = if(!entry.isNullOrEmpty()) Utils.sanitizeHtmlStringOrReturn(entry.trim()) else ""
    }
}
