/*
 * Lists the courses of one feedback session, each drawn by FeedbackCourseViewHolder with the
 * shared view model and the sessionId. A tap flips the tapped entry's isExpanded flag and rebinds
 * that row alone, so the expanded or collapsed look comes from the entry's state at bind time.
 */
package com.privatra.collpoll.feedback.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutCourseItemBinding
import com.privatra.collpoll.feedback.dto.FeedbackCourse
import com.privatra.collpoll.feedback.viewholder.FeedbackCourseViewHolder
import com.privatra.collpoll.feedback.viewmodel.FeedbackCoursesViewModel

class FeedbackCoursesRecyclerAdapter(
    val context: Context,
    val sessionId: Int,
    private val entries: ArrayList<FeedbackCourse>?,
    val viewModel: FeedbackCoursesViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Toggles the expanded state of the course whose position is stored in the view's tag
    val onClickListener = View.OnClickListener { view: View ->
        val position = view.tag as Int?
        if (position != null && position > -1 && entries != null && entries.isNotEmpty() && position < entries.size) {
            val entry = entries[position]
            // A null flag counts as collapsed, so null becomes true, true becomes false and false
            // becomes true.
            entry.isExpanded = entry.isExpanded != true
            // Rebinds just this row, so the holder redraws with the new flag and the other rows
            // are left untouched.
            notifyItemChanged(position)
        }
    }

    /**
     * The cast assumes every holder came from onCreateViewHolder. The position given to
     * setListener is the index the click listener later reads from the view's tag.
     */
    private fun bindEntryViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size) {
            val viewHolderContent = entries[position]
            (viewHolder as FeedbackCourseViewHolder).bind(context, sessionId, viewHolderContent)
            viewHolder.setListener(onClickListener, position)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (!entries.isNullOrEmpty() && position > -1 && position < entries.size)
            bindEntryViewHolder(viewHolder, position)
    }

    /**
     * The second parameter is not used; every row inflates the same course layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<LayoutCourseItemBinding>(
                LayoutInflater.from(context),
                R.layout.layout_course_item,
                parent,
                false
            )
        return FeedbackCourseViewHolder(context, binding, viewModel)

    }

    /**
     * A null entries list gives zero rows.
     */
    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }
}
