/*
 * Shows the platform date picker, starting on a stored date-time or on today, and hands the picked
 * date to the hosting activity along with the form position. The picker is built in onCreateDialog
 * from values read back out of the arguments bundle. The listener is taken from the activity at
 * that point and cleared in onDetach. onDateSet is the only exit, and it shifts the month to a
 * one-based number before passing it on.
 */
package com.privatra.collpoll.offlinepaymentproof.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import com.privatra.collpoll.common.Utils

import java.util.Calendar

/**
 * Dialog for picking a form date; the chosen date is reported with the form position it was opened
 * for. The date, position and limit are kept in the arguments, so the picker is made again after a
 * rotation or a restore.
 */
class FormDatePickerFragment() : DialogFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * The activity parameter is not read here; only the three values go into the bundle, which the
     * framework restores into the empty-constructor instance it recreates.
     */
    constructor(activity: Activity, defaultDateTime: String?, position: Int, restrictFutureDates: Boolean) : this() {
        arguments = Bundle().apply { putString("defaultDateTime", defaultDateTime); putInt("position", position); putBoolean("restrictFutureDates", restrictFutureDates) }
    }
    /**
     * These getters throw IllegalStateException if the fragment was created without arguments, for
     * example through the empty constructor with nothing else set.
     */
    val defaultDateTime: String? get() = requireArguments().getString("defaultDateTime")
    val position: Int get() = requireArguments().getInt("position")
    val restrictFutureDates: Boolean get() = requireArguments().getBoolean("restrictFutureDates")

    var mListener: OnFormDateSelectionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The listener is looked up again each time the dialog is built, so a recreated activity
        // is picked up; if the activity does not implement the interface, picked dates are
        // dropped.
        if (activity is OnFormDateSelectionListener) {
            mListener = activity as OnFormDateSelectionListener
        }
        val calendar = Calendar.getInstance()
        // A null or empty default leaves the calendar at the current moment, so the picker opens
        // on today.
        if (!defaultDateTime.isNullOrEmpty()) {
            val defaultTime: Long = Utils.getEpochFromDateTime(defaultDateTime)
            calendar.timeInMillis = defaultTime
        }
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val picker = DatePickerDialog(requireActivity(), this, year, month, day)
        // A cap at the current moment greys out every day after today.
        if (restrictFutureDates) {
            picker.datePicker.maxDate = System.currentTimeMillis()
        }
        return picker
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * DatePicker months run from 0 to 11, so a pick in March arrives here as 2 and is passed on as
     * 3.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        mListener?.onDateSelected(position, year, month + 1, day)
    }

    interface OnFormDateSelectionListener {
        fun onDateSelected(position: Int?, year: Int, month: Int, day: Int)
    }
}
