/*
 * Binds one feedback session row: it shows the session and term names, an optional end date, and a
 * colored status label. The status is derived from the submitted and active flags. A click
 * listener is attached separately, and the session rides on the clicked view's tag.
 */
package com.privatra.collpoll.feedback.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutSessionItemBinding
import com.privatra.collpoll.feedback.dto.FeedbackSession

class FeedbackSessionViewHolder(
    val context: Context,
    sessionView: LayoutSessionItemBinding
) : RecyclerView.ViewHolder(sessionView.root) {

    private val binding = sessionView

    fun bind(entry: FeedbackSession) {
        binding.title = entry.sessionName
        binding.description = entry.termName
        // A null or empty end date hides the end-time line entirely.
        if (entry.endDate.isNullOrEmpty().not()) {
            binding.endTimeTextView.visibility = View.VISIBLE
            binding.ends = "Ends on: ${Utils.getTimeStampWithoutYear(entry.endDate)}"
        } else binding.endTimeTextView.visibility = View.GONE
        // Submitted wins over active. Any active session that is not submitted (flag null or
        // false) shows ONGOING. Everything else, including an active flag that is null or false,
        // shows NOT SUBMITTED in red.
        if (entry.studentSubmitted == true) {
            binding.statusTextView.text = "SUBMITTED"
            binding.statusTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.material_green
                )
            )
        } else if (entry.active == true && entry.studentSubmitted == null) {
            binding.statusTextView.text = "ONGOING"
            binding.statusTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.selectable_text_background
                )
            )
        } else if (entry.active == true && entry.studentSubmitted == false) {
            binding.statusTextView.text = "ONGOING"
            binding.statusTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.selectable_text_background
                )
            )
        } else {
            binding.statusTextView.text = "NOT SUBMITTED"
            binding.statusTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.material_red
                )
            )
        }
    }

    fun setListener(onClickListener: View.OnClickListener, sessionInfo: FeedbackSession?) {
        // The session is stored as the container's tag, so a single shared listener can read it
        // from the clicked view.
        binding.detailsContainer.tag = sessionInfo
        binding.detailsContainer.setOnClickListener(onClickListener)
    }

}
