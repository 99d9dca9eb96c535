/*
 * Binds one exam row in a RecyclerView. configure fills in the name, an "open elsewhere" note, the
 * duration and the start and close times, wording the close time by whether it is still ahead.
 * setExamTimer is called separately: for entries flagged today that allow mobile exams, it either
 * runs a one-second countdown or flips the ViewSwitcher to a status label through
 * updateExamStatus. The only state kept between binds is examTimer, and each setExamTimer call
 * cancels the previous timer before doing anything else.
 */
package com.privatra.collpoll.onlineexam.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutExamItemBinding
import com.privatra.collpoll.onlineexam.viewmodel.ExamListingViewModel
import com.privatra.collpoll.onlineexam.viewmodel.StudentAssessmentVM
import java.net.URI
import java.util.Locale

/**
 * The super call dereferences binding with !!, so a null binding throws at construction, even
 * though later code uses safe calls.
 */
class ExamItemViewHolder(val binding: LayoutExamItemBinding?, val activity: Activity?) : RecyclerView.ViewHolder(binding!!.root) {
    /**
     * The countdown currently writing into this row's timerTextView, or null when no countdown is
     * running.
     */
    private var examTimer: CountDownTimer? = null
    fun configure(entry: StudentAssessmentVM, viewModel: ExamListingViewModel) {
        // With a course name the title becomes "schedule - course", e.g. "Midterm - Physics"; with
        // a null or empty course name it is the schedule name alone.
        val examName = if (entry.courseName.isNullOrEmpty()) {
            entry.scheduleName
        } else {
            String.format(Locale.getDefault(), "%s - %s", entry.scheduleName, entry.courseName)
        }
        binding?.examNameTextView?.text = Utils.sanitizeHtmlStringOrReturn(examName)

        // Only an explicit true hides the note; a null allowMobileExam shows the open-elsewhere
        // message just like false.
        if (entry.allowMobileExam == true) binding?.examTypeTextView?.visibility = View.GONE
        else {
            binding?.examTypeTextView?.visibility = View.VISIBLE
            binding?.examTypeTextView?.text = openExamMessage
        }

        val duration = entry.duration
        if (!duration.isNullOrEmpty()) {
            binding?.durationContainer?.visibility = View.VISIBLE
            binding?.durationTextView?.text = viewModel.getReadableTime(duration)
        } else binding?.durationContainer?.visibility = View.GONE

        // Every branch sets the visibility of both time containers, so a recycled row never keeps
        // the previous entry's layout.
        if (viewModel.isFuture(entry.closingDatetime)) {
            val startDateTime = entry.startDatetime
            if (!startDateTime.isNullOrEmpty()) {
                binding?.startTimeContainer?.visibility = View.VISIBLE
                binding?.startTextView?.text = viewModel.getReadableTimeStamp(startDateTime)
            } else binding?.startTimeContainer?.visibility = View.GONE

            val endDateTime = entry.closingDatetime
            if (!endDateTime.isNullOrEmpty()) {
                binding?.endPrefixTextView?.text = "Closes On :"
                binding?.endTimeContainer?.visibility = View.VISIBLE
                binding?.endTextView?.text = viewModel.getReadableTimeStamp(endDateTime)
            } else binding?.endTimeContainer?.visibility = View.GONE
        } else {
            binding?.startTimeContainer?.visibility = View.GONE

            val endDateTime = entry.closingDatetime
            if (!endDateTime.isNullOrEmpty()) {
                binding?.endPrefixTextView?.text = "Closed On :"
                binding?.endTimeContainer?.visibility = View.VISIBLE
                binding?.endTextView?.text = viewModel.getReadableTimeStamp(endDateTime)
            } else binding?.endTimeContainer?.visibility = View.GONE
        }
    }

    fun setExamClickListener(listener: View.OnClickListener, position: Int) {
        // The position is stored as the container's tag, so the shared listener can read it back
        // from the clicked view.
        binding?.parentContainer?.tag = position
        binding?.parentContainer?.setOnClickListener(listener)
    }

    fun setExamTimer(entry: StudentAssessmentVM, viewModel: ExamListingViewModel) {
        // A recycled holder could still own a countdown from its earlier entry, so it is stopped
        // before anything is decided.
        examTimer?.cancel()
        examTimer = null
        // isToday is force-unwrapped, so a null value throws here, before allowMobileExam is even
        // checked.
        if (entry.isToday!! && entry.allowMobileExam == true) {
            binding?.timerContainer?.visibility = View.VISIBLE

            if (viewModel.isFuture(viewModel.collegeInfo?.currentTime, entry.startDatetime)) {
                // Bring the countdown back into view if the status text is showing
                if (binding?.timerViewSwitcher?.currentView?.id == R.id.statusTextView) {
                    binding?.timerViewSwitcher?.showPrevious()
                }

                // The result is used as the countdown length in milliseconds. For example, 90000
                // gives about 90 one-second ticks and then onFinish. Exactly 0 shows the status at
                // once, and a negative value hides the timer.
                val timeElapsed = viewModel.getTimeElapsed(entry.startDatetime, entry.closingDatetime)
                if (timeElapsed > 0) {
                    // The timer is stored so that the next call cancels it before binding again,
                    // leaving one timer writing to the timerTextView.
                    val examTimer: CountDownTimer = object : CountDownTimer(timeElapsed, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            binding?.timerTextView?.text = viewModel.getTimerContent(millisUntilFinished)
                        }

                        override fun onFinish() {
                            // When the countdown runs out, the row switches from the timer to the
                            // status label.
                            updateExamStatus(entry, viewModel)
                        }
                    }
                    examTimer.start()
                    this.examTimer = examTimer
                } else if (timeElapsed == 0L) {
                    updateExamStatus(entry, viewModel)
                } else {
                    binding?.timerContainer?.visibility = View.GONE
                }

            } else {
                // The start time is no longer ahead, so the status label is shown instead of a
                // countdown.
                updateExamStatus(entry, viewModel)
            }
        } else {
            binding?.timerContainer?.visibility = View.GONE
        }
    }

    private fun updateExamStatus(studentAssessment: StudentAssessmentVM, viewModel: ExamListingViewModel) {
        // Only an explicit false for the attempted flag, together with a close time still ahead,
        // leads to Start or Resume. A null or true flag, or a passed close time, shows "Exam
        // Finished". Each path first switches the ViewSwitcher away from the timer text.
        if (studentAssessment.studentAttemptedAssessment == false && (viewModel.isFuture(viewModel.collegeInfo?.currentTime, studentAssessment.closingDatetime))) {
            binding?.statusTextView?.background = ContextCompat.getDrawable(activity!!, R.drawable.border_fill_borderless_green)
            if (studentAssessment.studentAssessmentStartTime.isNullOrEmpty()) {
                if (binding?.timerViewSwitcher?.currentView?.id == R.id.timerTextView) {
                    binding?.timerViewSwitcher?.showNext()
                }

                binding?.statusTextView?.setTextColor(activity!!.resources.getColor(R.color.white))
                binding?.statusTextView?.text = "Start Exam"
            } else {
                if (binding?.timerViewSwitcher?.currentView?.id == R.id.timerTextView) {
                    binding?.timerViewSwitcher?.showNext()
                }

                // Remaining time is computed from the student's recorded start, the exam duration,
                // and the college's current time and time zone; any value above zero means the
                // attempt can still be resumed.
                val timeLeft = Utils.getTimeLeftToEnd(studentAssessment.studentAssessmentStartTime, studentAssessment.duration
                        , viewModel.collegeInfo?.currentTime, viewModel.collegeInfo?.timeZone)
                if (timeLeft > 0) {
                    binding?.statusTextView?.setTextColor(activity!!.resources.getColor(R.color.white))
                    binding?.statusTextView?.text = "Resume Exam"
                } else {
                    binding?.statusTextView?.background = null
                    binding?.startTimeContainer?.visibility = View.GONE
                    binding?.statusTextView?.text = "Exam Finished"
                    // closingDatetime is force-unwrapped, so an entry without a close time throws
                    // on this path.
                    binding?.endTextView?.text = viewModel.getReadableTimeStamp(studentAssessment.closingDatetime!!)
                    binding?.statusTextView?.setTextColor(activity!!.resources.getColor(R.color.red))
                }
            }
        } else {
            if (binding?.timerViewSwitcher?.currentView?.id == R.id.timerTextView) {
                binding?.timerViewSwitcher?.showNext()
            }

            binding?.statusTextView?.background = null
            binding?.statusTextView?.setTextColor(activity!!.resources.getColor(R.color.red))
            binding?.statusTextView?.text = "Exam Finished"
            binding?.startTimeContainer?.visibility = View.GONE
            // The close time is written again here because the "Exam Finished" state replaces the
            // start time and shows only the end.
            binding?.endTextView?.text = viewModel.getReadableTimeStamp(studentAssessment.closingDatetime!!)
        }
    }

    // Falls back to a generic host when the root URL can't be parsed
    private val openExamMessage: String
        get() = try {
            String.format(Locale.ENGLISH, "Open %s to take this exam",
                    URI(CollPollApplication.getInstance().rootUrl).host)
        } catch (e: Exception) {
            "Open *.college.example to take this exam"
        }

}
