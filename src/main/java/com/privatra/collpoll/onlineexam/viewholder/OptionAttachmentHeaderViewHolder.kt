/*
 * Binds the attachment list's header row and sends taps on its attachment icon to a listener
 * supplied by the caller.
 */
package com.privatra.collpoll.onlineexam.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAttachmentHeaderBinding

class OptionAttachmentHeaderViewHolder(val binding: LayoutRecyclerOptionAttachmentHeaderBinding, activity: Activity?) : RecyclerView.ViewHolder(binding.root) {
    fun setAttachmentClickListener(attachmentListener: View.OnClickListener, position: Int) {
        // The position goes on the icon's tag so the listener can tell which row was tapped; the
        // constructor's activity is not stored.
        binding.attachmentIconTextView.tag = position
        binding.attachmentIconTextView.setOnClickListener(attachmentListener)
    }

}
