/*
 * Shows one vendor-type entry as a card row in a RecyclerView. The adapter binds the label, sets
 * the card's white or grey background to show whether it is enabled, and attaches a click listener
 * with the row position stored on the text view.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutVendorTypeEntryBinding
import java.util.Locale
import org.apache.commons.lang3.StringUtils

class VendorTypeEntryViewHolder(val context: Context, vendorEntryBinding : LayoutVendorTypeEntryBinding) : RecyclerView.ViewHolder(vendorEntryBinding.root) {
    private val binding : LayoutVendorTypeEntryBinding

    init {
        this.binding = vendorEntryBinding
    }

    /**
     * A true status gives a white card and false gives grey. Only the background changes; clicks
     * are not disabled here.
     */
    fun setCardEnabled(status : Boolean) {
        if (status) {
            this.binding.parentLayout.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.white))
        } else {
            this.binding.parentLayout.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.gray_d))
        }
    }

    fun setListener(onClickListener: View.OnClickListener, position: Int?) {
        // The position goes on the tag of the clicked view, so one listener shared by all rows can
        // tell which row fired. The position may be null.
        binding.vendorTypeTextView.tag = position
        binding.vendorTypeTextView.setOnClickListener(onClickListener)
    }

    fun bind(content : String) {
        // Lowercases using the device locale, then upper-cases only the first character. For
        // example, "FOOD STALL" becomes "Food stall".
        binding.key = StringUtils.capitalize((content.lowercase(Locale.getDefault())))
    }
}
