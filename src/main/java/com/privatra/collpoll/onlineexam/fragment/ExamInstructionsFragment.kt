/*
 * Shows an exam's instructions and a start control, choosing from the exam's start and end times
 * whether to show a countdown, the start button or nothing. newInstance packs the exam values into
 * arguments that onCreateView unpacks, and the activity-scoped ExamListingViewModel supplies the
 * text, timing and college info. Once college info is fetched, updateActionView picks the switcher
 * state and may start a one-second CountDownTimer. Tapping start asks the view model to record the
 * start time, and OnlineExamActivity is launched only when isStartMarked reports true.
 */
package com.privatra.collpoll.onlineexam.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentExamInstructionsBinding
import com.privatra.collpoll.onlineexam.OnlineExamActivity
import com.privatra.collpoll.onlineexam.viewmodel.ExamListingViewModel

class ExamInstructionsFragment : AbstractFragment() {
    companion object {
        /**
         * Gets new instance of ExamInstructionsFragment with initialized properties.*/
        fun newInstance(examId: Int, duration: String?, startTime: String?, endTime: String?, examName: String?): ExamInstructionsFragment {
            // Keys differ from parameter names: duration goes under "data", and the times go under
            // the todayClass keys. onCreateView reads these same keys, so both places must change
            // together.
            val args = Bundle()
            args.putInt("filterId", examId)
            args.putString("filterName", examName)
            args.putString("data", duration)
            args.putString("todayClassEnd", endTime)
            args.putString("todayClassStart", startTime)
            val fragment = ExamInstructionsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var viewModel: ExamListingViewModel? = null
    private var binding: FragmentExamInstructionsBinding? = null
    private var timer: CountDownTimer? = null
    private var filterName: String? = null
    private var entries: String? = null
    private var todayClassEnd: String? = null
    private var todayClassStart: String? = null
    /**
     * Stays -1 when the arguments carry no "filterId".
     */
    private var classId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share this instance;
        // onCreateView relies on it being set here first.
        viewModel = ViewModelProvider(requireActivity()).get(ExamListingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exam_instructions, container, false)
        // Each value is read only if its key is present, so an absent key leaves null, or -1 for
        // classId.
        arguments?.let { bundle ->
            if (bundle.containsKey("filterId"))
                classId = bundle.getInt("filterId", -1)
            if (bundle.containsKey("data"))

                entries = bundle.getString("data")
            if (bundle.containsKey("filterName"))
                filterName = bundle.getString("filterName")
            if (bundle.containsKey("todayClassStart"))
                todayClassStart = bundle.getString("todayClassStart")
            if (bundle.containsKey("todayClassEnd"))
                todayClassEnd = bundle.getString("todayClassEnd")
        }
        viewModel?.updateEntries(classId)
        val clockIcon = ContextCompat.getDrawable(activity, R.drawable.ic_access_time_white_24dp)
        binding?.startQuizTextView?.text = "Start Exam"

        binding?.timeToStartTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(clockIcon, null, null, null)

        binding?.instructionsTextView?.text = viewModel?.getInstructionText(entries)
        viewModel?.fetchCollegeInfo()
        // Only a true result builds the action view; false or null hides the switcher.
        viewModel?.isCollegeInfoFetched?.observe(viewLifecycleOwner) { value ->
            if (value != null && value) {
                updateActionView()
            } else {
                binding?.actionViewSwitcher?.visibility = View.GONE
            }
        }

        binding?.startQuizTextView?.setOnClickListener {
            viewModel?.sendStartTime()
        }
        // The launch waits for the view model's confirmation rather than the tap itself, and
        // passes the college time zone along.
        viewModel?.isStartMarked?.observe(viewLifecycleOwner) {
            if (it) {
                val intent = Intent(activity, OnlineExamActivity::class.java)
                intent.putExtra("filterId", classId)
                intent.putExtra("filterName", filterName)
                intent.putExtra("collegeTimeZone", viewModel?.collegeInfo?.timeZone)
                activity.startActivity(intent)
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks and onFinish from updating views once the view is gone.
        timer?.cancel()
        timer = null

    }

    private fun updateActionView() {
        binding?.actionViewSwitcher?.visibility = View.VISIBLE
        // A positive value means milliseconds until start, zero means start now and a negative
        // value hides the control. For 90000, a 90-second countdown runs, then the start button
        // appears. The !! throws if viewModel is null.
        val timeElapsed = viewModel?.getTimeElapsed(todayClassStart, todayClassEnd)!!
        if (timeElapsed > 0) {
            // If the start button is currently showing, step back to the countdown child before
            // the timer begins.
            val startShown = binding?.actionViewSwitcher?.currentView?.id == R.id.startQuizTextView
            if (startShown)
                binding?.actionViewSwitcher?.showPrevious()
            // Cancelling first keeps a single countdown running when the observer fires again.
            timer?.cancel()
            setupTimer(timeElapsed)
        } else if (timeElapsed == 0L) {
            val startShown = binding?.actionViewSwitcher?.currentView?.id == R.id.startQuizTextView
            if (!startShown)
                binding?.actionViewSwitcher?.showNext()
        } else {
            binding?.actionViewSwitcher?.visibility = View.GONE
        }
    }

    private fun setupTimer(timeElapsed: Long) {
        timer = object : CountDownTimer(timeElapsed, 1000) {
            override fun onFinish() {
                // Advances from the countdown to the start button when time runs out.
                binding?.actionViewSwitcher?.showNext()
            }

            override fun onTick(millisUntilFinished: Long) {
                // The view model turns the remaining milliseconds into the displayed text once per
                // second.
                binding?.timeToStartTextView?.text = viewModel?.getTimerContentDefault(millisUntilFinished)
            }

        }.apply { start() }
    }
}
