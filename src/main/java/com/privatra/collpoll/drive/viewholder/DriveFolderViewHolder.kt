/*
 * Renders one drive folder row by setting its name and "Modified" text, and tags the row container
 * with its position for a shared click listener.
 */
package com.privatra.collpoll.drive.viewholder

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutDriveFolderBinding
import com.privatra.collpoll.drive.dto.DriveFolderDetails

class DriveFolderViewHolder(
    val binding: LayoutDriveFolderBinding?,
    val activity: Activity?
) : RecyclerView.ViewHolder(binding?.root!!) {

    fun bind(entry: DriveFolderDetails) {
        binding?.name = entry.name
        // Strip the ".0" fraction from the timestamp before formatting
        binding?.modified = "Modified ${Utils.getReadableDate(entry.lastModified?.replace(".0",""))}"
    }

    fun setClickListener(onFolderClickListener: View.OnClickListener, position: Int) {
        binding?.parentContainer?.tag = position
        binding?.parentContainer?.setOnClickListener(onFolderClickListener)
    }
}
