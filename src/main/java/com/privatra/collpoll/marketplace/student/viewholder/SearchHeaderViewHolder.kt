/*
 * Shows a search section header with its first character uppercased by StringUtils.capitalize; the
 * rest of the text is left unchanged.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutShopHeaderBinding
import org.apache.commons.lang3.StringUtils

class SearchHeaderViewHolder(val context: Context, private val binding: LayoutShopHeaderBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    fun bind(headerEntry: String) {
        binding.key = StringUtils.capitalize(headerEntry)
    }
}
