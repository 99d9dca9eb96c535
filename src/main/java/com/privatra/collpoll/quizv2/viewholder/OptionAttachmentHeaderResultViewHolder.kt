/*
 * Holds the header row shown above option attachments in a result list; setAttachmentVisibility
 * hides the attachment icon whatever the row's state.
 */
package com.privatra.collpoll.quizv2.viewholder

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutRecyclerOptionAttachmentHeaderBinding

class OptionAttachmentHeaderResultViewHolder(val binding: LayoutRecyclerOptionAttachmentHeaderBinding, activity: Activity?) : RecyclerView.ViewHolder(binding.root) {

    fun setAttachmentVisibility() {
        binding.attachmentIconTextView.visibility = View.GONE
    }
}
