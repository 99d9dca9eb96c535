package com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancedetail.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The status filter as a row of chips; the chosen one is highlighted and its position handed to
 * onSelected.
 */
class StatusAdapter(
    private val labels: List<String>,
    private val codes: List<String>,
    private val onSelected: (Int) -> Unit
) : RecyclerView.Adapter<StatusAdapter.StatusViewHolder>() {

    private var selected = 0

    class StatusViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val textView = TextView(parent.context)
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(2 * padding, padding, 2 * padding, padding)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return StatusViewHolder(textView)
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        holder.textView.text = labels[position]
        holder.textView.tag = codes.getOrNull(position)
        holder.textView.setTextColor(Color.parseColor(if (position == selected) "#2196F3" else "#555555"))
        holder.textView.setOnClickListener {
            val previous = selected
            selected = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selected)
            onSelected(selected)
        }
    }

    override fun getItemCount(): Int = labels.size
}
