/*
 * Wraps the platform TimePickerDialog in a DialogFragment and hands the chosen time to the host
 * together with the bundle the fragment was created with. onAttach requires the host context to
 * implement TimePickerDialogListener and throws otherwise. onCreateDialog reads the starting hour
 * and minute from the arguments, falling back to the current time. onTimeSet forwards only when
 * both the listener and the arguments are present, so a fragment built without arguments shows the
 * picker but reports nothing.
 */
package com.privatra.collpoll.components.widgets

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class TimePickerDialogFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {
    
    companion object {
        fun newInstance(args: Bundle) = TimePickerDialogFragment().apply {
            setArguments(args)
        }
    }

    private var listener: TimePickerDialogListener? = null
    /**
     * Set in onCreateDialog, so onTimeSet can only see the bundle after the dialog was built.
     */
    private var arguments: Bundle? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as TimePickerDialogListener
        } catch (e: ClassCastException) {
            // Rethrown with a message naming the context and the interface it lacks.
            throw ClassCastException("$context must implement ${TimePickerDialogListener::class.java.name}")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments = getArguments()
        val hour: Int
        val minute: Int
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without "mHour" starts the
            // picker at hour 0.
            hour = arguments!!.getInt("mHour")
            minute = arguments!!.getInt("mMinute")
        } else {
            // Use the current time as the default values for the picker
            val c = Calendar.getInstance()
            hour = c.get(Calendar.HOUR_OF_DAY)
            minute = c.get(Calendar.MINUTE)
        }

        // Create a new instance of TimePickerDialog and return it
        return TimePickerDialog(activity, this, hour, minute,
            DateFormat.is24HourFormat(activity))
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        if (listener != null && arguments != null) {
            // Hands back the original bundle so the host can see which arguments opened the
            // dialog.
            listener!!.onTimeSet(arguments!!, view, hourOfDay, minute)
        }
    }

    interface TimePickerDialogListener {
        fun onTimeSet(args: Bundle, view: TimePicker?, hourOfDay: Int, minute: Int)
    }
}
