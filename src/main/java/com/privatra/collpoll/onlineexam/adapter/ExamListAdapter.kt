/*
 * Shows a mixed list of section-header marker strings and exam entries in a RecyclerView, and
 * decides what a tap on an exam row does. getItemViewType maps the three marker strings to header
 * types and anything else to an exam entry. onCreateViewHolder and onBindViewHolder use that type
 * to choose the header or exam layout and holder. Each exam row is given its adapter position, and
 * one shared click listener reads the clicked view's tag as that position to find the exam. A tap
 * hands an unstarted exam to the host activity, reopens a running one in OnlineExamActivity, or
 * shows a warning toast.
 */
package com.privatra.collpoll.onlineexam.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutExamItemBinding
import com.privatra.collpoll.databinding.LayoutHeaderItemBinding
import com.privatra.collpoll.onlineexam.ExamListingActivity
import com.privatra.collpoll.onlineexam.OnlineExamActivity
import com.privatra.collpoll.onlineexam.viewholder.ExamItemViewHolder
import com.privatra.collpoll.onlineexam.viewholder.HeaderItemViewHolder
import com.privatra.collpoll.onlineexam.viewmodel.ExamListingViewModel
import com.privatra.collpoll.onlineexam.viewmodel.StudentAssessmentVM

import java.util.Locale

class ExamListAdapter(
    val activity: Activity,
    private val examViewModel: ExamListingViewModel,
    private val examItems: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_HEADER_UPCOMING = 0
        const val ITEM_HEADER_TODAY = 1
        const val ITEM_HEADER_PREVIOUS = 2
        const val ITEM_EXAM_ENTRY = 3
    }

    /**
     * One listener instance serves every exam row; it looks up the tapped exam from the view's tag
     * instead of capturing a row.
     */
    private val itemClickListener: View.OnClickListener = View.OnClickListener { v: View? ->
        if (v != null) {
            val position: Int = v.tag as Int
            // The bounds check guards against a stale tag left on a view after the list shrank.
            if (position != RecyclerView.NO_POSITION && position < examItems.size) {
                val exam: StudentAssessmentVM = examItems[position] as StudentAssessmentVM
                // Title used for the exam, e.g. scheduleName "Midterm" with courseName "Physics"
                // gives "Midterm - Physics"; a null or empty course name leaves just "Midterm".
                var filterName: String? =
                        if (!exam.courseName.isNullOrEmpty())
                            String.format(Locale.getDefault(), "%s - %s", exam.scheduleName, exam.courseName)
                        else exam.scheduleName
                // A null allowMobileExam counts as not allowed and shows the not-for-mobile toast.
                if (exam.allowMobileExam != null && exam.allowMobileExam!!) {
                    // Once the closing time is no longer in the future, every path below is
                    // skipped and the finished warning is shown.
                    if (examViewModel.isFuture(exam.closingDatetime)) {
                        // No recorded start time means the student has not begun, so the host
                        // activity handles starting; a null id is passed as -1.
                        if (exam.studentAssessmentStartTime.isNullOrEmpty()) {
                            selectionListener.onExamSelected(
                                exam.id ?: -1, exam.duration,
                                exam.startDatetime, exam.closingDatetime, filterName)
                        } else {
                            // An exam already started can only be resumed while
                            // studentAttemptedAssessment is exactly false; null or true gets the
                            // finished warning.
                            if (exam.studentAttemptedAssessment != null
                                    && !exam.studentAttemptedAssessment!!) {
                                // Remaining time is computed from the student's start time and
                                // duration against the college's current time and time zone; zero
                                // or less means time has run out.
                                if (Utils.getTimeLeftToEnd(exam.studentAssessmentStartTime,
                                                exam.duration,
                                                examViewModel.collegeInfo?.currentTime,
                                                examViewModel.collegeInfo?.timeZone) > 0) {
                                    val startExamIntent = Intent(activity, OnlineExamActivity::class.java)
                                    startExamIntent.putExtra("filterId", exam.id)
                                    startExamIntent.putExtra("filterName", filterName)
                                    startExamIntent.putExtra("collegeTimeZone",
                                            examViewModel.collegeInfo?.timeZone)
                                    activity.startActivity(startExamIntent)
                                } else {
                                    Toast.makeText(activity, activity.getString(R.string.exam_finished_warning),
                                            Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.exam_finished_warning),
                                        Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.exam_finished_warning),
                                Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.exam_not_for_mobile),
                            Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The click lambda reads this field only when a row is tapped, so assigning it in the init
     * block after itemClickListener is built does not matter.
     */
    private val selectionListener: OnExamSelectionListener

    init {
        // The cast throws ClassCastException if the adapter is created with any activity other
        // than ExamListingActivity.
        selectionListener = activity as ExamListingActivity
    }

    /**
     * Implemented by the host activity to start an exam the student has not begun yet.
     */
    interface OnExamSelectionListener {
        fun onExamSelected(examId: Int, duration: String?, startTime: String?, endTime: String?, examName: String?)
    }

    override fun getItemViewType(position: Int): Int {
        // Out-of-range or empty-list positions default to the exam entry type.
        if (examItems.isNullOrEmpty() || position >= examItems.size) return ITEM_EXAM_ENTRY

        if (examItems[position] is String) {
            if (examItems[position] == "header_upcoming") return ITEM_HEADER_UPCOMING
            if (examItems[position] == "header_today") return ITEM_HEADER_TODAY
            if (examItems[position] == "header_previous") return ITEM_HEADER_PREVIOUS
        }

        return ITEM_EXAM_ENTRY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && position < examItems.size) {
            // Dispatches on the type the holder was created with, so header holders only ever
            // receive marker strings.
            when (holder.itemViewType) {
                ITEM_HEADER_UPCOMING, ITEM_HEADER_TODAY, ITEM_HEADER_PREVIOUS -> {
                    val headerViewHolder: HeaderItemViewHolder = holder as HeaderItemViewHolder
                    val headerItem: String = examItems[position] as String
                    headerViewHolder.updateHeader(headerItem)
                }
                else -> {
                    val examEntryViewHolder: ExamItemViewHolder = holder as ExamItemViewHolder
                    val studentAssessmentVM: StudentAssessmentVM = examItems[position] as StudentAssessmentVM
                    examEntryViewHolder.configure(studentAssessmentVM, examViewModel)
                    examEntryViewHolder.setExamTimer(studentAssessmentVM, examViewModel)
                    // The position is handed over so the shared click listener can find this exam
                    // again.
                    examEntryViewHolder.setExamClickListener(itemClickListener, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val layoutInflater = LayoutInflater.from(parent.context)

        when (viewType) {
            // All three header kinds share one layout and holder; updateHeader receives the marker
            // string to tell them apart.
            ITEM_HEADER_UPCOMING, ITEM_HEADER_TODAY, ITEM_HEADER_PREVIOUS -> {
                val binding: LayoutHeaderItemBinding = DataBindingUtil.inflate(
                        layoutInflater, R.layout.layout_header_item, parent, false)
                viewHolder = HeaderItemViewHolder(binding)
            }
            else -> {
                val binding: LayoutExamItemBinding = DataBindingUtil.inflate(
                        layoutInflater, R.layout.layout_exam_item, parent, false)
                viewHolder = ExamItemViewHolder(binding, activity)
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int = if (examItems.isNullOrEmpty()) 0 else examItems.size
}
