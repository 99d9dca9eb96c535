/*
 * Lists request statuses as options in a sheet, with a tick beside the selected one. Tapping any
 * other row reports its position and status text to the listener. Assigning requestStatusList or
 * selectedStatusPosition does not notify the RecyclerView. The caller has to call a notify method
 * for the rows to rebind.
 */
package com.privatra.collpoll.campushelpcenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.campushelpcenter.dto.CHCRequestStatus
import com.privatra.collpoll.databinding.LayoutOptionSheetGenericBinding

class CHCRequestStatusListAdapter(onStatusClickListener: OnStatusClickListener) :
    RecyclerView.Adapter<CHCRequestStatusListAdapter.CHCRequestStatusViewHolder>() {

    private val listener: OnStatusClickListener = onStatusClickListener
    private var statusList: List<CHCRequestStatus>? = null
    /**
     * -1 means no status is selected, so no row shows the tick.
     */
    var selectedStatusPosition = -1

    var requestStatusList: List<CHCRequestStatus>?
        get() = statusList
        set(statusList) {
            this.statusList = statusList
        }

    /**
     * A null list shows zero rows instead of throwing.
     */
    override fun getItemCount() = when(statusList) {
        null -> 0
        else -> statusList!!.size
    }

    override fun onBindViewHolder(viewHolder: CHCRequestStatusViewHolder, position: Int) {
        val requestStatus = statusList!![position]
        // A status with no text hides its title.
        if (requestStatus.status != null) {
            viewHolder.layoutOptionSheetGenericBinding.optionTitleTextView.text = requestStatus.status
            viewHolder.layoutOptionSheetGenericBinding.optionTitleTextView.visibility = View.VISIBLE
            // Only the row whose index equals selectedStatusPosition shows the tick. With
            // selectedStatusPosition 2, row 2 shows it and every other row hides it.
            if (selectedStatusPosition == position) {
                viewHolder.layoutOptionSheetGenericBinding.selectedOptionImageButton.visibility = View.VISIBLE
            } else {
                viewHolder.layoutOptionSheetGenericBinding.selectedOptionImageButton.visibility = View.GONE
            }
        } else {
            viewHolder.layoutOptionSheetGenericBinding.optionTitleTextView.visibility = View.GONE
        }

        // The position and status captured at bind time are used. Tapping the already-selected row
        // does nothing. Tapping a row whose status is null throws because of the !!.
        viewHolder.layoutOptionSheetGenericBinding.optionParentConstraintLayout.setOnClickListener {
            if (selectedStatusPosition != position) {
                listener.onStatusClick(position, requestStatus.status!!)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): CHCRequestStatusViewHolder {
        val binding = LayoutOptionSheetGenericBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return CHCRequestStatusViewHolder(binding)
    }

    interface OnStatusClickListener {
        fun onStatusClick(position: Int, requestStatus: String)
    }

    /**
     * The holder keeps the generated binding so that onBindViewHolder can reach the row's views
     * directly.
     */
    class CHCRequestStatusViewHolder(val layoutOptionSheetGenericBinding: LayoutOptionSheetGenericBinding) : RecyclerView.ViewHolder(layoutOptionSheetGenericBinding.root)
}
