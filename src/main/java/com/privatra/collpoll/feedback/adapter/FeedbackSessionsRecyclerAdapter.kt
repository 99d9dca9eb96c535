/*
 * Lists feedback sessions and opens FeedbackCoursesActivity when one is tapped. bindEntryViewHolder
 * hands the session object itself to setListener, and the click listener reads it back from the
 * view's tag. The courses screen is started for a result with request code 126, which
 * FeedbackSessionsActivity checks before reloading.
 */
package com.privatra.collpoll.feedback.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.LayoutSessionItemBinding
import com.privatra.collpoll.feedback.FeedbackCoursesActivity
import com.privatra.collpoll.feedback.dto.FeedbackSession
import com.privatra.collpoll.feedback.viewholder.FeedbackSessionViewHolder

class FeedbackSessionsRecyclerAdapter(
    val context: Context,
    private val entries: ArrayList<FeedbackSession>?

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The cast assumes every holder was made by onCreateViewHolder.
     */
    private fun bindEntryViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size) {
            val viewHolderContent = entries[position]
            (viewHolder as FeedbackSessionViewHolder).bind(viewHolderContent)
            viewHolder.setListener(onClickListener, viewHolderContent)
        }
    }


    // Opens the courses of the session stored in the view's tag
    val onClickListener = View.OnClickListener { view: View ->
        val feedbackSession = view.tag as FeedbackSession?
        if (feedbackSession != null) {
            // The extras carry the session's sessionId as filterId, its sessionName as filterName
            // and its endDate as selectedTimeStamp.
            val intent = Intent(context, FeedbackCoursesActivity::class.java)
            intent.putExtra("filterId", feedbackSession.sessionId)
            intent.putExtra("filterName", feedbackSession.sessionName)
            intent.putExtra("selectedTimeStamp", feedbackSession.endDate)
            (context as Activity).startActivityForResult(
                intent,
                Constants.REQUEST_CODE_FEEDBACK_SESSION_ACTIVITY
            )
        }
    }

    /**
     * A null or empty list binds nothing, and getItemCount already reports zero rows in that case.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (!entries.isNullOrEmpty() && position > -1 && position < entries.size)
            bindEntryViewHolder(viewHolder, position)
    }

    /**
     * The second parameter is not used; all rows share one session layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<LayoutSessionItemBinding>(
                LayoutInflater.from(context),
                R.layout.layout_session_item,
                parent,
                false
            )
        return FeedbackSessionViewHolder(context, binding)

    }

    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }

}
