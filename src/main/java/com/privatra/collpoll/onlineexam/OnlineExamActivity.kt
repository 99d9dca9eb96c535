/*
 * Runs a timed online exam. It reads the exam filter and time zone from the launching intent, asks
 * OnlineExamViewModel for the answer sheet, and builds a question pager with one tab per question
 * once questions arrive. LiveData observers registered in onCreate switch the screen between the
 * exam, empty, error and no-network layouts. Callbacks from question fragments, dialogs and upload
 * screens update the view model first, then refresh the attempted count and the affected tab's
 * color. A CountDownTimer submits the exam when time runs out, and a true submitted flag opens
 * ExamSummaryActivity.
 */
package com.privatra.collpoll.onlineexam

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.views.UploadDialogFragment
import com.privatra.collpoll.databinding.ActivityOnlineExamBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.onlineexam.adapter.ExamEntryRecyclerAdapter
import com.privatra.collpoll.onlineexam.adapter.OnlineExamPagerAdapter
import com.privatra.collpoll.onlineexam.dto.AnswerSheetDTO
import com.privatra.collpoll.onlineexam.fragment.ExamQuestionFragment
import com.privatra.collpoll.onlineexam.viewmodel.OnlineExamViewModel
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.FilePickerActivity
import com.google.android.material.tabs.TabLayout

/**
 * Implements the option-selection, summary-popup, attachment-view and upload listener interfaces,
 * so those components report user actions back to this activity instead of to the view model
 * directly.
 */
@Suppress("unused")
class OnlineExamActivity: AbstractActivity(),
        ExamEntryRecyclerAdapter.OnOptionSelectionListener,
        ExamSummaryDialog.OnPopupInteractionListener, ExamAttachmentView.OnAttachmentViewInteractionListener,
        UploadDialogFragment.OnUploadInteractionListener {

    /**
     * Kept after menu creation so setupExamPager can reveal the info action once a sheet with
     * questions has loaded; it stays hidden until then.
     */
    private var infoMenuItem: MenuItem? = null
    internal lateinit var viewModel: OnlineExamViewModel
    internal lateinit var binding: ActivityOnlineExamBinding
    /**
     * Stays null until a sheet with questions arrives, so fragment lookups made before that find
     * nothing and skip the page refresh.
     */
    private var pagerAdapter: OnlineExamPagerAdapter? = null
    /**
     * Shown only for submits started by submitExam while the activity is alive, and dismissed when
     * the submitted flag comes back false.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Only one countdown should run, so updateTimer cancels the previous timer before it starts a
     * new one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Stays -1, with title and timeZone null, when the intent carries no extras.
     */
    private var filterId = -1
    var title: String? = null
    var timeZone: String? = null

    // Region Lifecycle Changes
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is obtained before binding and observers, because every later step reads
        // from it.
        viewModel = ViewModelProvider(this)[OnlineExamViewModel::class.java]
        binding = DataBindingUtil.setContentView(this,R.layout.activity_online_exam)
        // Indeterminate and not cancelable, so the user cannot dismiss it while the final submit
        // is running.
        progressDialog = ProgressDialog(this).apply {
            isIndeterminate = true
            setCancelable(false)
            setMessage("Time is up, submitting exam. Please wait...")
        }
        intent?.apply {
            if(this.extras != null) {
                filterId = getIntExtra("filterId", -1)
                title = getStringExtra("filterName")
                timeZone = getStringExtra("collegeTimeZone")
            }
        }
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The qualified reference is needed because a bare title inside apply would resolve to
            // the action bar's own title.
            this.title = this@OnlineExamActivity.title
        }
        // Exam info is passed to the view model before the posted loadAnswerSheet requests the
        // sheet.
        viewModel.updateExamInfo(this, filterId, timeZone)
        binding.timedQuizViewPager.addOnPageChangeListener(object
            : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Pull-to-refresh is disabled while the pager is being dragged, so a diagonal
                // swipe between questions is not taken as a refresh; it is re-enabled when
                // scrolling goes idle.
                binding.parentSwipeRefreshLayout.isEnabled = state == ViewPager.SCROLL_STATE_IDLE
            }
            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) { }
            override fun onPageSelected(position: Int) {
                // Hides the keyboard on every page change so a text answer's input does not stay
                // open over the next question.
                hideSoftKeyboard(this@OnlineExamActivity)
            }
        })
        binding.questionsTabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) { }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                if(customView != null) {
                    // The color is looked up for the tab's own index; an empty color name from
                    // the view model falls back to a fixed default color.
                    val pos = tab!!.position
                    val textView: TextView = customView.findViewById(R.id.textView)
                    val colorName = viewModel.getTabTextColor(pos)
                    if(colorName.isNotEmpty()) textView.setTextColor(Color.parseColor(colorName))
                    else textView.setTextColor(Color.parseColor("#555555"))
                }
            }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                if(customView != null) {
                    val pos = binding.timedQuizViewPager.currentItem
                    val textView: TextView = customView.findViewById(R.id.textView)
                    val colorName = viewModel.getTabTextColor(tab?.position ?: pos)
                    if(colorName.isNotEmpty()) textView.setTextColor(Color.parseColor(colorName))
                    else {
                        // When the view model gives no color, the tab for the page now on screen
                        // gets the highlight color.
                        val item = binding.timedQuizViewPager.currentItem
                        if (item == pos) textView.setTextColor(Color.parseColor("#2196F3"))
                        else textView.setTextColor(Color.parseColor("#555555"))
                    }
                }
            }
        })
        // Posting defers the first load until the layout is attached, so the refresh spinner can
        // be shown.
        binding.parentSwipeRefreshLayout.post { loadAnswerSheet() }
        binding.parentSwipeRefreshLayout.setOnRefreshListener { refreshExamData() }
        binding.parentSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        // Observers are registered after the listeners and views are set up, so the first
        // delivered value finds the UI ready.
        viewModel.answerSheet.observe(this){ onAnswerSheetUpdated(it) }
        viewModel.isError.observe(this){ onErrorStateChanged(it) }
        viewModel.isNoNetwork.observe(this){ onNoNetworkStateChanged(it) }
        viewModel.validateAnswer.observe(this){ onValidateAnswerResult(it) }
        viewModel.isExamSubmitted.observe(this){ onExamSubmittedChanged(it) }
        logOnlineExamAnalytics()
    }

    override fun onResume() {
        super.onResume()
        setActivityAlive(true)
    }

    override fun onPause() {
        super.onPause()
        // Revisit marks are persisted whenever the screen leaves the foreground; clearing the
        // alive flag also stops submitExam from showing its dialog.
        viewModel.saveRevisitInfo()
        setActivityAlive(false)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    // endregion

    // region Data binding Events

    private fun onAnswerSheetUpdated(dto: AnswerSheetDTO?) {
        // A sheet with questions shows the exam and rebuilds the pager, which also restarts the
        // timer on every update. A null or empty sheet shows the empty layout. In both cases the
        // error and no-network layouts are hidden and the spinner stops.
        if(dto?.questions?.isNotEmpty() == true) {
            binding.isLoading = false
            binding.parentContainer.visibility = View.VISIBLE
            binding.progressLayout.emptyLinearLayout.visibility = View.GONE
            setupExamPager()
        } else {
            binding.isLoading = true
            binding.parentContainer.visibility = View.GONE
            binding.progressLayout.emptyLinearLayout.visibility = View.VISIBLE
        }
        binding.progressLayout.noInternetLinearLayout.visibility = View.GONE
        binding.progressLayout.errorLinearLayout.visibility = View.GONE
        binding.parentSwipeRefreshLayout.isRefreshing = false
    }

    private fun onErrorStateChanged(isError: Boolean?) {
        binding.parentSwipeRefreshLayout.isRefreshing = false
        // The error layout replaces the screen only when no sheet has loaded yet, so a failed
        // refresh leaves an exam already on screen untouched.
        if(viewModel.answerSheet.value == null &&
                isError == true) {
            binding.isLoading = true
            binding.progressLayout.emptyLinearLayout.visibility = View.GONE
            binding.progressLayout.noInternetLinearLayout.visibility = View.GONE
            binding.progressLayout.errorLinearLayout.visibility = View.VISIBLE
        }
    }

    private fun onNoNetworkStateChanged(isNoNetwork: Boolean?) {
        binding.parentSwipeRefreshLayout.isRefreshing = false
        // As with errors, the no-network layout is shown only while no sheet has loaded.
        if(viewModel.answerSheet.value == null &&
                isNoNetwork == true) {
            binding.isLoading = true
            binding.progressLayout.errorLinearLayout.visibility = View.GONE
            binding.progressLayout.emptyLinearLayout.visibility = View.GONE
            binding.progressLayout.noInternetLinearLayout.visibility = View.VISIBLE
        }
    }

    private fun onValidateAnswerResult(result: String?) {
        if(!result.isNullOrEmpty()) {
            // The result is underscore-separated: token 0 is passed to the fragment as the action,
            // token 1 is the page, and an optional token 2 is the option, defaulting to -1. For
            // example "a_3_1" gives page 3 and option 1, while "a_3" gives option -1.
            val tokens = result.split("_")
            val position = tokens[1].toInt()
            val selectedOption = if(tokens.size > 2)
                tokens[2].toInt() else -1
            // If the page's fragment is not registered, only the count and the tab color are
            // refreshed.
            val fragment = pagerAdapter?.getRegisteredFragment(position)
            if(fragment is ExamQuestionFragment)
                fragment.refreshOptionAt(tokens[0], selectedOption)
            updateAttemptedCount()
            updateTabTextColor(position)
        }
    }

    private fun onExamSubmittedChanged(isSubmitted: Boolean?) {
        // True opens the summary screen with type "exam". Any other value dismisses a showing
        // progress dialog, leaving the exam open.
        if(isSubmitted == true) {
            countDownTimer?.cancel()
            val intent = Intent(this, ExamSummaryActivity::class.java).apply {
                putExtra("type", "exam")
            }
            startActivity(intent)
        } else if(progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    // endregion

    // region Menu events

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_timed_quiz_attempt, menu)
        // The info action starts hidden and is revealed by setupExamPager.
        this.infoMenuItem = menu.findItem(R.id.action_info).apply {
            isVisible = false
            setOnMenuItemClickListener { onInfoMenuItemClicked(it) }
        }
        return super.onCreateOptionsMenu(menu)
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

    private fun onInfoMenuItemClicked(item: MenuItem): Boolean {
        return showQuestionInfo()
    }

    private fun onSubmitButtonClicked(view: View) {
        showExamSummary()
    }

    override fun onBackPressed() {
        val dto = viewModel.answerSheet.value
        // With a loaded sheet, back asks for confirmation: Submit goes through onSubmit, and
        // Cancel only closes the dialog and keeps the exam open.
        if(dto != null) {
            AlertUtil.getAlertDialog(
                this,
                null,
                getString(R.string.exam_back_warning),
                getString(android.R.string.ok)
            ).setPositiveButton(R.string.action_submit) {
                    d, i -> onSubmitConfirmed(d, i) }
                .setNegativeButton(R.string.action_cancel) {
                    d, i -> onCancelConfirmed(d, i) }
                .show()
        } else {
            val intent = Intent(this, HomeActivity::class.java).apply {
                // These flags clear the current task, so the home screen becomes the task's only
                // activity before this one finishes.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
            finish()
        }
    }

    // endregion

    // region UI Update methods

    private fun setupExamPager() {
        this.infoMenuItem?.isVisible = true
        // The view model's getTimeElapsed value is used as the milliseconds left on the countdown.
        updateTimer(viewModel.getTimeElapsed())
        val count = viewModel.getQuestionCount()
        if(count > 0) {
            // Each call creates a fresh adapter with count pages, and setupWithViewPager rebuilds
            // the tabs, which is why refreshTabViews runs at the end.
            this.pagerAdapter = OnlineExamPagerAdapter(supportFragmentManager, count)
            binding.timedQuizViewPager.adapter = pagerAdapter
            binding.questionsTabLayout.setupWithViewPager(binding.timedQuizViewPager)
        }
        // A limit equal to the question count keeps every question page retained instead of
        // destroyed when it goes off screen.
        binding.timedQuizViewPager.offscreenPageLimit = count
        binding.submitContainer.setOnClickListener { onSubmitButtonClicked(it) }
        updateAttemptedCount()
        refreshTabViews()
    }

    private fun updateAttemptedCount() {
        binding.attemptedCountTextView.text = viewModel.getCountString()
    }

    private fun updateTabTextColor(position: Int?) {
        // A null position, or one at or past the tab count (before tabs exist), is ignored.
        if(position == null) return
        if(position < binding.questionsTabLayout.tabCount) {
            val customView = binding.questionsTabLayout.getTabAt(position)?.customView
            if(customView != null) {
                val textView: TextView = customView.findViewById(R.id.textView)
                val colorName = viewModel.getTabTextColor(position)
                if(colorName.isNotEmpty()) textView.setTextColor(Color.parseColor(colorName))
                else {
                    val item = binding.timedQuizViewPager.currentItem
                    if (item == position) textView.setTextColor(Color.parseColor("#2196F3"))
                    else textView.setTextColor(Color.parseColor("#555555"))
                }
            }
        }
    }

    private fun showQuestionInfo(): Boolean {
        val info = viewModel.getQuestionInfo()
        // Returns false when there is no info, so the menu click is not treated as handled.
        return if(info != null) {
            val bottomSheet =
                ExamBottomSheetFragment.newInstance(info.title, info.description, info.mediaLocation)
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
            true
        } else false
    }

    private fun refreshTabViews() {
        for (i in 0 until binding.questionsTabLayout.tabCount) {
            val viewGroup = binding.questionsTabLayout.getTabAt(i)
            (binding.questionsTabLayout.getChildAt(0) as ViewGroup).getChildAt(i).requestLayout()
            viewGroup?.customView = viewModel.getTabView(i)
        }
    }

    private fun showExamSummary() {
        // Only selections with a non-null value count as completed; for example {0:2, 1:null, 2:0}
        // gives 2. A null map gives 0, and the same holds for revisits.
        val completedCount = viewModel.selections?.values
            ?.filterNotNull()?.size ?: 0
        val revisitCount = viewModel.revisits?.size ?: 0
        val questionCount = viewModel.getQuestionCount()
        ExamSummaryDialog.newInstance("exam", completedCount, revisitCount, questionCount)
            .show(supportFragmentManager, ExamSummaryDialog::class.java.simpleName)
    }

    private fun updateTimer(remainingTime: Long) {
        if(countDownTimer != null) countDownTimer?.cancel()
        // With more than 1000 ms left, the timer ticks every second, and each tick shows the view
        // model's text for whole seconds left (65400 ms gives 65). With 1000 ms or less, the
        // zeroed time is shown and the exam is submitted at once, the same as onFinish does.
        if(remainingTime > 1000)
            countDownTimer = object : CountDownTimer(remainingTime, 1000) {
                override fun onFinish() {
                    binding.timerTextView.text = HtmlCompat.fromHtml(
                        "<font color=#FF0000>00:00</font>",
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
                    submitExam()
                }
                override fun onTick(millisUntilFinished: Long) {
                    val content = viewModel.getTimerContent(millisUntilFinished / 1000)
                    binding.timerTextView.text = content
                }
            }.start()
        else {
            binding.timerTextView.text = HtmlCompat.fromHtml(
                "<font color=#FF0000>00:00</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY)
            submitExam()
        }
    }

    internal fun submitExam() {
        // The dialog appears only between onResume and onPause, but the submit request is sent
        // either way.
        if(isActivityAlive) progressDialog?.show()
        viewModel.submitQuiz()
    }

    private fun logOnlineExamAnalytics() {
        val user = CollPollApplication.getInstance().user
        // The user id is logged as null when the user has no ukid.
        val userId = if (user.ukid != null) user.ukid.toString() else null
        RegisterLog.registerInfoLog(
            "OnlineExamActivity",
            AnalyticsTypes.METRICS_ONLINE_EXAM,
            user.userType, userId,
            user.collegeName
        )
    }

    private fun loadAnswerSheet() {
        // Shows the loading state and spinner before the request; the result arrives through the
        // answerSheet observer.
        binding.isLoading = true
        binding.parentSwipeRefreshLayout.isRefreshing = true
        viewModel.fetchAnswerSheet()
    }

    private fun refreshExamData() {
        // The loading overlay is used only when nothing has loaded yet, so a pull-to-refresh keeps
        // the current exam visible. Revisit marks are saved before the sheet is fetched again.
        binding.isLoading = viewModel.answerSheet.value == null
        viewModel.saveRevisitInfo()
        viewModel.fetchAnswerSheet()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 14 with an OK result and data is handled. The position stays -1 when
        // no argsBundle is present. Completion later returns through onUploadComplete.
        if (requestCode == FilePickerActivity.FILE_PICKER_RESULT_CODE && resultCode == Activity.RESULT_OK
            && data != null) {
            val inputUri = data.getStringExtra("inputUri")
            var position = -1
            if(data.hasExtra("argsBundle")) {
                val bundle = data.getBundleExtra("argsBundle")!!
                position = bundle.getInt("position")
            }
            val dialog = UploadDialogFragment.newInstance(inputUri, position)
            // The upload dialog is given the view model's resource view model for this position
            // and URI before it is shown.
            dialog.resourceVM = viewModel.getResourceVM(position, inputUri)
            dialog.show(supportFragmentManager, UploadDialogFragment::class.java.simpleName)
        }
    }

    // endregion

    // region Popup Events

    private fun onSubmitConfirmed(d: DialogInterface, j: Int) {
        onSubmit()
    }

    private fun onCancelConfirmed(dialog: DialogInterface, j: Int) {
        dialog.cancel()
    }

    // endregion

    // region Interface implementations

    override fun onSubmit() {
        // Unlike submitExam, this submit path shows no progress dialog.
        viewModel.submitQuiz()
    }

    override fun onSelected(position: Int?, selection: Int?) {
        val item = binding.timedQuizViewPager.currentItem
        // The view model is updated before the count and the tab color are read, so both reflect
        // the new choice; the tab refreshed is the current page, not the position argument.
        viewModel.refreshDataSet(position, selection, null)
        updateAttemptedCount()
        updateTabTextColor(item)
    }

    override fun onSelected(question: Int?, position: Int?, content: String?) {
        val item = binding.timedQuizViewPager.currentItem
        // The text content is handed to the view model first, then the count and the current tab
        // color are refreshed.
        viewModel.refreshDataSet(question, position, content)
        updateAttemptedCount()
        updateTabTextColor(item)
    }

    override fun onRevisitSelected() {
        val position = binding.timedQuizViewPager.currentItem
        // The revisit mark always applies to the page on screen.
        viewModel.setRevisited(position)
        updateTabTextColor(position)
    }

    override fun onPreviewSelected(signedUri: String?, mediaType: String?) {
        if(!signedUri.isNullOrEmpty()) {
            // A URI containing ".pdf" whose media type is null or not application/pdf (compared
            // ignoring case) is opened as a PDF; otherwise the given type is used. A null or empty
            // URI only shows a toast.
            if(signedUri.contains(".pdf") && mediaType?.equals(
                    "application/pdf", ignoreCase = true) != true) {
                Utils.previewWithExternalApp(this@OnlineExamActivity, signedUri,
                    "application/pdf")
            } else Utils.previewWithExternalApp(this@OnlineExamActivity,
                signedUri, mediaType)
        } else {
            Toast.makeText(this, "Invalid URI", Toast.LENGTH_LONG).show()
        }
    }

    override fun onAttachmentSelected(signedUrl: String?, mediaType: String?) {
        onPreviewSelected(signedUrl, mediaType)
    }

    override fun onDownloadSelected(signedUri: String?, fileName: String?, mediaType: String?) {
        if(!signedUri.isNullOrEmpty()) {
            if(signedUri.contains(".pdf") && mediaType?.equals(
                    "application/pdf", ignoreCase = true) != true) {
                // a name without a dot has no extension to replace
                val dotIndex = fileName?.lastIndexOf(".") ?: -1
                // The file name's last extension is swapped for ".pdf"; for example "notes.docx"
                // becomes "notes.pdf", while a name with no extension gets ".pdf" appended.
                val extension = if(fileName != null && dotIndex >= 0) fileName.substring(dotIndex) else null
                if(fileName != null && extension != null) downloadAttachment(signedUri,
                    fileName.replace(extension, ".pdf"), "application/pdf")
                else downloadAttachment(signedUri, "$fileName.pdf", "application/pdf")
            } else downloadAttachment(signedUri, fileName, mediaType)
        } else {
            Toast.makeText(this, "Invalid URI", Toast.LENGTH_LONG).show()
        }
    }

    override fun onAttachmentRemoved(tag: String?, uploadTag: String?) {
        if(tag != null) {
            // The tag is "page_option"; for example "2_0" cancels the upload for option 0 of
            // question 2, then the count, the tab color and that option on the page are refreshed.
            val tokens = tag.split("_")
            val position = tokens[0].toInt()
            val selected = tokens[1].toInt()
            viewModel.cancelUpload(position, selected, true)
            updateAttemptedCount()
            updateTabTextColor(position)
            val fragment = pagerAdapter?.getRegisteredFragment(position)
            if(fragment is ExamQuestionFragment)
                fragment.refreshOptionAt("cancel", selected)
        }
    }

    override fun onUploadComplete(details: UploadDetails) {
        // Resources are updated in the view model before the count, the tab color and the page are
        // redrawn. selectedPosition is converted to Int for the fragment lookup.
        viewModel.updateResources(details)
        updateAttemptedCount()
        updateTabTextColor(details.selectedPosition)
        val fragment = pagerAdapter?.getRegisteredFragment(details.selectedPosition.toInt())
        if(fragment is ExamQuestionFragment) fragment.refreshFragment(null)
    }
    // endregion
}
