/*
 * Shows one month in a CHCCalendarView, sharing CHCCalendarViewModel with the other fragments of
 * the same activity. newInstance stores the month's date in the arguments. onCreateView reads that
 * date back, sets the view model's selected date as the reference and loads the month's events.
 * refreshFragment points an already created view at another date and reloads the events, so it
 * belongs after onCreateView.
 */
package com.privatra.collpoll.campushelpcenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.customview.CHCCalendarView
import com.privatra.collpoll.campushelpcenter.viewmodel.CHCCalendarViewModel
import org.joda.time.DateTime

class CHCMonthViewFragment : AbstractFragment() {

    private var viewModel: CHCCalendarViewModel? = null
    private var calendarView: CHCCalendarView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives every month page the same view-model instance, so they
        // share the selection and events; with no activity attached the view model stays null and
        // nothing is loaded.
        viewModel = getActivity()?.let { ViewModelProvider(it).get(CHCCalendarViewModel::class.java) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val monthView: View = inflater.inflate(R.layout.layout_chc_month_calendar, null)
        calendarView = monthView.findViewById<CHCCalendarView>(R.id.calendar)
        // Without arguments, meaning not created through newInstance, the inflated view is
        // returned with no date or slots set.
        if (arguments != null) {
            viewModel?.let { vm ->
                calendarView?.setReferenceDate(vm.selectedDateTime)
                // Reads back the date that newInstance stored under ARG_POSITION; a missing entry
                // gives null.
                calendarView?.setDateTime(arguments!!.getSerializable("position") as DateTime?)
                calendarView?.setCalendarSlots(vm.getEventsForMonth())
            }
        }
        return monthView
    }

    fun refreshFragment(day: DateTime?) {
        if (viewModel != null) {
            calendarView!!.setDateTime(day)
            // getEventsForMonth takes no date, so the slots come from the view model's own state
            // rather than from day.
            calendarView?.setCalendarSlots(viewModel?.getEventsForMonth())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The fragment argument holding the date of the month to show.
         */
        private const val ARG_POSITION = "position"

        /**
         * Returns a new instance of this fragment for the given date.
         */
        fun newInstance(dateTime: DateTime?): CHCMonthViewFragment {
            val CHCMonthViewFragment = CHCMonthViewFragment()
            val args = Bundle()
            args.putSerializable(ARG_POSITION, dateTime)
            CHCMonthViewFragment.arguments = args
            return CHCMonthViewFragment
        }
    }
}
