/*
 * Shows a mixed list of form components in a RecyclerView and picks one of five row layouts from
 * each entry's runtime class. getItemViewType maps the entry to a view-type number,
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder passes the
 * entry and its position to a bind helper for that type. Toggle rows share click listeners that
 * open time or date pickers, each starting from the row's stored value. Media rows share one
 * attachment listener. Date and attachment results go to the hosting activity through
 * OnMediaInteractionListener, keyed by row position.
 */
package com.privatra.collpoll.classroom.discussionforum.adapter

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.discussionforum.dto.CheckedComponent
import com.privatra.collpoll.classroom.discussionforum.dto.DataComponent
import com.privatra.collpoll.classroom.discussionforum.dto.MediaComponent
import com.privatra.collpoll.classroom.discussionforum.dto.ToggleComponent
import com.privatra.collpoll.classroom.discussionforum.viewholder.DiscussionCheckedViewHolder
import com.privatra.collpoll.classroom.discussionforum.viewholder.DiscussionDataViewHolder
import com.privatra.collpoll.classroom.discussionforum.viewholder.DiscussionMediaViewHolder
import com.privatra.collpoll.classroom.discussionforum.viewholder.DiscussionToggleViewHolder
import com.privatra.collpoll.classroom.discussionforum.viewholder.DiscussionViewViewHolder
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.components.views.ClassroomAttachmentView
import com.privatra.collpoll.components.widgets.TimePickerDialogFragment
import com.privatra.collpoll.databinding.LayoutRecyclerComponentCheckboxBinding
import com.privatra.collpoll.databinding.LayoutRecyclerComponentDataBinding
import com.privatra.collpoll.databinding.LayoutRecyclerComponentMediaBinding
import com.privatra.collpoll.databinding.LayoutRecyclerComponentToggleBinding
import com.privatra.collpoll.databinding.LayoutRecyclerComponentViewBinding

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * The activity must implement OnMediaInteractionListener, because mListener casts it during
 * construction. entries is the caller's list itself, not a copy, so changes the caller makes show
 * up here and need the usual RecyclerView notify calls.
 */
class CreateDiscussionAdapter(activity: Activity, fragmentManager: FragmentManager, entriesList: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The view-type numbers only need to be distinct. VIEW is the fallback for any entry class
     * that getItemViewType does not list.
     */
    companion object {
        private const val VIEW = 3

        private const val DATA = 1

        private const val MEDIA = 2

        private const val TOGGLE = 4

        private const val CHECK_BOX = 5

        /**
         * These type tags go with each picker request so that the result can be matched to the
         * toggle component field it belongs to.
         */
        private const val END_TIME = "END_TIME"

        private const val START_TIME = "START_TIME"

        private const val END_DATE = "END_DATE"

        private const val START_DATE = "START_DATE"
    }

    val activity: Activity

    private var entries: ArrayList<Any> = entriesList

    val mListener: OnMediaInteractionListener = activity as OnMediaInteractionListener

    /**
     * The calendar is created once with the adapter and never refreshed here. An empty field
     * therefore opens its picker at the moment the adapter was built, not the moment of the click.
     */
    val calendar: Calendar = Calendar.getInstance()

    /**
     * The hosting activity receives these callbacks. position identifies the row, taken either
     * from the adapter position or from a view tag.
     */
    interface OnMediaInteractionListener {
        fun onAttachmentCancelled(position: Int)
        fun onAttachmentUploaded(position: Int, mediaId: Int)
        fun onDateSet(position: Int, value: String, type: String)
    }

    init {
        this.activity = activity
    }

    // The clicked view's tag holds the adapter position of its toggle component
    private val timeClickListener = View.OnClickListener {

        val position = it.tag as Int

        // A tag of -1 or one out of range is ignored, so no picker opens. The entry at that
        // position must be a ToggleComponent, or the cast throws.
        if (position != -1 && entries.isNotEmpty() && position < entries.size) {

            val component = entries[position] as ToggleComponent

            val time: List<Int>

            when (it.id) {

                R.id.startTimeTextView -> {

                    val startTime = component.startTime
                    if (!startTime.isNullOrEmpty()) {
                        // A stored value such as "9:05" splits into hour 9 and minute 5.
                        val timeParts = startTime.split(":")
                        time = listOf(timeParts[0].toInt(), timeParts[1].toInt())
                    } else {
                        // Calendar.HOUR_OF_DAY is the 24-hour field (0-23), so an afternoon default
                        // opens the picker on the afternoon hour.
                        time = listOf(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
                    }

                    // Packs the row, the starting hour and minute, and START_TIME as the arguments
                    // of the time picker fragment.
                    val bundle = Bundle().apply {
                        putInt("position", position)
                        putInt("mHour", time[0])
                        putInt("mMinute", time[1])
                        putString("type", START_TIME)
                    }

                    val dialogFragment = TimePickerDialogFragment.newInstance(bundle)
                    dialogFragment.show(fragmentManager, "timePicker")

                }

                // This branch mirrors the start branch but reads endTime and tags the request
                // END_TIME.
                R.id.endTimeTextView -> {

                    val endTime = component.endTime
                    if (!endTime.isNullOrEmpty()) {
                        val timeParts = endTime.split(":")
                        time = listOf(timeParts[0].toInt(), timeParts[1].toInt())
                    } else {
                        time = listOf(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
                    }

                    val bundle = Bundle().apply {
                        putInt("position", position)
                        putInt("mHour", time[0])
                        putInt("mMinute", time[1])
                        putString("type", END_TIME)
                    }

                    val dialogFragment = TimePickerDialogFragment.newInstance(bundle)
                    dialogFragment.show(fragmentManager, "timePicker")

                }


            }

        }

    }

    /**
     * The date set listener is shared by every date dialog and receives only the picker and the
     * chosen values. It therefore reads the row and the type back from the Bundle that
     * dateClickListener put on the picker's tag before showing the dialog.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->

        val bundle = datePicker.tag as Bundle

        val type = bundle.getString("type")

        val position = bundle.getInt("position")

        // A missing or empty type reports nothing to the activity.
        if (!type.isNullOrEmpty()) {

            // The picker's month is zero-based, so month 2 with day 5 is written as the year
            // followed by "-03-05". Locale.US keeps ASCII digits whatever the device locale is.
            val date = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day)

            mListener.onDateSet(position, date, type)

        }

    }

    /**
     * Uses the same row lookup and guard as timeClickListener. The clicked view's tag must hold
     * the Int position of a ToggleComponent.
     */
    private val dateClickListener = View.OnClickListener {

        val position = it.tag as Int

        if (position != -1 && entries.isNotEmpty() && position < entries.size) {

            val component = entries[position] as ToggleComponent

            val date: List<Int>

            when (it.id) {

                R.id.startDateTextView -> {

                    val startDate = component.startDate
                    if (!startDate.isNullOrEmpty()) {
                        // Stored dates are year-month-day. The month is lowered by one because
                        // DatePickerDialog counts months from 0, so a stored month 3 opens the
                        // picker on month index 2.
                        val dateParts = startDate.split("-")
                        date = listOf(dateParts[0].toInt(), dateParts[1].toInt() - 1, dateParts[2].toInt())
                    } else {
                        // Calendar.MONTH is already zero-based, so this fallback needs no
                        // adjustment.
                        date = listOf(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
                    }

                    val datePickerDialog = DatePickerDialog(
                        this@CreateDiscussionAdapter.activity,
                        dateSetListener, date[0], date[1], date[2]
                    )

                    // Position and type travel on the DatePicker's tag. That is how the shared
                    // dateSetListener learns which row and which field the dialog was opened for.
                    val bundle = Bundle().apply {
                        putInt("position", position)
                        putString("type", START_DATE)
                    }

                    datePickerDialog.datePicker.tag = bundle

                    datePickerDialog.show()

                }

                // This branch mirrors the start branch but reads endDate and tags the request
                // END_DATE.
                R.id.endDateTextView -> {

                    val endDate = component.endDate
                    if (!endDate.isNullOrEmpty()) {
                        val dateParts = endDate.split("-")
                        date = listOf(dateParts[0].toInt(), dateParts[1].toInt() - 1, dateParts[2].toInt())
                    } else {
                        date = listOf(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
                    }

                    val datePickerDialog = DatePickerDialog(
                        this@CreateDiscussionAdapter.activity,
                        dateSetListener, date[0], date[1], date[2]
                    )

                    val bundle = Bundle().apply {
                        putInt("position", position)
                        putString("type", END_DATE)
                    }

                    datePickerDialog.datePicker.tag = bundle

                    datePickerDialog.show()

                }

            }

        }

    }

    /**
     * One listener serves every media row. The attachment view's tag must hold an Int that
     * identifies the row.
     */
    private val attachmentListener = object : ClassroomAttachmentView.OnAttachmentViewInteractionListener {

        override fun onAttachmentCancelled(attachmentView: ClassroomAttachmentView?) {
            mListener.onAttachmentCancelled(attachmentView?.tag as Int)
        }

        override fun onAttachmentUploaded(attachmentView: ClassroomAttachmentView?, details: UploadDetails?) {
            // When no upload details arrive, -1 is passed as the media id.
            mListener.onAttachmentUploaded(attachmentView?.tag as Int, details?.mediaId ?: -1)
        }
    }


    /**
     * Each bind helper repeats the range check and casts the entry to the class that
     * getItemViewType matched. The cast holds as long as entries does not change between those
     * calls without a notify.
     */
    private fun bindDataComponent(dataViewHolder: DiscussionDataViewHolder, position: Int) {

        if (position > -1 && entries.isNotEmpty() && position < entries.size) {

            val component = entries[position] as DataComponent

            dataViewHolder.bind(component, position)

        }

    }

    private fun bindMediaComponent(mediaViewHolder: DiscussionMediaViewHolder, position: Int) {

        if (position > -1 && entries.isNotEmpty() && position < entries.size) {

            val component = entries[position] as MediaComponent

            // The shared attachment listener is set on every bind, before the holder binds the
            // component and fills its attachment container.
            mediaViewHolder.setOnAttachmentInteractionListener(attachmentListener)

            mediaViewHolder.bind(component, position)

            mediaViewHolder.setAttachmentContainer(component, position)

        }

    }

    private fun bindToggleComponent(toggleViewHolder: DiscussionToggleViewHolder, position: Int) {

        if (position > -1 && entries.isNotEmpty() && position < entries.size) {

            val component = entries[position] as ToggleComponent

            // Both shared click listeners are handed over on every bind, so a recycled toggle
            // holder always carries them.
            toggleViewHolder.setDateListener(dateClickListener)

            toggleViewHolder.setTimeListener(timeClickListener)

            toggleViewHolder.bind(component, position)

        }

    }

    private fun bindCheckedComponent(checkedViewHolder: DiscussionCheckedViewHolder, position: Int) {

        if (position > -1 && entries.isNotEmpty() && position < entries.size) {

            val component = entries[position] as CheckedComponent

            checkedViewHolder.bind(component, position)

        }

    }

    /**
     * Maps each view-type number to its layout and holder. Any number without its own branch,
     * including VIEW, gets the plain view layout. Every holder receives the activity.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            DATA -> {
                // attachToParent is false because RecyclerView adds the row view itself.
                val binding: LayoutRecyclerComponentDataBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.layout_recycler_component_data,
                        parent,
                        false
                    )
                return DiscussionDataViewHolder(
                    binding,
                    activity
                )
            }
            MEDIA -> {
                val binding: LayoutRecyclerComponentMediaBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.layout_recycler_component_media,
                        parent,
                        false
                    )
                return DiscussionMediaViewHolder(binding, activity)
            }
            TOGGLE -> {
                val binding: LayoutRecyclerComponentToggleBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.layout_recycler_component_toggle,
                        parent,
                        false
                    )
                return DiscussionToggleViewHolder(binding, activity)
            }
            CHECK_BOX -> {
                val binding: LayoutRecyclerComponentCheckboxBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.layout_recycler_component_checkbox,
                        parent,
                        false
                    )
                return DiscussionCheckedViewHolder(binding, activity)
            }
            else -> {
                val binding: LayoutRecyclerComponentViewBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.layout_recycler_component_view,
                        parent,
                        false
                    )
                return DiscussionViewViewHolder(binding, activity)
            }
        }
    }

    /**
     * Rows of type VIEW get no binding. The else branch only casts the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (position != -1 && entries.isNotEmpty() && position < entries.size) {
            when (holder.itemViewType) {
                DATA -> bindDataComponent(holder as DiscussionDataViewHolder, position)
                MEDIA -> bindMediaComponent(holder as DiscussionMediaViewHolder, position)
                TOGGLE -> bindToggleComponent(holder as DiscussionToggleViewHolder, position)
                CHECK_BOX -> bindCheckedComponent(holder as DiscussionCheckedViewHolder, position)
                else -> holder as DiscussionViewViewHolder
            }
        }

    }

    /**
     * Out-of-range positions and entries of any other class fall back to VIEW. For example, a
     * String entry gets the plain view row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position != -1 && entries.isNotEmpty() && position < entries.size) {
            when (entries[position]) {
                is DataComponent -> DATA
                is MediaComponent -> MEDIA
                is ToggleComponent -> TOGGLE
                is CheckedComponent -> CHECK_BOX
                else -> VIEW
            }
        } else {
            VIEW
        }
    }

    /**
     * Counts every entry, including those that map to VIEW.
     */
    override fun getItemCount(): Int {
        return entries.size
    }


}
