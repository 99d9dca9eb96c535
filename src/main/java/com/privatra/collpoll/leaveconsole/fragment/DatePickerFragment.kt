package com.privatra.collpoll.leaveconsole.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.privatra.collpoll.common.Utils
import java.util.Calendar

/**
 * Picks a date between minDate and maxDate (yyyy-MM-dd HH:mm:ss; either may be null for no
 * limit), opening on dateTime or today. The type and dates are kept in the arguments, and the
 * listener is the activity that shows this picker, so the picker is made again after a rotation or
 * a restore.
 */
class DatePickerFragment() : DialogFragment(), DatePickerDialog.OnDateSetListener {
    constructor(type: String, listener: DatePickerListener, dateTime: String?, minDate: String?, maxDate: String?) : this() {
        arguments = Bundle().apply { putString("type", type); putString("dateTime", dateTime); putString("minDate", minDate); putString("maxDate", maxDate) }
    }
    val type: String get() = requireArguments().getString("type")!!
    val listener: DatePickerListener get() = requireActivity() as DatePickerListener
    val dateTime: String? get() = requireArguments().getString("dateTime")
    val minDate: String? get() = requireArguments().getString("minDate")
    val maxDate: String? get() = requireArguments().getString("maxDate")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar: Calendar = Calendar.getInstance()
        if (!dateTime.isNullOrEmpty()) {
            calendar.timeInMillis = Utils.getEpochFromDateTime(dateTime)
        }
        val dialog = DatePickerDialog(requireActivity(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH))
        if (!minDate.isNullOrEmpty()) dialog.datePicker.minDate = Utils.getEpochFromDateTime(minDate)
        if (!maxDate.isNullOrEmpty()) dialog.datePicker.maxDate = Utils.getEpochFromDateTime(maxDate)
        return dialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are 0-based; the listener receives 1-based months.
        listener.onDateSet(type, year, month + 1, dayOfMonth)
    }

    interface DatePickerListener {
        fun onDateSet(type: String, year: Int, month: Int, day: Int)
    }
}
