/*
 * Shows one hostel option as a selectable row, in the same layout used for departments, and marks
 * the selected option with a check drawable at the end of its name.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAssetDepartmentInfoBinding
import com.privatra.collpoll.payments.dto.HostelOption

class AssetHostelViewHolder(val binding: LayoutAssetDepartmentInfoBinding?, val activity: Activity?) : RecyclerView.ViewHolder(binding!!.root) {

    fun bind(entry: HostelOption) {
        binding?.name = entry.name
        if (entry.isSelected != null && entry.isSelected!!) {
            // activity must be non-null when the option is selected, as the drawable is loaded
            // through it.
            binding?.nameTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(activity!!, R.drawable.ic_check_blue_16dp), null);
        } else {
            // Clearing is needed because a recycled holder would otherwise keep the check from an
            // earlier option.
            binding?.nameTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    fun setClickListener(onEntryClickListener: View.OnClickListener, position: Int) {
        // The position in the tag lets one shared listener find the tapped option.
        binding?.nameTextView?.tag = position
        binding?.nameTextView?.setOnClickListener(onEntryClickListener)
    }
}
