/*
 * Shows the details screen for one class group. onCreate stores the CourseDetails parcel from the
 * launching intent in the view model, then redraws the header and a set of tappable containers
 * each time the view model's selected course changes. Which containers are visible depends on
 * feature flags and on the user's type, both read in onCreate before the observer is registered.
 * Each container keeps the current CourseDetailsVM in its view tag, and the click handlers cast
 * that tag back to build an intent for the next screen. A screen-view log entry is sent once per
 * onCreate.
 */
package com.privatra.collpoll.classroomv2

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.dto.CourseDetails
import com.privatra.collpoll.classroomv2.dto.CourseDetailsVM
import com.privatra.collpoll.classroomv2.viewmodel.ClassGroupDetailsViewModel
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.ActivityClassGroupDetailsBinding
import com.privatra.collpoll.quizv2.QuizListingActivity

import java.util.Locale

class ClassGroupDetailsActivity : AbstractActivity() {
    /**
     * Set in onCreate. Every use goes through safe calls, so any binding step that runs before
     * setContentView does nothing.
     */
    private var binding: ActivityClassGroupDetailsBinding? = null
    private var viewModel: ClassGroupDetailsViewModel? = null
    /**
     * At most one of isFaculty and isStudent becomes true. For any other user type, or a null one,
     * both stay false.
     */
    private var isFaculty = false
    private var isStudent = false
    private var quizEnabled = false // V1
    private var quizV2Enabled = false // V2
    private var discussionsEnabled = false // Enable/disable Discussions

    /**
     * Read once, when the activity is constructed. bindCourse uses it for the faculty-name check,
     * while logScreenView reads the user again.
     */
    private val user: User = CollPollApplication.getInstance().user
    private fun logScreenView() {
        val app = CollPollApplication.getInstance()
        val currentUser = app.user
        // Becomes null when the user has no ukid, so the log call receives null rather than the
        // text "null".
        val ukid = currentUser.ukid?.toString()
        RegisterLog.registerInfoLog(
            "ClassGroupDetailsActivity",
            AnalyticsTypes.METRICS_CLASSROOM,
            currentUser.userType,
            ukid,
            currentUser.collegeName
        )
    }


    /**
     * Binds the selected course to the header and menu entries and wires their click handlers.
     */
    private fun bindCourse(vm: CourseDetailsVM?) {
        // A null course returns without changes, so the previous course stays on screen.
        vm?.let {
            binding?.courseNameTextView?.setText(Utils.sanitizeHtmlStringOrReturn(it.courseName))
            // The click handlers recover the course from these tags, so the tags must be set
            // before any tap can reach a handler.
            binding?.courseWorkContainer?.tag = it
            binding?.resourcesContainer?.tag = it
            binding?.assignmentsContainer?.tag = it
            binding?.quizzesContainer?.tag = it
            binding?.discussionsContainer?.tag = it

            if (!it.className.isNullOrEmpty()) {
                binding?.classNameTextView?.visibility = View.VISIBLE
                val rightInfo = typeBadge(it.type)
                val sb = SpannableStringBuilder()
                // Html.fromHtml returns styled text, and appending it keeps the colour spans. For
                // className "CSE-A" and type "Lab", the result reads "CSE-A - LAB", with LAB in
                // amber. With an empty type, the badge is "" and only "CSE-A " remains.
                sb.append(it.className).append(" ").append(Html.fromHtml(rightInfo))
                binding?.classNameTextView?.text = sb
            } else {
                binding?.classNameTextView?.visibility = View.GONE
            }

            // A null user type passes this check, so the faculty name appears. isStudent stays
            // false for that user, so the students container also appears.
            if (user.userType == null || user.userType == "student") {
                if (!it.faculty.isNullOrEmpty()) {
                    binding?.facultyNameTextView?.visibility = View.VISIBLE
                    binding?.facultyNameTextView?.text = Utils.sanitizeHtmlStringOrReturn(it.faculty)
                } else {
                    binding?.facultyNameTextView?.visibility = View.GONE
                }
            } else {
                binding?.facultyNameTextView?.visibility = View.GONE
            }

            // Students visibility
            if (isStudent) {
                // Students never see the students container. Faculty, other types and a null type
                // do.
                binding?.studentsContainer?.visibility = View.GONE
            } else {
                binding?.studentsContainer?.visibility = View.VISIBLE
                binding?.studentsContainer?.tag = it
            }

            // Quizzes are shown only with quiz V2 for students
            if (quizV2Enabled && isStudent) {
                // Students see the quizzes container only when the quiz V2 flag is on. Everyone
                // else never sees it.
                binding?.quizzesContainer?.visibility = View.VISIBLE
                binding?.quizzesContainer?.tag = it
            } else {
                binding?.quizzesContainer?.visibility = View.GONE
            }

            // Discussions visibility
            if (discussionsEnabled && (isStudent || isFaculty)) {
                binding?.discussionsContainer?.visibility = View.VISIBLE
                binding?.discussionsContainer?.tag = it
            } else {
                binding?.discussionsContainer?.visibility = View.GONE
            }

            // The listeners are replaced on every bind. Each one reads its view's tag at click
            // time, so a tap always opens the course bound most recently.
            binding?.courseWorkContainer?.setOnClickListener { v -> openCourseWork(this, v) }
            binding?.resourcesContainer?.setOnClickListener { v -> openResources(this, v) }
            binding?.assignmentsContainer?.setOnClickListener { v -> openAssignments(this, v) }
            binding?.quizzesContainer?.setOnClickListener { v -> openQuizzes(this, v) }
            binding?.discussionsContainer?.setOnClickListener { v -> openDiscussions(this, v) }
            binding?.studentsContainer?.setOnClickListener { v -> openStudents(this, v) }
        }
    }

    /** Compact badge html for Lab/Practical/Theory */
    private fun typeBadge(type: String?): String {
        // A null or empty type yields no badge at all.
        if (type.isNullOrEmpty()) return ""
        // The lowercase form is used only to pick the colour, while the text shown is uppercased.
        // Locale.ROOT keeps the case mapping independent of the device language.
        val label = type.lowercase(Locale.ROOT)
        val color = typeColor(label)
        return "<font color='#555555'>- </font><font color='" + color + "'>" + type.uppercase(
            Locale.ROOT
        ) + "</font>"
    }

    private fun typeColor(label: String): String {
        // Matching is exact on the lowercased label. Any other value, such as "tutorial", falls
        // back to the default blue.
        return when (label) {
            "practical" -> "#5cb85c" // green
            "lab" -> "#f0ad4e"       // amber
            "theory" -> "#5bc0de"    // blue
            else -> "#0275d8"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_class_group_details)
        viewModel = ViewModelProvider(this).get(ClassGroupDetailsViewModel::class.java)
        // The non-null assertions throw if the activity's theme provides no action bar.
        supportActionBar!!.title = getString(R.string.home_tab_title_classroom)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        // Feature flags
        quizEnabled = Utils.isFeatureEnabled(this, CollPollFeatures.CLASSROOM_QUIZ)
        // The flags and the user-type fields are set in onCreate, ahead of the observer. LiveData
        // delivers only once the activity is started, so the first bind already sees final values.
        quizV2Enabled = Utils.isFeatureEnabled(this, CollPollFeatures.CLASSROOM_QUIZ_V2)
        discussionsEnabled = Utils.isFeatureEnabled(this, CollPollFeatures.DISCUSSION_FORUM)

        // Without extras, classGroup keeps whatever value the view model already held.
        if (intent.extras != null) {
            val dto = intent.getParcelableExtra<CourseDetails>("data")
            viewModel?.setClassGroup(dto)
        }

        if (user.userType == "faculty") isFaculty = true
        else if (user.userType == "student") isStudent = true

        // Bind when VM changes
        viewModel?.selectedCourse?.observe(this) { vm -> onCourseChanged(this, vm) }

        // Analytics screen view
        logScreenView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openStudents(activity: ClassGroupDetailsActivity, view: View) {
        // The cast throws if the tag is missing or holds another type. bindCourse sets the tag
        // before it attaches this listener.
        val vm = view.tag as CourseDetailsVM
        val intent = Intent(
            activity, CourseRedirectionActivity::class.java
        )
        // A missing course id is sent as -1.
        intent.putExtra("classId", vm.id ?: -1)
        intent.putExtra("courseName", vm.courseName)
        intent.putExtra("className", vm.className)
        intent.putExtra("screenType", "Students")
        activity.startActivity(intent)
    }

    private fun openCourseWork(activity: ClassGroupDetailsActivity, view: View) {
        val vm = view.tag as CourseDetailsVM
        val intent = Intent(
            activity,
            CourseWorkActivity::class.java
        )
        intent.putExtra("classId", vm.id ?: -1)
        // For course work and resources, the course name is sent under the "className" key, and
        // the class name is not sent.
        intent.putExtra("className", vm.courseName)
        activity.startActivity(intent)
    }

    private fun openResources(activity: ClassGroupDetailsActivity, view: View) {
        val vm = view.tag as CourseDetailsVM
        val intent = Intent(
            activity, ClassroomResourcesActivity::class.java
        )
        intent.putExtra("classId", vm.id ?: -1)
        intent.putExtra("className", vm.courseName)
        activity.startActivity(intent)
    }

    private fun openAssignments(activity: ClassGroupDetailsActivity, view: View) {
        val vm = view.tag as CourseDetailsVM
        val intent = Intent(
            activity, CourseRedirectionActivity::class.java
        )
        intent.putExtra("classId", vm.id ?: -1)
        intent.putExtra("courseName", vm.courseName)
        intent.putExtra("className", vm.className)
        intent.putExtra("screenType", "Assignments")
        activity.startActivity(intent)
    }

    private fun openQuizzes(activity: ClassGroupDetailsActivity, view: View) {
        val vm = view.tag as CourseDetailsVM

        // Quiz V2 is opened only for students
        if (activity.quizV2Enabled && activity.isStudent) {
            val intent = Intent(activity, QuizListingActivity::class.java)
            intent.putExtra("classId", vm.id ?: -1)
            intent.putExtra("courseName", vm.courseName)
            intent.putExtra("className", vm.className)
            activity.startActivity(intent)
        }
    }

    private fun openDiscussions(activity: ClassGroupDetailsActivity, view: View) {
        val vm = view.tag as CourseDetailsVM
        val intent = Intent(activity, CourseRedirectionActivity::class.java)
        intent.putExtra("classId", vm.id ?: -1)
        intent.putExtra("courseName", vm.courseName)
        intent.putExtra("className", vm.className)
        intent.putExtra("screenType", "Discussions")
        activity.startActivity(intent)
    }

    /**
     * Only forwards the observed value to bindCourse, so a null emission leaves the screen
     * unchanged.
     */
    private fun onCourseChanged(activity: ClassGroupDetailsActivity, vm: CourseDetailsVM?) {
        activity.bindCourse(vm)
    }
}
