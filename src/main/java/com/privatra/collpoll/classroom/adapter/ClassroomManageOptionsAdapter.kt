/*
 * Shows manage options in a RecyclerView, one generic option-sheet row per option, and passes a
 * tapped option to the listener given at construction. The caller assigns manageOptionsList
 * directly; being a plain property, that assignment does not refresh the list, so the caller must
 * notify the adapter afterwards. Each bind hides the title view when the option has no title, and
 * attaches a click handler that captures that row's option.
 */
package com.privatra.collpoll.classroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.classroom.dto.ClassroomStudentManageOption
import com.privatra.collpoll.databinding.LayoutOptionSheetGenericBinding

class ClassroomManageOptionsAdapter(private val manageOptionClickListener: OnManageOptionClickListener) : RecyclerView.Adapter<ClassroomManageOptionsAdapter.ClassroomManageViewHolder>() {

    var manageOptionsList: List<ClassroomStudentManageOption>? = null

    /**
     * A null list and an empty list both give zero rows, so the !! in onBindViewHolder is only
     * reached when the list is non-null.
     */
    override fun getItemCount(): Int {
        return if (manageOptionsList != null && manageOptionsList!!.isNotEmpty())
            manageOptionsList!!.size
        else
            0
    }

    override fun onBindViewHolder(viewHolder: ClassroomManageViewHolder, position: Int) {
        val classroomStudentManageOption: ClassroomStudentManageOption = manageOptionsList!![position]
        if (classroomStudentManageOption.optionTitle != null) {
            viewHolder.layoutOptionSheetGenericBinding.optionTitleTextView.text = classroomStudentManageOption.optionTitle
            viewHolder.layoutOptionSheetGenericBinding.optionTitleTextView.visibility = View.VISIBLE
        } else
            viewHolder.layoutOptionSheetGenericBinding.optionTitleTextView.visibility = View.GONE

        // The handler is set on the whole row layout and replaced on each bind, so a recycled
        // holder always reports the option it currently shows.
        viewHolder.layoutOptionSheetGenericBinding.optionParentConstraintLayout.setOnClickListener {
            manageOptionClickListener.onManageOptionClick(classroomStudentManageOption)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ClassroomManageViewHolder {
        val binding = LayoutOptionSheetGenericBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ClassroomManageViewHolder(binding)
    }

    /**
     * Keeps the binding so that binds can reach the row views without looking them up.
     */
    class ClassroomManageViewHolder(val layoutOptionSheetGenericBinding: LayoutOptionSheetGenericBinding) : RecyclerView.ViewHolder(layoutOptionSheetGenericBinding.root) {
    }

    /**
     * Receives the tapped option object itself, not its position.
     */
    interface OnManageOptionClickListener {
        fun onManageOptionClick(manageOption: ClassroomStudentManageOption)
    }
}
