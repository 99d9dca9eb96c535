package com.privatra.collpoll.assetmanagement.customviews

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.privatra.collpoll.common.Utils
import java.util.Calendar

/**
 * Date picker that reports the chosen date to the activity when it implements
 * OnDateSelectionListener, tagged with type so one listener can serve several fields. The type and
 * date are kept in the arguments, so the picker is made again after a rotation or a restore.
 */
class AssetDatePickerFragment() : DialogFragment(), DatePickerDialog.OnDateSetListener {
    constructor(type: String, activity: Activity, dateTime: String?) : this() {
        arguments = Bundle().apply { putString("type", type); putString("dateTime", dateTime) }
    }
    val type: String get() = requireArguments().getString("type")!!
    val dateTime: String? get() = requireArguments().getString("dateTime")
    var mListener: OnDateSelectionListener? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (activity is OnDateSelectionListener) {
            mListener = activity as OnDateSelectionListener
        }

        // Use the current date as the default date in the picker
        val c = Calendar.getInstance()
        // A null or empty dateTime leaves the picker on the current date.
        if (!dateTime.isNullOrEmpty()) c.timeInMillis = Utils.getEpochFromDateTime(dateTime)
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        // Create a new instance of DatePickerDialog and return it
        return DatePickerDialog(requireActivity(), this, year, month, day)
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // Calendar months are zero-based, so this reports one-based months: January arrives as 1.
        mListener?.onDateSelected(type, year, month + 1, day)
    }

    interface OnDateSelectionListener {
        fun onDateSelected(type: String, year: Int, month: Int, day: Int)
    }

}
