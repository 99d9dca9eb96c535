/*
 * Fills a dropdown row from a FormEntry and marks which list item matches the current content,
 * ignoring case. setOnDropDownClickListener only stores the listener and writes the row position
 * into the view's tag. bind is what attaches the listener, so it must run after that call for the
 * listener to take effect. A listener can read the tag to find the row.
 */
package com.privatra.collpoll.offlinepaymentproof.viewholder

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutPaymentDropdownBinding
import com.privatra.collpoll.offlinepaymentproof.dto.FormEntry

import java.util.Locale

/**
 * The binding is nullable, but the !! on its root throws a NullPointerException if null is passed.
 */
class DropdownEntryViewHolder(val activity: Activity, val binding: LayoutPaymentDropdownBinding?, val manager: FragmentManager) : RecyclerView.ViewHolder(binding?.root!!) {

    private var clickListener: View.OnClickListener? = null

    fun bind(field: FormEntry) {
        if (!field.name.isNullOrEmpty()) binding?.titleTextView?.text = field.name
        binding?.hint = field.hint
        if (!field.content.isNullOrEmpty()) {
            // "not applicable" in any case is shown as blank, yet it is still used for the item
            // matching below.
            binding?.content = if (field.content.isNullOrEmpty() || field.content.equals("not applicable", true)) "" else field.content
            val list = field.list
            if (!list.isNullOrEmpty()) {
                for (item in list) {
                    // Every item is reset, so with content "Cash" an item named "cash" becomes
                    // selected and all others, including those with no name, become unselected;
                    // with empty content the flags are left untouched.
                    item.selected = !item.name.isNullOrEmpty() && item.name!!.lowercase(Locale.ROOT) == field.content!!.lowercase(Locale.ROOT)
                }
            }
        }

        else {
            binding?.content = ""
        }
        binding?.contentTextView?.setOnClickListener(clickListener)
    }

    fun setOnDropDownClickListener(onDropDownClickListener: View.OnClickListener, position: Int) {
        binding?.contentTextView?.tag = position
        clickListener = onDropDownClickListener
    }

}
