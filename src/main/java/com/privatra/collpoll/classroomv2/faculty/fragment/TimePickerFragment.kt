package com.privatra.collpoll.classroomv2.faculty.fragment

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.privatra.collpoll.common.Utils
import java.util.Calendar

/**
 * The type and time are kept in the arguments, and the listener is the fragment that shows this
 * picker, so the picker is made again after a rotation or a restore.
 */
class TimePickerFragment() : DialogFragment(), TimePickerDialog.OnTimeSetListener {
    constructor(type: String, fragment: Fragment, dateTime: String?) : this() {
        arguments = Bundle().apply { putString("type", type); putString("dateTime", dateTime) }
    }
    val type: String get() = requireArguments().getString("type")!!
    val fragment: Fragment? get() = parentFragment
    val dateTime: String? get() = requireArguments().getString("dateTime")

    var mListener: OnTimeSelectionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The listener is taken from the showing fragment only if it implements
        // OnTimeSelectionListener; otherwise a chosen time is dropped silently.
        if(fragment is OnTimeSelectionListener) {
            mListener = fragment as OnTimeSelectionListener
        }
        val c: Calendar = Calendar.getInstance()
        var hour = 0
        var minute = 0
        if(!dateTime.isNullOrEmpty()) {
            // A preset dateTime is read back into the device calendar, so hour and minute are in
            // the device's local time zone.
            c.timeInMillis = Utils.getEpochFromDateTime(dateTime)
            hour = c.get(Calendar.HOUR_OF_DAY)
            minute = c.get(Calendar.MINUTE)
        } else {
            // With no preset time the picker opens one minute past now, rolling the hour when needed.
            c.add(Calendar.MINUTE, 1)
            hour = c.get(Calendar.HOUR_OF_DAY)
            minute = c.get(Calendar.MINUTE)
        }

        // The final true selects 24-hour mode, matching the HOUR_OF_DAY values above.
        return TimePickerDialog(activity, this, hour, minute, true)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so a late onTimeSet after the fragment leaves does not call into the
        // old listener.
        mListener = null
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // The type string is passed back unchanged so one listener can tell which time field was
        // picked.
        mListener?.onTimeSelected(type, hourOfDay, minute)
    }

    interface OnTimeSelectionListener {
        fun onTimeSelected(type: String, hourOfDay: Int, minute: Int)
    }
}
