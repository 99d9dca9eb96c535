package com.privatra.collpoll.classroomv2.faculty.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.privatra.collpoll.common.Utils

import java.util.Calendar

/**
 * The type and date are kept in the arguments, and the listener is the fragment that shows this
 * picker, so the picker is made again after a rotation or a restore.
 */
class DatePickerFragment() :
    DialogFragment(), DatePickerDialog.OnDateSetListener {
    constructor(type: String, fragment: Fragment, dateTime: String?) : this() {
        arguments = Bundle().apply { putString("type", type); putString("dateTime", dateTime) }
    }
    val type: String get() = requireArguments().getString("type")!!
    val fragment: Fragment? get() = parentFragment
    val dateTime: String? get() = requireArguments().getString("dateTime")
    var mListener: OnDateSelectionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The listener is taken from the showing fragment, not from the host activity.
        if (fragment is OnDateSelectionListener) mListener = fragment as OnDateSelectionListener

        val c: Calendar = Calendar.getInstance()
        if (!dateTime.isNullOrEmpty()) {
            // With no date given the picker opens on today's date.
            c.timeInMillis = Utils.getEpochFromDateTime(dateTime)
        }
        val year: Int = c.get(Calendar.YEAR)
        val month: Int = c.get(Calendar.MONTH)
        val day: Int = c.get(Calendar.DAY_OF_MONTH)

        return DatePickerDialog(activity!!, this, year, month, day)
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are 0-based; listeners receive 1-based months, e.g. March arrives as 2
        // and is passed on as 3.
        mListener?.onDateSelected(type, year, month + 1, dayOfMonth)
    }

    interface OnDateSelectionListener {
        fun onDateSelected(type: String, year: Int, month: Int, dayOfMonth: Int)
    }
}
