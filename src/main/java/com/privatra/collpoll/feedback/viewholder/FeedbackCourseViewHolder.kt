/*
 * Binds one course row of a feedback course list: a title, a submitted tick and an expandable
 * faculty section. When the entry is expanded, bind clears and rebuilds the faculty container. It
 * adds one child row per faculty of each component, or a placeholder row where a component, or the
 * whole course, has no faculties. Tapping a faculty row starts FeedbackCourseDetailsActivity for a
 * result, passing that faculty's template details. Expand taps on the course row are wired
 * separately through setListener, which tags the row with its position for a shared listener.
 */
package com.privatra.collpoll.feedback.viewholder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.LayoutCourseItemBinding
import com.privatra.collpoll.databinding.LayoutFeedbackCourseChildBinding
import com.privatra.collpoll.databinding.LayoutFeedbackCourseDummyBinding
import com.privatra.collpoll.feedback.FeedbackCourseDetailsActivity
import com.privatra.collpoll.feedback.dto.CourseComponent
import com.privatra.collpoll.feedback.dto.CourseFaculty
import com.privatra.collpoll.feedback.dto.FeedbackCourse
import com.privatra.collpoll.feedback.viewmodel.FeedbackCoursesViewModel

/**
 * context is used to inflate child rows and is cast to Activity when a faculty row is tapped, so
 * it must be an Activity.
 */
class FeedbackCourseViewHolder(val context: Context, private val courseBinding: LayoutCourseItemBinding, val viewModel: FeedbackCoursesViewModel) : RecyclerView.ViewHolder(courseBinding.root) {

    fun bind(context: Context, sessionId: Int, entry: FeedbackCourse) {
        var courseTitle: String? = null

        // Title example: name "Physics" and code "PH101" give "Physics - PH101". If only one is
        // non-empty, that one is used alone. If both are empty or null, the title is the code
        // value as it stands.
        if (!entry.courseName.isNullOrEmpty() && !entry.courseCode.isNullOrEmpty())
            courseTitle = entry.courseName + " - " + entry.courseCode
        else
            courseTitle = if (!entry.courseName.isNullOrEmpty()) entry.courseName else entry.courseCode

        courseBinding.title = courseTitle

        // when (true) takes the first branch whose condition equals true, so any sessionSubmitted
        // value other than true clears the end drawable.
        when (true) {
            (entry.sessionSubmitted) -> courseBinding.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_submitted_tick_green), null)
            else -> courseBinding.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        when (true) {
            (entry.isExpanded) -> {
                courseBinding.titleTextView.setTypeface(Typeface.DEFAULT_BOLD)
                courseBinding.expandIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_blue))
                courseBinding.facultyContainer.visibility = View.VISIBLE
                // Faculty rows are rebuilt only while expanded. A collapsed row keeps its old
                // children but hides the container.
                populateFacultyViews(entry.components, courseTitle, sessionId, entry.sessionSubmitted)

            }
            else -> {
                courseBinding.titleTextView.setTypeface(Typeface.DEFAULT)
                courseBinding.expandIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_blue))
                courseBinding.facultyContainer.visibility = View.GONE
            }
        }
    }

    private fun populateFacultyViews(components: ArrayList<CourseComponent>?, courseInfo: String?, sessionId: Int, sessionSubmitted : Boolean?) {
        // The holder is recycled, so without this clear the rows of a previously bound course
        // would stay in the container.
        courseBinding.facultyContainer.removeAllViews()
        if (components.isNullOrEmpty()) {
            addDummyFacultyView()
        } else {
            for (component in components) {
                val faculties = component.faculties
                // A component without faculties still adds a placeholder, so a course with two
                // such components shows two placeholders.
                if (faculties.isNullOrEmpty())
                    addDummyFacultyView()
                else for (faculty in faculties) {
                    // The component type serves as the row text, as the icon lookup key and as the
                    // filterType extra.
                    val content = component.type
                    addFacultyView(content, faculty, courseInfo, sessionId, sessionSubmitted)
                }
            }
        }
    }

    private fun addFacultyView(content: String?, faculty: CourseFaculty, courseInfo: String?, sessionId: Int, sessionSubmitted: Boolean?) {
        val facultyChildBinding: LayoutFeedbackCourseChildBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_feedback_course_child, null, false)
        facultyChildBinding.content = content
        facultyChildBinding.faculty = faculty.facultyName
        facultyChildBinding.viewModel = viewModel
        facultyChildBinding.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(viewModel.getIcons(content), null, null, null)
        facultyChildBinding.parentContainer.setOnClickListener {
            // The details activity reports back to the hosting activity under
            // Constants.REQUEST_CODE_FEEDBACK_TEMPLATE_ACTIVITY.
            val intent = Intent(context, FeedbackCourseDetailsActivity::class.java)
            intent.putExtra("filterId", faculty.courseFacultyTemplateId)
            intent.putExtra("filterName", faculty.facultyName)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("className", courseInfo)
            intent.putExtra("filterType", content)
            intent.putExtra("isSubmitted", faculty.templateSubmitted)
            (context as Activity).startActivityForResult(intent, Constants.REQUEST_CODE_FEEDBACK_TEMPLATE_ACTIVITY)
        }
        when {
            // Status tick rule: it is hidden whenever the session is submitted. Otherwise it is
            // shown only when the faculty's templateSubmitted is true, and hidden for false or
            // null.
            sessionSubmitted != null && sessionSubmitted -> facultyChildBinding.statusImageView.visibility = View.GONE
            faculty.templateSubmitted != null -> when (faculty.templateSubmitted) {
                true -> facultyChildBinding.statusImageView.visibility = View.VISIBLE
                else -> facultyChildBinding.statusImageView.visibility = View.GONE
            }
            else -> facultyChildBinding.statusImageView.visibility = View.GONE
        }
        // The child is inflated without a parent and only attached here, after its bindings, click
        // listener and visibility are set.
        courseBinding.facultyContainer.addView(facultyChildBinding.root)
    }

    private fun addDummyFacultyView() {
        // The placeholder needs no data; it is only inflated and appended.
        val facultyDummyBinding: LayoutFeedbackCourseDummyBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_feedback_course_dummy, null, false)
        courseBinding.facultyContainer.addView(facultyDummyBinding.root)
    }

    fun setListener(onClickListener: View.OnClickListener, position: Int) {
        // The position is stored as the view tag, so one shared listener can read which row was
        // tapped from view.tag.
        courseBinding.parentContainer.tag = position
        courseBinding.parentContainer.setOnClickListener(onClickListener)
    }
}
