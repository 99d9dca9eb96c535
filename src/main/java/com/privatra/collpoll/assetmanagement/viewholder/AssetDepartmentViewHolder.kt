/*
 * Shows one college department as a selectable row, with a check drawable at the end of the name
 * when the entry is selected. The adapter attaches one shared click listener, which finds the row
 * through the view's tag.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.dto.CollegeDepartment
import com.privatra.collpoll.databinding.LayoutAssetDepartmentInfoBinding

class AssetDepartmentViewHolder(val binding: LayoutAssetDepartmentInfoBinding?, val activity: Activity?) : RecyclerView.ViewHolder(binding!!.root) {

    fun bind(entry: CollegeDepartment) {
        binding?.name = entry.name
        // A null isSelected counts as unselected, and activity must be non-null when the entry is
        // selected.
        if (entry.isSelected != null && entry.isSelected!!) {
            binding?.nameTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(activity!!, R.drawable.ic_check_blue_16dp), null);
        } else {
            // Clearing is needed because holders are recycled and would otherwise keep the check
            // from an earlier entry.
            binding?.nameTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    fun setClickListener(onEntryClickListener: View.OnClickListener, position: Int) {
        binding?.nameTextView?.tag = position
        binding?.nameTextView?.setOnClickListener(onEntryClickListener)
    }
}
