/*
 * Binds one bottom-sheet row from a CHCSingleSelectionEntry. It sets the HTML-parsed name and a
 * bullet-separated subtitle built from the entry's anonymous and payment flags. When the type
 * passed in is "category", it also shows the entry's icon and a trailing chevron for entries that
 * are not services.
 */
package com.privatra.collpoll.campushelpcenterv2.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.campushelpcenterv2.dto.CHCSingleSelectionEntry
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutBottomsheetCategoryItemBinding

class CHCSingleSelectionItemViewHolder (
        private val context: Context,
        private val categoryBinding: LayoutBottomsheetCategoryItemBinding,
        private val nextDrawable: Drawable?,
        private val type: String?
) : RecyclerView.ViewHolder(categoryBinding.root) {

    /**
     * Null flags count as false. Anonymous comes first, so both true gives " • Anonymous •
     * Requires payment", and both false or null gives an empty string.
     */
    private fun buildSubtitle(paymentRequired: Boolean?, anonymous: Boolean?): String {
        var subtitle = ""
        if (anonymous != null && anonymous) {
            subtitle += " • Anonymous"
        }
        if (paymentRequired != null && paymentRequired) {
            subtitle += " • Requires payment"
        }
        return subtitle
    }

    fun bind(simpleEntry: CHCSingleSelectionEntry) {
        categoryBinding.contentTextView.text = Html.fromHtml(simpleEntry.name)
        val subtitle = buildSubtitle(simpleEntry.paymentRequired, simpleEntry.anonymous)
        // An empty subtitle collapses the row with GONE, so it takes no space.
        if (subtitle.isNotEmpty()) {
            categoryBinding.typeTextView.visibility = View.VISIBLE
            categoryBinding.typeTextView.text = Html.fromHtml(subtitle)
        } else {
            categoryBinding.typeTextView.visibility = View.GONE
        }
        if (type != null && type == "category") {
            categoryBinding.serviceDeskIconImageView.visibility = View.VISIBLE
            categoryBinding.serviceDeskIconImageView.setImageDrawable(loadIcon(simpleEntry.icon))
            // A null isService is treated like false, so the chevron shows unless the entry is
            // explicitly a service.
            if (simpleEntry.isService != null) {
                val isService = simpleEntry.isService!!
                if (isService) {
                    // Drawables are cleared explicitly because this holder may be recycled from a
                    // row that showed the chevron.
                    categoryBinding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                } else {
                    categoryBinding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, nextDrawable, null)
                }
            } else {
                categoryBinding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, nextDrawable, null)
            }
        } else {
            // Every non-category type hides the icon and the chevron, including a null type.
            categoryBinding.serviceDeskIconImageView.visibility = View.GONE
            categoryBinding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }

    private fun loadIcon(icon: String?): Drawable {
        return ContextCompat.getDrawable(context, Utils.getIconFromDrawableWithColor(context, icon))!!
    }

    fun getContext(): Context {
        return context
    }
}
