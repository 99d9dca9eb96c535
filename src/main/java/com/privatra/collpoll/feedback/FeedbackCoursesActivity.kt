/*
 * Lists the courses of one feedback session and lets the student submit the whole session once
 * every course is complete. onCreate reads the launching extras, then subscribes to
 * FeedbackCoursesViewModel's LiveData for courses, error and info messages and the submitted flag.
 * Each load goes through the view model with filterId, and the result comes back through the
 * courses observer, which rebuilds the list, updates the submit button and stops the spinner. When
 * a screen started with request code 125 returns RESULT_OK, the list reloads, and going back hands
 * RESULT_OK to a caller that started this screen for a result.
 */
package com.privatra.collpoll.feedback

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.ActivityFeedbackCoursesBinding
import com.privatra.collpoll.feedback.adapter.FeedbackCoursesRecyclerAdapter
import com.privatra.collpoll.feedback.dto.FeedbackCourse
import com.privatra.collpoll.feedback.viewmodel.FeedbackCoursesViewModel
import com.privatra.collpoll.util.AlertUtil
import com.google.android.material.snackbar.Snackbar

class FeedbackCoursesActivity : AbstractActivity() {

    private lateinit var binding: ActivityFeedbackCoursesBinding
    private var viewModel: FeedbackCoursesViewModel? = null
    private var adapter: FeedbackCoursesRecyclerAdapter? = null
    private var filterName: String? = null
    /**
     * Stays -1 when the Intent carries no filterId, and is passed unchanged to every view model
     * load and to the adapter.
     */
    private var filterId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityFeedbackCoursesBinding>(this, R.layout.activity_feedback_courses)
        viewModel = ViewModelProvider(this).get(FeedbackCoursesViewModel::class.java)

        if (intent.extras != null) {
            if (intent.hasExtra("filterId")) {
                filterId = intent.getIntExtra("filterId", -1)
            }
            if (intent.hasExtra("filterName")) {
                filterName = intent.getStringExtra("filterName")
            }
            if (intent.hasExtra("selectedTimeStamp")) {
                // Handed to the view model here, before the first load, because that load is only
                // posted below.
                viewModel?.sessionEndTime = intent.getStringExtra("selectedTimeStamp")
            }
        }
        setupActionBar()
        binding.feedbackCoursesSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        // Posting defers the first load until the layout is attached, so the refresh spinner set
        // by loadCoursesWithProgress can appear.
        binding.feedbackCoursesSwipeRefreshLayout.post { loadCoursesWithProgress() }
        binding.feedbackCoursesSwipeRefreshLayout.setOnRefreshListener { refreshCourses() }
        // Observers are bound to this activity's lifecycle, so they only fire while it is started
        // and get the latest value when it becomes active.
        viewModel?.feedbackCourses?.observe(this, { courses -> onCoursesLoaded(courses) })
        binding.submitTextView.setOnClickListener { view -> onSubmitClicked(view) }
        viewModel?.errorMessage?.observe(this, { message -> onErrorMessage(message) })
        viewModel?.infoMessage?.observe(this, { message -> onInfoMessage(message) })
        viewModel?.sessionSubmitted?.observe(this, {submitted -> onSessionSubmitted(submitted)})
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A fresh adapter is built on every load and replaces the previous one; it receives the view
     * model so its rows can work with it directly.
     */
    private fun setupCoursesRecyclerView(courses: ArrayList<FeedbackCourse>) {
        viewModel?.let {
            adapter = FeedbackCoursesRecyclerAdapter(this, filterId, courses, it)
            binding.coursesRecyclerView.adapter = adapter
            binding.coursesRecyclerView.layoutManager = LinearLayoutManager(this)
        }
    }

    /**
     * Once the session is submitted the button is gone; before that it is shown but enabled only
     * when every course is complete.
     */
    private fun updateSubmitButton() {
        if (!viewModel?.isSessionSubmitted()!!) {
            binding.submitTextView.visibility = View.VISIBLE
            binding.submitTextView.isEnabled = viewModel?.isAllCourseCompleted()!!
        } else {
            binding.submitTextView.visibility = View.GONE
        }
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = filterName ?: "Courses"
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
        }
    }

    private fun showSnackbar(content: String, color: Int) {
        Snackbar.make(findViewById(android.R.id.content), content, Snackbar.LENGTH_LONG)
            .setBackgroundTint(color)
            .show()
    }

    private fun showRefreshing() {
        binding.feedbackCoursesSwipeRefreshLayout.also {
            if (!it.isRefreshing) {
                it.isRefreshing = true
            }
        }
    }

    private fun hideRefreshing() {
        binding.feedbackCoursesSwipeRefreshLayout.also {
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }
    }

    /**
     * Used for the first load only; pull-to-refresh already shows its own spinner, which is why
     * refreshCourses skips showRefreshing.
     */
    private fun loadCoursesWithProgress() {
        showRefreshing()
        viewModel?.getFeedbackCourses(filterId)
    }

    private fun refreshCourses() {
        viewModel?.getFeedbackCourses(filterId)
    }

    /**
     * Null and empty lists both show the error container, and in every case the submit button is
     * recomputed and the spinner stopped.
     */
    private fun onCoursesLoaded(courses: ArrayList<FeedbackCourse>?) {
        if (courses == null || courses.isEmpty()) {
            // Nothing to show: display the error container
            binding.errorContainer.visibility = View.VISIBLE
            binding.coursesRecyclerView.visibility = View.GONE
        } else {
            binding.errorContainer.visibility = View.GONE
            binding.coursesRecyclerView.visibility = View.VISIBLE
            setupCoursesRecyclerView(courses)
        }
        updateSubmitButton()
        hideRefreshing()
    }

    /**
     * Completion is checked again on click; an incomplete session gets a default-coloured snackbar
     * instead of a submit.
     */
    private fun onSubmitClicked(view: View) {
        if (viewModel?.isAllCourseCompleted()!!) {
            viewModel?.submitFeedback(filterId)
        } else {
            Snackbar.make(
                findViewById(android.R.id.content),
                "Please complete all course feedbacks before submitting",
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Null or empty messages are ignored, so an empty value in the LiveData shows nothing.
     */
    private fun onErrorMessage(message: String?) {
        if (!message.isNullOrEmpty())
            showSnackbar(message, resources.getColor(R.color.primary_color))
    }

    private fun onInfoMessage(message: String?) {
        if (!message.isNullOrEmpty())
            showSnackbar(message, resources.getColor(R.color.material_green))
    }

    /**
     * Only an explicit true shows the dialog; false or null does nothing.
     */
    private fun onSessionSubmitted(submitted: Boolean?) {
        if(submitted == true){
            AlertUtil.getAlertDialog(this, null, "Session submitted successfully", getString(R.string.action_ok))
                .setPositiveButton(R.string.action_ok) { di, i ->
                    onSubmitDialogOk(di, i)
                }
                .show()
        }
    }

    /**
     * Pressing OK leaves through onBackPressed, so a caller waiting for a result still gets
     * RESULT_OK.
     */
    private fun onSubmitDialogOk(di: DialogInterface, i: Int) {
        this.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads with the spinner showing; if the returned Intent holds isSubmitted set to true,
        // the message goes through the view model's infoMessage so it shows as the usual green
        // snackbar.
        if(requestCode == Constants.REQUEST_CODE_FEEDBACK_TEMPLATE_ACTIVITY && resultCode == Activity.RESULT_OK){
            showRefreshing()
            viewModel?.getFeedbackCourses(filterId)
            if(data != null && data.hasExtra("isSubmitted") && data.getBooleanExtra("isSubmitted", false))
                viewModel?.infoMessage?.value = "Feedback submitted successfully"
        }
    }

    override fun onBackPressed() {
        val callingActivity: ComponentName? = this.callingActivity
        // callingActivity is non-null only when this screen was started for a result; then
        // RESULT_OK is set before finishing so the caller can react, otherwise the default back
        // handling runs.
        if(callingActivity != null){
            val intent: Intent = Intent().setComponent(callingActivity)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        else{
            super.onBackPressed()
        }
    }
}
