/*
 * Shows a list of session cards in a RecyclerView and opens a session details screen when a card
 * is tapped. The adapter inflates one binding per row and hands each row its SessionCardVM, the
 * activity and the course name. The view holder fills the text views, stores the session on the
 * card's tag, and wires a click that reads the session back from that tag to build the launch
 * intent.
 */
package com.privatra.collpoll.classroom.session.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.classroom.session.SessionDetailsActivity
import com.privatra.collpoll.classroom.session.viewmodel.SessionCardVM
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.SessionListItemBinding

class ClassroomSessionListAdapter(val activity: Activity, val courseName: String?) : RecyclerView.Adapter<ClassroomSessionListAdapter.ClassroomSessionListViewHolder>() {
    /**
     * A null list is treated as empty by getItemCount, so no rows are bound until it is set.
     */
    var sessions: List<SessionCardVM>? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ClassroomSessionListViewHolder {
        val binding = SessionListItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ClassroomSessionListViewHolder(binding)

    }

    override fun onBindViewHolder(viewHolder: ClassroomSessionListViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount being 0 while sessions is null, so a
        // position is only requested once the list exists.
        viewHolder.bind(sessions!![position], activity, courseName)
    }


    override fun getItemCount(): Int {
        return if (sessions == null) {
            0
        } else sessions?.size ?: 0
    }

    class ClassroomSessionListViewHolder(
            val binding: SessionListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(session: SessionCardVM, activity: Activity, courseName: String?) {

            // A null or empty title shows as blank text; only a non-empty title is passed through
            // the HTML sanitizer.
            binding.lessonNameTextView.text = if (!session.title.isNullOrEmpty()) Utils.sanitizeHtmlStringOrReturn(session.title!!) else ""
            binding.lessonDateTextView.text = session.readableTime
            // The tag lets the click handler read whichever session the card was last bound to,
            // since holders are reused for other positions.
            binding.cardView.tag = session
            if (session.type.isNullOrEmpty()) {
                binding.lessonTypeTextView.visibility = View.GONE
            } else {
                binding.lessonTypeTextView.visibility = View.GONE
                binding.lessonTypeTextView.text = session.type ?: ""
            }
            binding.cardView.setOnClickListener { view -> openSessionDetails(activity, courseName, view) }
        }

        private fun openSessionDetails(activity: Activity, courseName: String?, view: View) {
            val sessionCardVM = view.tag as SessionCardVM
            val intent = Intent(activity, SessionDetailsActivity::class.java)
            val bundle = Bundle()
            // Missing ids are sent as -1 so the extras always hold an int.
            bundle.putInt("classId", sessionCardVM.classId ?: -1)
            bundle.putInt("sessionId", sessionCardVM.id ?: -1)
            bundle.putString("courseName", courseName)
            // The values sit in a nested bundle under "dataSet", so the receiving screen must read
            // that bundle first.
            intent.putExtra("dataSet", bundle)
            activity.startActivity(intent)
        }
    }
}
