/*
 * Shows a bottom sheet with a header, a list of preset single-selection entries and, for the
 * datetime content type, a pair of custom start and end date-time fields. Tapping start opens a
 * date picker. Its result sets both startDate and endDate to that day, then a time picker opens.
 * Tapping end opens only a time picker on endDate, so a custom range always sits within one day.
 * Each accepted time clears the preset selections and reports both times to the host's
 * OnItemSelectionListener, which is taken from the attaching Context. Times are kept as
 * "yyyy-MM-dd HH:mm:ss" strings and shown in a readable format.
 */
package com.privatra.collpoll.classroomv2.faculty.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.FragmentSessionSingleListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import org.joda.time.format.DateTimeFormat

class SessionDateTimeBottomSheetFragment : BottomSheetDialogFragment(),
    DatePickerFragment.OnDateSelectionListener, TimePickerFragment.OnTimeSelectionListener,
    SingleSelectionBottomSheetAdapter.OnSlotSelectionListener {
    private var header: String? = null
    /**
     * Full "yyyy-MM-dd HH:mm:ss" string. Null or empty means no start is chosen, and the end field
     * refuses to open until one is.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Day part of the custom range. Only onDateSelected sets it, and always to the same value as
     * endDate.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var contentType: ContentType? = null
    private var entries: ArrayList<SingleSelectionEntry>? = null
    private var binding: FragmentSessionSingleListBinding? = null
    private var adapter: SingleSelectionBottomSheetAdapter? = null
    private var checkDrawable: Drawable? = null
    private var itemSelectionListener: OnItemSelectionListener? = null
    /**
     * Shadows Fragment's own context and is filled in onAttach. onViewCreated builds the adapter
     * only when it is non-null.
     */
    private var context: Context? = null

    companion object {
        /**
         * Puts every argument into the fragment's Bundle so it survives recreation. This overload
         * stores no preset times, so startTime and endTime stay null.
         */
        @JvmStatic
        fun newInstance(
                header: String, type: ContentType, entries: ArrayList<SingleSelectionEntry>?
        ): SessionDateTimeBottomSheetFragment {
            val fragment = SessionDateTimeBottomSheetFragment()
            val args = Bundle()
            args.putString("header", header)
            args.putSerializable("contentType", type)
            args.putParcelableArrayList("entries", entries)
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as the first overload, plus preset start and end strings that onViewCreated formats
         * into the fields.
         */
        @JvmStatic
        fun newInstance(
                header: String, type: ContentType, entries: ArrayList<SingleSelectionEntry>?,
                customStartTime: String?, customEndTime: String?
        ): SessionDateTimeBottomSheetFragment {
            val fragment = SessionDateTimeBottomSheetFragment()
            val args = Bundle()
            args.putString("header", header)
            args.putString("startTime", customStartTime)
            args.putString("endTime", customEndTime)
            args.putSerializable("contentType", type)
            args.putParcelableArrayList("entries", entries)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if (context is OnItemSelectionListener) {
            itemSelectionListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            header = it.getString("header")
            contentType =
                    it.getSerializable("contentType") as ContentType?
            entries = it.getParcelableArrayList<SingleSelectionEntry>("entries")
            // The containsKey checks keep the fields null when the shorter newInstance overload
            // was used.
            if (it.containsKey("startTime"))
                startTime = it.getString("startTime")
            if (it.containsKey("endTime"))
                endTime = it.getString("endTime")
        }
        // onCreate runs after onAttach, so getContext() is already set here.
        checkDrawable =
                ContextCompat.getDrawable(getContext()!!, R.drawable.ic_check_blue_16dp)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_session_single_list,
                container,
                false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.header = header ?: "Select"
        // The custom start/end fields appear only for the datetime type. Any preset times must
        // already be in "yyyy-MM-dd HH:mm:ss" form for formatDateTime to parse them.
        if (contentType != null && contentType == ContentType.datetime) {
            binding?.customDateTimeContainer?.visibility = View.VISIBLE
            if (!startTime.isNullOrEmpty()) {
                binding?.startDateTimeTextView?.text = formatDateTime(startTime)
            }
            if (!endTime.isNullOrEmpty()) {
                binding?.endDateTimeTextView?.text = formatDateTime(endTime)
            }
        } else {
            binding?.customDateTimeContainer?.visibility = View.GONE
        }

        // An empty or missing entry list switches the layout to its empty state, and no adapter is
        // created.
        if (!entries.isNullOrEmpty() && context != null) {
            binding?.setListEmpty(false)
            adapter = SingleSelectionBottomSheetAdapter(
                    context!!, entries, itemSelectionListener, contentType, checkDrawable
            )
            // Registers this fragment as the adapter's slot-selection listener.
            adapter!!.setListener(this)
            binding?.simpleEntriesRecyclerView?.adapter = adapter

            binding?.simpleEntriesRecyclerView?.layoutManager = LinearLayoutManager(activity)
        } else {
            binding?.setListEmpty(true)
        }

        binding?.submitTextView?.setOnClickListener {
            dismiss()
        }
        binding?.startDateTimeTextView?.setOnClickListener {
            val picker = DatePickerFragment("start", this, startTime)
            picker.show(childFragmentManager, "datePicker")
        }
        binding?.endDateTimeTextView?.setOnClickListener {
            if (!startTime.isNullOrEmpty()) {
                // The end picker opens on the current end time if there is one, otherwise on the
                // start time.
                val endTime = if (this.endTime.isNullOrEmpty()) startTime else this.endTime
                val picker =
                        TimePickerFragment("end", this, endTime)
                picker.show(childFragmentManager, "timePicker")
            } else {
                Toast.makeText(activity, "Select start time first!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDateSelected(type: String, year: Int, month: Int, day: Int) {
        // Zero-pads the parts. For example, month 3 and day 7 become "03" and "07", giving the
        // "yyyy-MM-dd" prefix that onTimeSelected and formatDateTime expect.
        val monthStr = if (month < 10) "0$month" else month.toString()
        val dayStr = if (day < 10) "0$day" else day.toString()
        // Only the "start" type is handled. The end day is never picked separately; it is copied
        // from the start day.
        if (type == "start") {
            clearSelections()
            startDate = "$year-$monthStr-$dayStr"
            endDate = "$year-$monthStr-$dayStr"
            if (startTime.isNullOrEmpty()) {
                val picker = TimePickerFragment(type, this, null)
                picker.show(childFragmentManager, "timePicker")
            } else {
                val picker = TimePickerFragment(type, this, startTime)
                picker.show(childFragmentManager, "timePicker")
            }
        }
    }

    override fun onTimeSelected(type: String, hourOfDay: Int, minute: Int) {
        // For example, hour 9 and minute 5 become "09:05:00" after the date and a space.
        val hourStr = if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()
        val minuteStr = if (minute < 10) "0$minute" else minute.toString()
        if (type == "start") {
            val startTime = "$startDate $hourStr:$minuteStr:00"
            // A start is rejected with a toast when no day has been picked yet or when
            // Utils.isFutureEvent returns false for it. All state is then left as it was.
            if (startDate == null || !Utils.isFutureEvent(startTime)) {
                Toast.makeText(activity, "Invalid start time!", Toast.LENGTH_SHORT).show()
                return
            }
            clearSelections()
            this.startTime = startTime
            // A stored end is kept only if it begins with the new start's date followed by a space
            // and is strictly later than the start. Otherwise it is blanked, so a stale end is
            // never reported.
            if (!endTime.isNullOrEmpty() && (!endTime!!.startsWith("$startDate ") ||
                        getEpochDifference(startTime, endTime!!) <= 0)
            ) {
                endTime = ""
                binding?.endDateTimeTextView?.text = ""
            }
            binding?.startDateTimeTextView?.text = formatDateTime(this.startTime)
            // Reports the new start together with the current end, which may be empty.
            itemSelectionListener?.onTimeSelected(this.startTime, this.endTime)
        } else {
            val endTime = "$endDate $hourStr:$minuteStr:00"
            // Depends on startTime being set; the end click handler opens this picker only when it
            // is non-empty. An end equal to the start gives a difference of 0 and is rejected.
            if (endDate == null || !Utils.isFutureEvent(endTime) ||
                    getEpochDifference(startTime!!, endTime) <= 0
            ) {
                Toast.makeText(activity, "Invalid end time!", Toast.LENGTH_SHORT).show()
                return
            }
            clearSelections()
            this.endTime = endTime
            binding?.endDateTimeTextView?.text = formatDateTime(this.endTime)
            itemSelectionListener?.onTimeSelected(startTime, this.endTime)
        }
    }

    // Deselects every preset entry in the list.
    private fun clearSelections() {
        if (!entries.isNullOrEmpty() && adapter != null) {
            for (entry in entries!!) {
                if (entry.selected != null && entry.selected!!) {
                    entry.selected = false
                }
            }
            // Refreshes every row, because any of them may have just been deselected.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Returns the end value minus the start value, as given by Utils.getEpochFromDateTime. Callers
     * test only whether it is above zero.
     */
    private fun getEpochDifference(startTime: String, endTime: String): Long {
        val startEpochInSeconds = Utils.getEpochFromDateTime(startTime)
        val endEpochInSeconds = Utils.getEpochFromDateTime(endTime)
        return (endEpochInSeconds - startEpochInSeconds)
    }

    /**
     * Clears to empty strings rather than null. Every check here uses isNullOrEmpty, so both count
     * as unset.
     */
    override fun resetCustomDateTime() {
        startDate = ""
        endDate = ""
        startTime = ""
        endTime = ""
        binding?.startDateTimeTextView?.text = ""
        binding?.endDateTimeTextView?.text = ""
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host reference means no selection callback reaches it after detach.
        itemSelectionListener = null
    }

    /**
     * For example, an input ending in 14:30:00 comes out as "dd MMM yyyy 02:30 PM". java.time is
     * used from API 26 and Joda-Time below that. Null or empty input yields an empty string.
     */
    private fun formatDateTime(dateTime: String?): String {
        if (!dateTime.isNullOrEmpty()) {
            val fmt: String
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                val inputFmt = formatter.parse(dateTime)
                val outputFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a")
                fmt = outputFormatter.format(inputFmt)
            } else {
                val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                val inputFmt = formatter.parseDateTime(dateTime)
                val outputFormatter = DateTimeFormat.forPattern("dd MMM yyyy hh:mm a")
                fmt = outputFormatter.print(inputFmt)
            }
            return fmt
        }
        return ""
    }

    /**
     * The host activity implements this. The adapter receives it for row picks, and this fragment
     * calls onTimeSelected with the current start and end strings, either of which may be empty.
     */
    interface OnItemSelectionListener {
        fun onItemSelected(type: ContentType?, position: Int)
        fun onTimeSelected(startTime: String?, endTime: String?)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
