/*
 * Shows one quiz's details and lets the user start it. The quiz is picked by the "quizId" intent
 * extra. onCreate sets up the swipe-refresh layout and observes the view model's LiveData. Loaded
 * details fill the views. The error and no-internet panels replace the content only when nothing
 * has loaded yet, and an API message appears as a dialog while the screen is resumed. The action
 * switcher shows either a countdown to the start time or the start button. Tapping start sends a
 * start time, and a true isStartMarked opens the attempt screen with request 121.
 */
package com.privatra.collpoll.classroom.timedquiz

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.timedquiz.dto.QuizDetailsVM
import com.privatra.collpoll.classroom.timedquiz.viewmodel.TimedQuizDetailsViewModel
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.ActivityTimedQuizDetailBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.util.AlertUtil

class TimedQuizDetailActivity : AbstractActivity() {
    /**
     * Stays -1 when the intent has no extras. After updateQuizId, the view model's quizId must
     * exceed -1, or no loading, refresh or observers are set up.
     */
    var quizId: Int = -1

    /**
     * Kept so that updateViews can cancel a running countdown before it starts a new one on each
     * reload.
     */
    private var countDownTimer: CountDownTimer? = null

    lateinit var viewModel: TimedQuizDetailsViewModel
    lateinit var binding: ActivityTimedQuizDetailBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timed_quiz_detail)
        viewModel = ViewModelProvider(this).get(TimedQuizDetailsViewModel::class.java)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_access_time_white_24dp)
        binding.timeToStartTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = "Quiz Details"
        }
        intent?.let {
            if (it.extras != null) quizId = it.getIntExtra("quizId", -1)
        }
        viewModel.updateQuizId(quizId)
        if (viewModel.quizId > -1) {
            // Posting runs the first load after the layout is attached, so the refresh spinner can
            // be shown.
            binding.parentSwipeRefreshLayout.post { fetchQuizDetailsOnPost() }
            binding.parentSwipeRefreshLayout.setOnRefreshListener { onSwipeRefresh() }
            binding.parentSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_blue_light)

            // These observers are registered only for a valid id, with this activity as the
            // lifecycle owner.
            viewModel.selectedQuiz.observe(this, Observer { vm -> onQuizDetailsLoaded(vm) })
            binding.startQuizTextView.setOnClickListener { onStartQuizClicked(it) }
            viewModel.isStartMarked.observe(this, Observer { it -> openQuizAttempt(it) })

            viewModel.isError.observe(this, Observer { it -> showErrorState(it) })
            viewModel.isNoInternet.observe(this, Observer { it -> showNoInternetState(it) })
            viewModel.apiErrorMessage.observe(this, Observer { it -> showApiErrorMessage(it) })

        }
    }

    private fun onStartQuizClicked(view: View) {
        viewModel.sendStartTime()
    }

    /**
     * Counts down timeToStart ms in one-second ticks and writes the view model's formatted text on
     * each tick. When it finishes, it flips the switcher to its next child.
     */
    private fun setupTimer(timeToStart: Long) {
        countDownTimer = object : CountDownTimer(timeToStart, 1000) {
            override fun onFinish() {
                binding.actionViewSwitcher.showNext()
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.timeToStartTextView.text = viewModel.getTimerContent(millisUntilFinished)
            }
        }.start()
    }

    /**
     * Only a true value launches the attempt screen. The extras carry the same id and the view
     * model's title.
     */
    private fun openQuizAttempt(it: Boolean) {
        if (it) {
            val intent = Intent(this, TimedQuizAttemptActivity::class.java).apply {
                putExtra("quizId", quizId)
                putExtra("title", viewModel.getTitle())
            }
            startActivityForResult(intent, Constants.REQUEST_CODE_TIMED_QUIZ_ACTIVITY)
        }
    }

    private fun fetchQuizDetailsOnPost() {
        binding.isLoading = true
        binding.parentSwipeRefreshLayout.isRefreshing = true
        viewModel.getQuizDetails(this)
    }

    /**
     * The full loading overlay shows only if no quiz has loaded yet. Otherwise the old details
     * stay visible under the spinner.
     */
    private fun onSwipeRefresh() {
        binding.isLoading = (viewModel.selectedQuiz.value == null)
        viewModel.getQuizDetails(this)
    }

    /**
     * Clears both loading indicators, then fills the views from the view model's fields.
     */
    private fun onQuizDetailsLoaded(vm: QuizDetailsVM?) {
        binding.isLoading = false
        binding.parentSwipeRefreshLayout.isRefreshing = false
        binding.contentRelativeLayout.visibility = View.VISIBLE
        updateViews()
    }

    /**
     * The error panel replaces the content only on the first load. Once details exist, a failed
     * refresh just stops the spinner. The error and no-internet panels are never both visible.
     */
    private fun showErrorState(it: Boolean?) {
        binding.parentSwipeRefreshLayout.isRefreshing = false
        if (viewModel.selectedQuiz.value == null) {
            binding.isLoading = true
            binding.progressLayout.noInternetLinearLayout.visibility = View.GONE
            binding.progressLayout.errorLinearLayout.visibility = View.VISIBLE
        }
    }

    private fun showNoInternetState(it: Boolean?) {
        binding.parentSwipeRefreshLayout.isRefreshing = false
        if (viewModel.selectedQuiz.value == null) {
            binding.isLoading = true
            binding.progressLayout.errorLinearLayout.visibility = View.GONE
            binding.progressLayout.noInternetLinearLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a dialog only for a non-empty message while the activity is between onResume and
     * onPause.
     */
    private fun showApiErrorMessage(it: String?) {
        if (!it.isNullOrEmpty() && isActivityAlive) {
            AlertUtil.getAlertDialog(this, null, it, getString(android.R.string.ok)).show()
        }
    }

    /**
     * The sign of timeElapsed chooses the action. A positive value is ms left before the start, so
     * the timer panel shows and the countdown restarts. Zero shows the start button, and a
     * negative value hides the switcher. For example, 90000 counts down from 90 s, and a refresh
     * that returns 60000 cancels that timer and counts down from 60 s.
     */
    private fun updateViews() {
        binding.actionViewSwitcher.visibility = View.VISIBLE
        binding.titleTextView.text = viewModel.getTitle()
        binding.instructionsTextView.text = viewModel.getInstructionText()
        val timeElapsed = viewModel.getTimeElapsed()
        countDownTimer?.cancel()
        if (timeElapsed > 0) {
            // The start button may still be showing from an earlier load, so the switcher flips
            // back to the timer.
            if (binding.actionViewSwitcher.currentView.id == R.id.startQuizTextView) {
                binding.actionViewSwitcher.showPrevious()
            }
            countDownTimer?.cancel()

            setupTimer(timeElapsed)
        } else if (timeElapsed == 0L) {
            if (binding.actionViewSwitcher.currentView.id != R.id.startQuizTextView) {
                binding.actionViewSwitcher.showNext()
            }
        } else {
            binding.actionViewSwitcher.visibility = View.GONE
        }
    }

    /**
     * 121 matches the request code in openQuizAttempt. If this screen was started for a result, it
     * finishes with RESULT_OK. Otherwise it opens HomeActivity with a flag to switch to the
     * classroom fragment, and SINGLE_TOP reuses an instance already on top.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE_TIMED_QUIZ_ACTIVITY) {
            if (callingActivity != null) {
                setResult(Activity.RESULT_OK, Intent().setComponent(callingActivity))
                finish()
            } else {
                val intentHome = Intent(this, HomeActivity::class.java)
                intentHome.putExtra("switchToClassroomFragment", true)
                intentHome.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intentHome)
            }
        }
    }

    /**
     * Both back and the up button report RESULT_OK to a caller that started this screen for a
     * result.
     */
    override fun onBackPressed() {
        if (callingActivity != null) {
            setResult(Activity.RESULT_OK, Intent().setComponent(callingActivity))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * isActivityAlive decides whether showApiErrorMessage may show its dialog.
     */
    override fun onResume() {
        super.onResume()
        isActivityAlive = true
    }

    override fun onPause() {
        super.onPause()
        isActivityAlive = false
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }


}
