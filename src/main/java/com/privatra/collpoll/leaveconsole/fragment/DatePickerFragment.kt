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
 * limit), opening on dateTime or today. The constructor takes arguments, so the system cannot
 * recreate this fragment with them after process death.
 */
class DatePickerFragment(
    val type: String,
    val listener: DatePickerListener,
    val dateTime: String?,
    val minDate: String?,
    val maxDate: String?
) : DialogFragment(), DatePickerDialog.OnDateSetListener {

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
