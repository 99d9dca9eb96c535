/*
 * Binds a named on/off feature row whose switch reveals a start and end date/time block while
 * checked. Switch changes are reported to the hosting activity, which must implement
 * OnToggleInteractionListener, with the row position read from the switch's tag. Taps on the date
 * and time fields go to listeners stored by setDateListener and setTimeListener; bind only
 * attaches whatever is stored, so those setters must run before bind. Every field's tag carries
 * the position so the shared listeners can tell rows apart.
 */
package com.privatra.collpoll.classroom.discussionforum.viewholder

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.discussionforum.dto.ToggleComponent
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutRecyclerComponentToggleBinding

class DiscussionToggleViewHolder(val binding: LayoutRecyclerComponentToggleBinding, val activity: Activity) : RecyclerView.ViewHolder(binding.root) {
    private var dateListener: View.OnClickListener? = null
    private var timeListener: View.OnClickListener? = null

    fun bind(entry: ToggleComponent, position: Int) {
        // Icons are reapplied on every bind; one calendar drawable is shared by both date fields
        // and one clock drawable by both time fields.
        var drawable: Drawable? = ContextCompat.getDrawable(activity, R.drawable.ic_indicator_calendar)
        val drawableTime = ContextCompat.getDrawable(activity, R.drawable.ic_indicator_clock)
        binding.startDateTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        binding.endDateTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        binding.startTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableTime, null, null, null)
        binding.endTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableTime, null, null, null)
        binding.userActionSwitchCompat.text = entry.name
        binding.userActionSwitchCompat.tag = position
        // Detach the listener so restoring the checked state does not report a toggle
        binding.userActionSwitchCompat.setOnCheckedChangeListener(null)
        // isChecked must be non-null; a null value throws here before the row is shown, and the
        // date/time block's visibility follows the same flag.
        binding.userActionSwitchCompat.isChecked = entry.isChecked!!
        binding.parentDateTimeContainer.visibility = if (entry.isChecked!!) View.VISIBLE else View.GONE
        // Reattached only after the checked state is restored, so only changes made by the user
        // reach dispatchFeatureToggle.
        binding.userActionSwitchCompat.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean -> dispatchFeatureToggle(buttonView, isChecked) }
        binding.startTitleTextView.text = entry.startTitle
        binding.endTitleTextView.text = entry.endTitle
        // Each date and time is written when present; an empty value clears the text left by a
        // previously bound row.
        if (!entry.startDate.isNullOrEmpty()) {
            binding.startDateTextView.text = Utils.getReadableDate(entry.startDate)
        } else {
            binding.startDateTextView.text = null
        }
        if (!entry.startTime.isNullOrEmpty()) {
            binding.startTimeTextView.text = Utils.getReadableTime(entry.startTime)
        } else {
            binding.startTimeTextView.text = null
        }
        if (!entry.endDate.isNullOrEmpty()) {
            binding.endDateTextView.text = Utils.getReadableDate(entry.endDate)
        } else {
            binding.endDateTextView.text = null
        }
        if (!entry.endTime.isNullOrEmpty()) {
            binding.endTimeTextView.text = Utils.getReadableTime(entry.endTime)
        } else {
            binding.endTimeTextView.text = null
        }
        binding.startDateTextView.tag = position
        binding.startTimeTextView.tag = position
        binding.endDateTextView.tag = position
        binding.endTimeTextView.tag = position
        // A null stored listener removes click handling, so a row bound before setDateListener or
        // setTimeListener was called stays unclickable until it is bound again.
        binding.startDateTextView.setOnClickListener(dateListener)
        binding.endDateTextView.setOnClickListener(dateListener)
        binding.startTimeTextView.setOnClickListener(timeListener)
        binding.endTimeTextView.setOnClickListener(timeListener)
    }

    private fun dispatchFeatureToggle(buttonView: CompoundButton, isChecked: Boolean) {
        // The position comes from the tag written in the last bind, not from a fresh adapter
        // lookup.
        val position = buttonView.tag as Int
        interactionListener.onFeatureEnabled(position, isChecked)
    }

    /**
     * Initialised during construction, so an activity that does not implement the interface makes
     * the holder's constructor fail with ClassCastException.
     */
    private val interactionListener: OnToggleInteractionListener = activity as OnToggleInteractionListener

    fun setDateListener(mListener: View.OnClickListener) {
        this.dateListener = mListener
    }

    fun setTimeListener(mListener: View.OnClickListener) {
        this.timeListener = mListener
    }

    /**
     * Receives the row position and the new checked state each time the user flips a switch.
     */
    interface OnToggleInteractionListener {
        fun onFeatureEnabled(position: Int, isChecked: Boolean)
    }

}
