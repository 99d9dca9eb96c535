/*
 * Runs a timed quiz attempt. It reads a quiz id and title from the launching intent, asks the view
 * model for the quiz details and the saved response, and redraws the screen from observed live
 * data. When details with questions arrive, it starts a countdown from the view model's time
 * value, builds one pager page per question and shows the info menu item. Every way to finish goes
 * through viewModel.submitQuiz: timer expiry, the summary dialog, or the back-press warning. The
 * submitted and API-error observers then either close the screen through initiateCallback or open
 * the quiz detail screen. isActivityAlive, which onPause and onResume toggle, decides whether
 * dialogs are shown or the follow-up step runs at once.
 */
package com.privatra.collpoll.classroom.timedquiz

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity
import com.privatra.collpoll.classroom.timedquiz.adapter.QuizEntryRecyclerAdapter
import com.privatra.collpoll.classroom.timedquiz.adapter.TimedQuizPagerAdapter
import com.privatra.collpoll.classroom.timedquiz.dto.QuizDetailsVM
import com.privatra.collpoll.classroom.timedquiz.viewmodel.TimedQuizAttemptViewModel
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.ActivityTimedQuizAttemptBinding
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.dto.ApiError

class TimedQuizAttemptActivity : AbstractActivity(), QuizSummaryDialog.OnPopupInteractionListener, QuizEntryRecyclerAdapter.OnOptionSelectionListener {
    private var timer: CountDownTimer? = null
    /**
     * A value of -1 means the intent carried no id. onCreate then skips loading and registers no
     * observers, so the screen keeps its initial layout.
     */
    var quizId = -1
    var title: String? = null
    lateinit var viewModel: TimedQuizAttemptViewModel
    private var pagerAdapter: TimedQuizPagerAdapter? = null
    lateinit var binding: ActivityTimedQuizAttemptBinding
    /**
     * This dialog is shown only on the submit() path. initiateCallback dismisses it, and so does a
     * submission result that is false or null.
     */
    var dialog: ProgressDialog? = null
    /**
     * Assigned in onCreateOptionsMenu and kept hidden until startQuizSetup. If details arrive
     * before the menu exists, the null check in startQuizSetup leaves the item hidden.
     */
    private var infoMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(TimedQuizAttemptViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timed_quiz_attempt)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_access_time_black_24dp)
        binding.timerTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        dialog = ProgressDialog(this)
        dialog!!.isIndeterminate = true
        dialog!!.setCancelable(false)
        dialog!!.setMessage("Time is up, submitting quiz. Please wait...")
        if (intent != null && intent.extras != null) {
            quizId = intent.getIntExtra("quizId", -1)
            title = intent.getStringExtra("title")
        }
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(true)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.title = title
        }
        // The check below reads the id back from the view model rather than from the quizId field.
        viewModel.updateQuizId(quizId)
        if (viewModel.quizId > -1) {
            // Posting the first load to the layout's queue delays it until the view is attached,
            // so the refreshing indicator can be shown.
            binding.parentSwipeRefreshLayout.post { loadQuizOnStart(this) }
            binding.parentSwipeRefreshLayout.setOnRefreshListener { reloadQuiz(this) }
            binding.parentSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light)
            viewModel.selectedQuiz.observe(this, { quizDetailsVM -> handleQuizDetails(this, quizDetailsVM) })
            viewModel.isError.observe(this, { isError -> showErrorState(this, isError) })
            viewModel.isNoInternet.observe(this, { isNoInternet -> showNoInternetState(this, isNoInternet) })
            viewModel.isQuizSubmitted.observe(this, { isSubmitted -> handleQuizSubmitted(this, isSubmitted) })
            viewModel.apiErrorMessage.observe(this, { apiError -> handleApiError(this, apiError) })
            binding.timedQuizViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float,
                                            positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {}
                override fun onPageScrollStateChanged(state: Int) {
                    // Pull-to-refresh is turned off while the pager is dragging or settling, so a
                    // sideways swipe with some vertical motion does not start a reload. It is
                    // turned back on only at SCROLL_STATE_IDLE.
                    binding.parentSwipeRefreshLayout.isEnabled = state == ViewPager.SCROLL_STATE_IDLE
                }
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_activity_timed_quiz_attempt, menu)
        infoMenuItem = menu.findItem(R.id.action_info)
        infoMenuItem!!.isVisible = false
        // The listener returns showInfoSheet's result, so a click counts as handled only when quiz
        // details are loaded.
        infoMenuItem!!.setOnMenuItemClickListener { item -> showInfoSheet() }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up arrow goes through onBackPressed, so it shows the same submit warning as the
            // back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showSummaryDialog() {
        val quizDetailsVM = viewModel.selectedQuiz.value as QuizDetailsVM?
        if (quizDetailsVM != null) {
            val totalQuestionsCount = quizDetailsVM.questions.size
            // The attempted count is the number of entries in the view model's selections. For
            // example, 3 selections in a 10-question quiz open the dialog with (3, 10).
            val attemptedQuestionsCount = viewModel.selections.size
            QuizSummaryDialog.newInstance(attemptedQuestionsCount, totalQuestionsCount).show(supportFragmentManager, QuizSummaryDialog::class.simpleName)
        }
    }

    private fun showInfoSheet(): Boolean {
        val quizDetailsVM = viewModel.selectedQuiz.value as QuizDetailsVM?
        if (quizDetailsVM != null) {
            val bottomSheetFragment = BottomSheetFragment.newInstance(quizDetailsVM.title, quizDetailsVM.description, quizDetailsVM.quizMediaLocation)
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
            return true
        }
        return false
    }

    private fun openQuizDetail() {
        val intent = Intent(this, QuizDetailActivity::class.java)
        intent.putExtra("quizId", viewModel.quizId)
        startActivityForResult(intent, Constants.REQUEST_CODE_QUIZ_DETAIL_ACTIVITY)
    }

    /**
     * Called from the summary dialog. Unlike submit(), this path shows no progress dialog.
     */
    override fun onSubmit() {
        viewModel.submitQuiz()
    }

    // Counts down the remaining time and submits the quiz once it has run out.
    private fun updateTimer(timeElapsed: Long) {
        // startQuizSetup runs on every selectedQuiz emission, including pull-to-refresh reloads.
        // Cancelling the old timer keeps two countdowns from each submitting the quiz.
        if (timer != null) {
            timer!!.cancel()
        }
        // At 1000 ms or less no timer is created: red 00:00 is shown and the quiz is submitted at
        // once. With 61500 ms, a timer ticks once per second until it reaches onFinish.
        if (timeElapsed > 1000) {
            timer = object : CountDownTimer(timeElapsed, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the part-second. For example, 61500 ms becomes 61 and
                    // 1999 ms becomes 1.
                    binding.timerTextView.text = viewModel.getTimerContent(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    binding.timerTextView.text = HtmlCompat.fromHtml("<font color=#FF0000>00:00</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    submit()
                }
            }.start()
        } else {
            binding.timerTextView.text = HtmlCompat.fromHtml("<font color=#FF0000>00:00</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            submit()
        }
    }

    fun submit() {
        // The progress dialog appears only while the screen is resumed. Submission is requested
        // either way.
        if (isActivityAlive) {
            if (dialog != null) {
                dialog!!.show()
            }
        }
        viewModel.submitQuiz()
    }

    override fun onPause() {
        super.onPause()
        // While not resumed, submit() skips the progress dialog and handleApiError skips its
        // alerts, running its follow-up directly instead.
        isActivityAlive = false
    }

    override fun onResume() {
        super.onResume()
        isActivityAlive = true
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    /**
     * Order matters here. The attempted counter is refreshed first. The data set is refreshed only
     * once a pager adapter exists. Then the pager moves to the next question.
     */
    override fun onSelected(questionId: Int?, current: Int?, previous: Int?) {
        updateAttemptedCount()
        if (pagerAdapter != null) {
            viewModel.refreshDataSet(questionId, current, previous)
        }
        val currentItem = binding.timedQuizViewPager.currentItem
        val count = binding.questionsTabLayout.tabCount
        // Tab count equals question count because the tabs come from the pager. For example, with
        // 5 tabs, index 3 moves to index 4, and index 4 stays put.
        if (currentItem + 1 < count) binding.timedQuizViewPager.currentItem = currentItem + 1
    }

    private fun loadQuizOnStart(timedQuizAttemptActivity: TimedQuizAttemptActivity) {
        timedQuizAttemptActivity.binding.isLoading = true
        timedQuizAttemptActivity.binding.parentSwipeRefreshLayout.isRefreshing = true
        // Both requests take the activity; their results come back through the observers
        // registered in onCreate.
        timedQuizAttemptActivity.viewModel.getQuizDetails(timedQuizAttemptActivity)
        timedQuizAttemptActivity.viewModel.getQuizResponse(timedQuizAttemptActivity)
    }

    fun initiateCallback() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        // callingActivity is non-null only when this screen was started for a result, which then
        // receives RESULT_OK. Otherwise super.onBackPressed closes the screen without the submit
        // warning that the override shows.
        if (callingActivity != null) {
            setResult(RESULT_OK, Intent().setComponent(callingActivity))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 99 is the one openQuizDetail uses. When the detail screen returns OK, this
        // screen closes too.
        if (resultCode == RESULT_OK && requestCode == Constants.REQUEST_CODE_QUIZ_DETAIL_ACTIVITY) {
            initiateCallback()
        }
    }

    private fun updateAttemptedCount() {
        binding.attemptedCountTextView.text = viewModel.getCountString()
    }

    private fun reloadQuiz(timedQuizAttemptActivity: TimedQuizAttemptActivity) {
        // The full loading state is used only when no quiz is loaded yet. A refresh of a visible
        // quiz keeps its content on screen.
        timedQuizAttemptActivity.binding.isLoading = timedQuizAttemptActivity.viewModel.selectedQuiz.value == null
        timedQuizAttemptActivity.viewModel.getQuizDetails(timedQuizAttemptActivity)
        timedQuizAttemptActivity.viewModel.getQuizResponse(timedQuizAttemptActivity)
    }

    override fun onBackPressed() {
        // Once a quiz is loaded, back never leaves directly. Submit sends the request, whose
        // outcome arrives through isQuizSubmitted; Cancel stays on the quiz.
        if (viewModel.selectedQuiz.value != null) {
            AlertUtil.getAlertDialog(this, null, getString(R.string.timed_quiz_warning), getString(android.R.string.ok))
                    .setPositiveButton(R.string.action_submit) { _, _ -> viewModel.submitQuiz() }
                    .setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.cancel() }
                    .show()
        } else {
            initiateCallback()
        }
    }

    private fun handleQuizDetails(timedQuizAttemptActivity: TimedQuizAttemptActivity, quizDetailsVM: QuizDetailsVM?) {
        timedQuizAttemptActivity.binding.parentSwipeRefreshLayout.isRefreshing = false
        // Null details, or details without questions, show the empty layout instead of the quiz.
        if (quizDetailsVM != null && !quizDetailsVM.questions.isNullOrEmpty()) {
            timedQuizAttemptActivity.binding.isLoading = false
            timedQuizAttemptActivity.binding.parentContainer.visibility = View.VISIBLE
            timedQuizAttemptActivity.binding.progressLayout.emptyLinearLayout.visibility = View.GONE
            timedQuizAttemptActivity.startQuizSetup(quizDetailsVM)
        } else {
            timedQuizAttemptActivity.binding.isLoading = true
            timedQuizAttemptActivity.binding.parentContainer.visibility = View.GONE
            timedQuizAttemptActivity.binding.progressLayout.emptyLinearLayout.visibility = View.VISIBLE
        }
        // Any details emission, empty or not, hides the error and no-internet panels.
        timedQuizAttemptActivity.binding.progressLayout.noInternetLinearLayout.visibility = View.GONE
        timedQuizAttemptActivity.binding.progressLayout.errorLinearLayout.visibility = View.GONE
    }

    private fun startQuizSetup(quizDetailsVM: QuizDetailsVM) {
        if (infoMenuItem != null) {
            infoMenuItem!!.isVisible = true
        }
        // The view model's timeElapsed is used as the remaining countdown time in milliseconds.
        updateTimer(viewModel.getTimeElapsed())
        updateAttemptedCount()
        if (!quizDetailsVM.questions.isNullOrEmpty()) {
            // The adapter is rebuilt on each details emission, with one page per question.
            pagerAdapter = TimedQuizPagerAdapter(supportFragmentManager, quizDetailsVM.questions.size, viewModel)
            binding.timedQuizViewPager.adapter = pagerAdapter
            binding.questionsTabLayout.setupWithViewPager(binding.timedQuizViewPager)
        }
        binding.submitContainer.setOnClickListener { view -> showSummaryDialog() }
    }


    private fun showErrorState(timedQuizAttemptActivity: TimedQuizAttemptActivity, isError: Boolean?) {
        timedQuizAttemptActivity.binding.parentSwipeRefreshLayout.isRefreshing = false
        // The error panel replaces the screen only when no quiz is loaded. Otherwise only the
        // refresh indicator stops and the current content stays. The flag isError is not read.
        if (timedQuizAttemptActivity.viewModel.selectedQuiz.value == null) {
            timedQuizAttemptActivity.binding.isLoading = true
            timedQuizAttemptActivity.binding.progressLayout.emptyLinearLayout.visibility = View.GONE
            timedQuizAttemptActivity.binding.progressLayout.noInternetLinearLayout.visibility = View.GONE
            timedQuizAttemptActivity.binding.progressLayout.errorLinearLayout.visibility = View.VISIBLE
        }
    }

    private fun showNoInternetState(timedQuizAttemptActivity: TimedQuizAttemptActivity, isNoInternet: Boolean?) {
        timedQuizAttemptActivity.binding.parentSwipeRefreshLayout.isRefreshing = false
        // Same rule as the error state: the no-internet panel appears only when nothing is loaded
        // yet.
        if (timedQuizAttemptActivity.viewModel.selectedQuiz.value == null) {
            timedQuizAttemptActivity.binding.isLoading = true
            timedQuizAttemptActivity.binding.progressLayout.emptyLinearLayout.visibility = View.GONE
            timedQuizAttemptActivity.binding.progressLayout.noInternetLinearLayout.visibility = View.VISIBLE
            timedQuizAttemptActivity.binding.progressLayout.errorLinearLayout.visibility = View.GONE
        }
    }

    private fun handleQuizSubmitted(timedQuizAttemptActivity: TimedQuizAttemptActivity, isSubmitted: Boolean?) {
        // A false or null result only dismisses the progress dialog, so the user remains on the
        // quiz.
        if (isSubmitted != null && isSubmitted) {
            timedQuizAttemptActivity.initiateCallback()
        } else {
            if (timedQuizAttemptActivity.dialog != null) {
                timedQuizAttemptActivity.dialog!!.dismiss()
            }
        }
    }

    private fun handleApiError(timedQuizAttemptActivity: TimedQuizAttemptActivity, apiError: ApiError?) {
        // An already-submitted error leads to the quiz detail screen. Its OK result then closes
        // this screen through onActivityResult.
        if (apiError != null && apiError.error != null && apiError.error == "QUIZ_SUBMITTED_ALREADY") {
            if (timedQuizAttemptActivity.isActivityAlive) {
                AlertUtil.getAlertDialog(timedQuizAttemptActivity, null, apiError.message, timedQuizAttemptActivity.getString(android.R.string.ok))
                        .setPositiveButton(timedQuizAttemptActivity.getString(android.R.string.ok)) { dialog, which -> openQuizDetail() }
                        .show()
            } else {
                timedQuizAttemptActivity.openQuizDetail()
            }
        } else {
            // Any other error, including a null apiError, ends the attempt through
            // initiateCallback. If the screen is resumed, this happens after the user taps OK.
            if (timedQuizAttemptActivity.isActivityAlive) {
                AlertUtil.getAlertDialog(timedQuizAttemptActivity, null, apiError?.message, timedQuizAttemptActivity.getString(android.R.string.ok))
                        .setPositiveButton(timedQuizAttemptActivity.getString(android.R.string.ok)) { dialog, which -> initiateCallback() }
                        .show()
            } else {
                timedQuizAttemptActivity.initiateCallback()
            }
        }
    }
}
