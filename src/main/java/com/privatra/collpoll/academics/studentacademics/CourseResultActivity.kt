/*
 * Shows one course's result, passed in through the launching intent, and then loads and lists that
 * course's per-test marks. onCreate reads the serialized course result and fills the summary
 * section at once through displayCourseResult. It then asks the view model for test results, both
 * on the first tick after layout and on every pull-to-refresh. Four LiveData streams from the view
 * model drive the rest. A result list is rendered by displayTestResults, while error, empty and
 * no-network signals hide the test section, and each of them stops the refresh spinner.
 */
package com.privatra.collpoll.academics.studentacademics

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.academics.studentacademics.dto.CourseResultV2
import com.privatra.collpoll.academics.studentacademics.dto.TestResultVM
import com.privatra.collpoll.academics.studentacademics.viewmodel.TestResultViewModel
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.ActivityCourseResultBinding
import com.privatra.collpoll.databinding.LayoutTestResultBinding
import java.util.Locale

class CourseResultActivity : AbstractActivity() {
    private lateinit var binding: ActivityCourseResultBinding
    /**
     * Set once in onCreate from the intent extra; its termCourseId keys every test-result request
     * made by this screen.
     */
    private var courseResult: CourseResultV2? = null
    private var testViewModel: TestResultViewModel? = null

    /**
     * Both spinner helpers change the state only when it differs, so calls from several observers
     * in a row have no further effect.
     */
    private fun hideSwipeRefresh() {
        if (binding.courseResultSwipeRefreshLayout.isRefreshing) {
            binding.courseResultSwipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_result)
        // Scoped to this activity through ViewModelProvider, so the same instance and its LiveData
        // outlive configuration changes.
        testViewModel = ViewModelProvider(this).get(TestResultViewModel::class.java)
        val toolbar = supportActionBar
        toolbar?.let {
            toolbar.setDisplayHomeAsUpEnabled(true)
            toolbar.setHomeButtonEnabled(true)
            toolbar.setDisplayShowTitleEnabled(true)
            toolbar.setTitle(R.string.title_bifurcation_activity)
        }
        intent?.let {
            // Read under the key "courseResult"; both the summary section and the refresh requests
            // depend on this value.
            courseResult = it.getSerializableExtra("courseResult") as CourseResultV2
        }
        // The summary needs only the intent data, so it is drawn before any network call.
        displayCourseResult(courseResult)
        binding.courseResultSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light)
        // Refresh reuses the initial request, and results come back through the observers below
        // rather than as a return value.
        binding.courseResultSwipeRefreshLayout.setOnRefreshListener {
            testViewModel?.getTestResults(this, courseResult?.termCourseId)
        }
        // Initial load, started once the layout has been laid out
        binding.courseResultSwipeRefreshLayout.post {
            // Setting isRefreshing directly does not fire the refresh listener, so the initial
            // load must call getTestResults itself after showing the spinner.
            showSwipeRefresh()
            testViewModel?.getTestResults(this, courseResult?.termCourseId)
        }
        // Null emissions are ignored. A non-null but empty list is still passed on, and
        // displayTestResults then hides the test section.
        testViewModel?.testResults?.observe(this, {
            if (it != null) {
                displayTestResults(it)
                hideSwipeRefresh()
            }
        })
        // The error, empty and no-network observers share one handling: only a true value acts,
        // while false or null leave the screen unchanged.
        testViewModel?.isError?.observe(this, {
            if (it != null && it) {
                hideSwipeRefresh()
                binding.testResultLinearLayout.visibility = View.GONE
            }
        })
        testViewModel?.isEmpty?.observe(this, {
            if (it != null && it) {
                hideSwipeRefresh()
                binding.testResultLinearLayout.visibility = View.GONE
            }
        })
        testViewModel?.isNoNetwork?.observe(this, {
            if (it != null && it) {
                hideSwipeRefresh()
                binding.testResultLinearLayout.visibility = View.GONE
            }
        })
    }

    private fun displayCourseResult(courseResult: CourseResultV2?) {
        // A null result hides the whole summary container instead of showing blank fields.
        if (courseResult != null) {
            binding.nonPrimaryResultsLinearLayout.visibility = View.VISIBLE
            // Builds the title as HTML, with the course name in dark grey and the code in lighter
            // grey inside parentheses.
            var courseName = String.format(Locale.getDefault(), "<font color='#222222'>%s</font>", courseResult.courseName)
            courseName += String.format(Locale.getDefault(), "<font color='#777777'> (%s)</font>", courseResult.courseCode)
            binding.courseNameTextView.text = Html.fromHtml(courseName)
            // A re-exam grade takes precedence. For example, grade "F" with re-exam grade "B"
            // shows "B", and if both are null or empty the grade is null.
            val grade: CharSequence? = when {
                !courseResult.reExamGrade.isNullOrEmpty() -> {
                    courseResult.reExamGrade
                }
                !courseResult.grade.isNullOrEmpty() -> {
                    courseResult.grade
                }
                else -> {
                    null
                }
            }
            // Credits count only when positive, so null or 0.0 is treated as absent.
            val credit: CharSequence? = if (courseResult.courseCredits != null && courseResult.courseCredits!! > 0.0) {
                Utils.removeTrailingZero(courseResult.courseCredits)
            } else {
                null
            }
            binding.courseCreditsTextView.visibility = View.VISIBLE
            // Red is used if either the regular or the re-exam failure flag is true. A null flag
            // counts as not failed, which gives green.
            val textColor: String = if ((courseResult.hasFailed == true || courseResult.hasFailedForReExam == true)) {
                "#FF0000"
            } else {
                "#19b939"
            }
            when {
                // With both a grade and a credit, the combined line reads "grade (credit)", with
                // the grade in the pass or fail colour and the credit in dark grey.
                !grade.isNullOrEmpty() && credit != null -> {
                    binding.courseCreditsTextView.text = Html.fromHtml(String.format(Locale.getDefault(), "<font color='%s'>%s</font><font color='#222222'> (%s)</font>", textColor, grade, credit))
                    binding.creditTypeTextView.text = credit
                    binding.gradeTextView.text = grade
                    binding.gradeTextView.setTextColor(Color.parseColor(textColor))
                }
                // Reached with a grade but no credit, since the case above already took every
                // non-null credit that has a grade.
                !grade.isNullOrEmpty() -> {
                    if (!credit.isNullOrEmpty()) {
                        binding.courseCreditsTextView.text = Html.fromHtml(String.format(Locale.getDefault(), "<font color='%s'>%s</font><font color='#222222'> (%s)</font>", textColor, grade, credit))
                        binding.creditTypeTextView.text = grade
                    } else {
                        // The grade appears alone in its pass or fail colour, and the credit type
                        // falls back to "-".
                        binding.courseCreditsTextView.text = Html.fromHtml(String.format(Locale.getDefault(), "<font color='%s'>%s</font>", textColor, grade))
                        binding.creditTypeTextView.text = "-"
                    }
                    binding.gradeTextView.setTextColor(Color.parseColor(textColor))
                    binding.gradeTextView.text = grade
                }
                else -> {
                    // With no grade, the credit type is set only when credits are positive,
                    // otherwise it keeps its layout text. The combined credits line is not touched
                    // here.
                    if (!credit.isNullOrEmpty()) {
                        binding.creditTypeTextView.text = credit
                    }
                    // A missing grade shows "-" in neutral dark grey, not the pass or fail colour.
                    binding.gradeTextView.setTextColor(Color.parseColor("#222222"))
                    binding.gradeTextView.text = "-"
                }
            }
            // A null or empty course type is shown as "NA".
            if (!courseResult.courseType.isNullOrEmpty()) {
                binding.enrollmentTypeTextView.text = courseResult.courseType
            } else {
                binding.enrollmentTypeTextView.text = "NA"
            }
            when {
                // Marks show when either value is positive, and re-exam marks win when positive.
                // For example, marks 42 with re-exam 0 shows 42, with re-exam 55 it shows 55, and
                // both 0 gives "-".
                courseResult.marks != null && courseResult.marks!! > 0.0 || courseResult.reExamMarks != null && courseResult.reExamMarks!! > 0.0 -> if (courseResult.reExamMarks != null && courseResult.reExamMarks!! > 0.0) {
                    binding.marksTextView.text = Utils.removeTrailingZero(courseResult.reExamMarks)
                } else {
                    binding.marksTextView.text = Utils.removeTrailingZero(courseResult.marks)
                }
                else -> {
                    binding.marksTextView.text = "-"
                }
            }
        } else {
            binding.nonPrimaryResultsLinearLayout.visibility = View.GONE
        }
    }

    private fun displayTestResults(testResults: List<TestResultVM>?) {
        if (testResults != null && testResults.isNotEmpty()) {
            binding.testResultLinearLayout.visibility = View.VISIBLE
            // Old rows are cleared first so that each refresh rebuilds the list instead of adding
            // duplicate rows.
            binding.testDetailsLinearLayout.removeAllViews()
            for (testResult in testResults) {
                val testResultBinding = LayoutTestResultBinding.inflate(LayoutInflater.from(this), null, true)
                testResultBinding.testNameTextView.text = testResult.typeName
                // With a positive maximum the score reads "marks / max", so marks 18 and maximum
                // 20 give "18 / 20". Otherwise the bare marks show, and missing marks always give
                // "-".
                if (testResult.maximumMarks != null && testResult.maximumMarks!! > 0.0) {
                    if (testResult.marks != null) {
                        testResultBinding.testScoreTextView.text = String.format(Locale.getDefault(), "%s / %s", Utils.removeTrailingZero(testResult.marks), Utils.removeTrailingZero(testResult.maximumMarks))
                    } else {
                        testResultBinding.testScoreTextView.text = "-"
                    }
                } else {
                    if (testResult.marks != null) {
                        testResultBinding.testScoreTextView.text = Utils.removeTrailingZero(testResult.marks)
                    } else {
                        testResultBinding.testScoreTextView.text = "-"
                    }
                }
                if (testResult.type.isNullOrEmpty()) {
                    testResultBinding.testTypeTextView.visibility = View.GONE
                } else {
                    // Underscores become spaces, so "MID_TERM" displays as "MID TERM"; a null or
                    // empty type hides this view.
                    testResultBinding.testTypeTextView.text = testResult.type!!.replace("_", " ")
                    testResultBinding.testTypeTextView.visibility = View.VISIBLE
                }
                binding.testDetailsLinearLayout.addView(testResultBinding.root)
            }
        } else {
            binding.testResultLinearLayout.visibility = View.GONE
        }
    }

    private fun showSwipeRefresh() {
        if (!binding.courseResultSwipeRefreshLayout.isRefreshing) {
            binding.courseResultSwipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * The home arrow goes through back navigation. The method returns false for every item,
     * including home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return false
    }
}
