package com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancedetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.PercentFormatter
import com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancemodel.SessionEntry
import com.privatra.collpoll.databinding.SessionItemBinding

/**
 * One row per course: its name and code, and its instructor with the attendance percentage.
 */
class SessionPickerAdapter(
    private val sessions: ArrayList<SessionEntry>,
    private val context: Context
) : RecyclerView.Adapter<SessionPickerAdapter.SessionViewHolder>() {

    class SessionViewHolder(val binding: SessionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {
        return SessionViewHolder(SessionItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        val session = sessions[position]
        holder.binding.courseTitle.text = listOfNotNull(session.courseName, session.courseCode).joinToString(" ")
        val attendance = "${PercentFormatter.format(session.percentage)}% (${session.attendedCount ?: 0}/${session.totalCount ?: 0})"
        holder.binding.instructorName.text = listOfNotNull(session.instructor, attendance).joinToString(" · ")
        holder.binding.selectedIndicator.visibility = View.GONE
    }

    override fun getItemCount(): Int = sessions.size
}
