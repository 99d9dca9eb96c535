/*
 * Shows each student as a data-bound card in a RecyclerView and reports taps on a card to the
 * listener it was built with. The adapter holds the caller's list by reference. replaceList swaps
 * that list and redraws, and onBindViewHolder passes each holder its student, the listener and its
 * position.
 */
package com.privatra.collpoll.parent.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutStudentCardBinding
import com.privatra.collpoll.parent.dto.ParentStudentDto
import com.privatra.collpoll.util.OnItemClickListener

class StudentListRecyclerAdapter(
    studentList: ArrayList<ParentStudentDto>,
    onItemClickListener: OnItemClickListener<ParentStudentDto?>
) : RecyclerView.Adapter<StudentListRecyclerAdapter.StudentListViewHolder>() {
    private var students: ArrayList<ParentStudentDto>
    private var itemClickListener: OnItemClickListener<ParentStudentDto?>

    /**
     * Keeps the caller's list itself, not a copy, so changes the caller makes to it later show on
     * the next bind. notifyDataSetChanged rebinds every row because no per-item difference is
     * computed.
     */
    fun replaceList(newStudents: ArrayList<ParentStudentDto>) {
        students = newStudents
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StudentListViewHolder, position: Int) {
        val student = students[position]
        holder.bind(student, itemClickListener, holder.adapterPosition)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): StudentListViewHolder {
        return StudentListViewHolder(
            LayoutStudentCardBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return students.size
    }

    class StudentListViewHolder(private var binding: LayoutStudentCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            student: ParentStudentDto,
            listener: OnItemClickListener<ParentStudentDto?>?,
            itemPosition: Int
        ) {

            // executePendingBindings applies the new student at once, so a recycled card never
            // shows the previous student's data.
            binding.student = student
            binding.parentLinearLayout.visibility = View.VISIBLE
            binding.executePendingBindings()
            // A click handler is attached only when a listener is given, and it reports the
            // student, the position passed in and the card root.
            listener?.let { l ->
                binding.parentLinearLayout.setOnClickListener { v: View? ->
                    l.onItemClick(
                        student, itemPosition, binding.root
                    )
                }
            }
        }

    }

    init {
        students = studentList
        itemClickListener = onItemClickListener
    }
}
