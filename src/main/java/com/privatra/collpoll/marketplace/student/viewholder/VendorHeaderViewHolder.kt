/*
 * Shows a section header string with its first character capitalised.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutVendorHeaderBinding
import org.apache.commons.lang3.StringUtils

class VendorHeaderViewHolder(
    val context: Context,
    private val binding: LayoutVendorHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(headerEntry: String) {
        // Only the first character is changed, so "food court" becomes "Food court", and an empty
        // string stays empty.
        binding.setKey(StringUtils.capitalize(headerEntry))
    }
}
