/*
 * Shows whether an answer was saved, as coloured status text.
 */
package com.privatra.collpoll.onlineexam.viewholder

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAnswerSyncBinding

class OptionAnswerSyncViewHolder(var binding: LayoutRecyclerOptionAnswerSyncBinding, val activity: Activity?) : RecyclerView.ViewHolder(binding.root) {
    fun setSyncedStatus(isFailed: Boolean?) {
        // null gives empty text, true gives "*failed to save" in the primary colour, and false
        // gives "*saved" in green. null also picks green. The activity must not be null.
        val syncedString = if (isFailed != null) if (isFailed) "*failed to save" else "*saved" else ""
        binding.lastSyncTextView.text = syncedString
        binding.lastSyncTextView.setTextColor(ContextCompat.getColor(activity!!, if (isFailed != null && isFailed) R.color.primary_color else R.color.green))
    }

}
