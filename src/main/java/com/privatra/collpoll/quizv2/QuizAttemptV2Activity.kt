/*
 * Runs a student's attempt at a quiz. onCreate gets a QuizAttemptViewModel, gives it the records
 * repository and the quiz id, mode and time flag from the intent, then starts a forced refresh.
 * From then on the screen reacts to the view model's LiveData. When the dataSet arrives, a
 * ViewPager of question pages is built and linked to a TabLayout whose custom tab views show each
 * question's state. Answers, attachments and MTF picks come back through listener callbacks and go
 * into the view model, and the validateAnswer observer refreshes the page and tab they affect.
 * Submitting takes two steps: a forced sync ends in isFinalSyncComplete, then the quiz is either
 * submitted at once (when forceSync set submitRequested) or the summary dialog is shown first.
 */
package com.privatra.collpoll.quizv2

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.classroomv2.views.QuizAttachmentPreview
import com.privatra.collpoll.classroomv2.views.SubmissionStatusDialog
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.views.CollPollResourcePreview
import com.privatra.collpoll.components.widgets.dto.ResourceEntry
import com.privatra.collpoll.databinding.ActivityQuizAttemptV2Binding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.onlineexam.ExamSummaryActivity
import com.privatra.collpoll.onlineexam.ExamSummaryDialog
import com.privatra.collpoll.quizv2.adapter.QuestionEntryRecyclerAdapter
import com.privatra.collpoll.quizv2.adapter.QuizV2PagerAdapter
import com.privatra.collpoll.quizv2.dto.QuizAttemptRecord
import com.privatra.collpoll.quizv2.dto.QuizModes
import com.privatra.collpoll.quizv2.dto.QuizQuestionStatus
import com.privatra.collpoll.quizv2.dto.QuizSubmissionType
import com.privatra.collpoll.quizv2.fragment.QuizMtfBottomSheetFragment
import com.privatra.collpoll.quizv2.fragment.QuizQuestionV2Fragment
import com.privatra.collpoll.quizv2.viewmodel.QuizAttemptViewModel
import com.privatra.collpoll.room.repository.QuizRecordsRepository
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.FilePickerActivity
import com.google.android.material.tabs.TabLayout

/**
 * Implements the callback interfaces of the dialogs, previews, adapter and bottom sheet it shows,
 * so all their events arrive here and are passed on to the view model and the views.
 */
class QuizAttemptV2Activity: AbstractActivity(), ExamSummaryDialog.OnPopupInteractionListener,
    QuestionEntryRecyclerAdapter.OnQuizOptionSelectionListener,
    CollPollResourcePreview.OnResourcePreviewInteractionListener,
    QuizAttachmentPreview.OnAttachmentViewInteractionListener,
    QuizUploadProgressDialog.OnUploadInteractionListener,
    QuizMtfBottomSheetFragment.OnMtfAttemptListener, SubmissionStatusDialog.OnSubmissionStatusListener {

    /**
     * Assigned in onCreate; every use goes through ?. so calls are skipped while it is null,
     * except where !! is used, which throws instead.
     */
    internal var viewModel: QuizAttemptViewModel? = null
    internal var binding: ActivityQuizAttemptV2Binding? = null
    private var pagerAdapter: QuizV2PagerAdapter? = null
    private var countDownTimer: CountDownTimer? = null
    private var recordsRepository: QuizRecordsRepository? = null
    private var infoMenuItem: MenuItem? = null
    /**
     * Stays -1 when the intent has no "filterId"; it is passed to the view model and sent to the
     * summary screen as "quizId".
     */
    private var filterId = -1
    var title: String? = null
    private var isTimeBased: Boolean? = null
    private var filterType: QuizModes? = null
    /**
     * Set only by forceSync and never cleared here. It decides whether a finished final sync
     * submits straight away or shows the summary dialog, and whether isExamSubmitted runs one more
     * non-forced sync first.
     */
    private var submitRequested: Boolean = false
    /**
     * Passed to submitQuiz. It becomes AUTO when the timer runs out, and MANUAL when the summary
     * dialog is shown or the back-press dialog's submit is chosen.
     */
    var submissionType: QuizSubmissionType = QuizSubmissionType.MANUAL

    /**
     * Setting the flag before the forced sync matters: the isFinalSyncComplete observer reads it
     * and calls onSubmit directly, skipping the summary dialog.
     */
    fun forceSync() {
        submitRequested = true
        viewModel?.syncRequestQueue(isFinalSubmit = true)
    }

    /**
     * A count of 0 builds no adapter, so any existing adapter and its tabs stay.
     * setupWithViewPager creates one tab per adapter page and keeps tab selection and the current
     * page in step.
     */
    private fun setupPager(count:Int) {
        if (count > 0) {
            pagerAdapter = QuizV2PagerAdapter(supportFragmentManager, count)
            binding?.timedQuizViewPager?.adapter = pagerAdapter
            binding?.questionsTabLayout?.setupWithViewPager(binding?.timedQuizViewPager)
        }
        binding?.timedQuizViewPager?.setPagingEnabled(false)
        // With the limit equal to the page count, the pager keeps every question page alive
        // instead of destroying pages far from the current one.
        binding?.timedQuizViewPager?.offscreenPageLimit = count
    }

    /**
     * Runs each time the dataSet observer gets a non-empty list. The pager is sized by
     * getQuestionCount (questions loaded so far), while the navigation buttons use getTotalCount.
     */
    private fun initViews() {
        infoMenuItem?.isVisible = true
        val questionCount = viewModel?.getQuestionCount() ?: 0
        val totalCount = viewModel?.totalCount ?: 0
        setupPager(questionCount)
        updateAttemptedCount()
        updateTabs()
        // Starts from position 0, so Previous is hidden and Next is shown whenever there is more
        // than one question.
        updateNavigationButtons(0, totalCount)
        // Forces a sync without setting submitRequested, so when the sync finishes the summary
        // dialog asks the user to confirm.
        binding?.submitContainer?.setOnClickListener {
            viewModel?.syncRequestQueue(isFinalSubmit = true)
        }
        binding?.previousTextView?.setOnClickListener {
            viewModel?.syncRequestQueue(false)
            // Moving happens by selecting the neighbouring tab, which also moves the linked pager.
            // On the first question nothing happens, and !! throws if the tab is missing.
            var currentPos = binding?.timedQuizViewPager?.currentItem ?: 0
            if (currentPos > 0) {
                currentPos--
                binding?.questionsTabLayout?.getTabAt(currentPos)!!.select()
            }
         }
        binding?.nextTextView?.setOnClickListener {
            viewModel?.syncRequestQueue(false)
            // The bound is getCount, not the tab count. For example, current item 4 with a count
            // of 10 selects tab 5, while item 9 does nothing.
            val position = ((binding?.timedQuizViewPager?.currentItem ?: 0) + 1)
            val count = viewModel?.count ?: 0
            if(position < count) {
                binding?.questionsTabLayout?.getTabAt(position)!!.select()
            }
        }
        // Jumps back to the stored page. For example, page 3 gives (3 - 1) * 10 - 1 = 19 and
        // selects tab 19. For page 1 or none, the first tab stays selected, and an index beyond
        // the tabs gives a null tab, so nothing is selected.
        val startPage = viewModel?.page
        if (startPage != null && startPage > 1) {
            val tabIndex = ((startPage - 1) * 10 - 1)
            binding?.questionsTabLayout?.getTabAt(tabIndex)?.select()
        }
    }

    /**
     * The summary screen learns the kind of item through "type" and which quiz through "quizId",
     * taken from filterId.
     */
    private fun openExamSummary() {
        val summaryIntent = Intent(this, ExamSummaryActivity::class.java)
        summaryIntent.putExtra("type", "quiz")
        summaryIntent.putExtra("quizId", filterId)
        startActivity(summaryIntent)
    }

    /**
     * Draws one tab's state. A non-empty color string from the view model means the question has a
     * state: that color is applied and the revisit icon is shown when isRevisited holds. An empty
     * string means no state: the current page gets the fixed selected color, other pages the
     * neutral one, and the icon is hidden. A null or out-of-range position is ignored.
     * Color.parseColor throws on a malformed string.
     */
    private fun updateTabState(position: Int?){
        if (position != null && position < binding?.questionsTabLayout?.tabCount!!) {
            val tab = binding?.questionsTabLayout?.getTabAt(position)
            val tabView = tab?.customView
            if (tabView != null) {
                val tv = tabView.findViewById<TextView>(R.id.textView)
                val iv = tabView.findViewById<ImageView>(R.id.imageView)
                val hasAttempted: String = viewModel?.getTabTextColor(position)!!
                if (hasAttempted.isNotEmpty()) {
                    tv.setTextColor(Color.parseColor(hasAttempted))
                    val isRevisited: Boolean = viewModel?.isRevisited(position)!!
                    if (isRevisited) {
                        iv.visibility = View.VISIBLE
                    } else {
                        iv.visibility = View.GONE
                    }
                } else {
                    if (binding?.timedQuizViewPager?.currentItem == position) {
                        tv.setTextColor(Color.parseColor("#2196F3"))
                    } else {
                        tv.setTextColor(Color.parseColor("#555555"))
                    }
                    iv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Resets submissionType to MANUAL and passes attempted, revisited and total counts to the
     * dialog. The attempted count uses !!, so it throws if the view model is null.
     */
    private fun showSummaryDialog() {
        submissionType = QuizSubmissionType.MANUAL
        val answersCount = viewModel?.getAttemptedCount()!!
        val reviewCount = viewModel?.revisits?.size ?: 0
        val questionsCount = viewModel?.totalCount ?: 0
        val examSummaryDialog = ExamSummaryDialog.newInstance(
            "quiz", answersCount, reviewCount, questionsCount)
        examSummaryDialog.show(supportFragmentManager, ExamSummaryDialog::class.java.simpleName)
    }

    /**
     * The result goes back to the menu click listener: true when the details sheet was shown,
     * false while quizDetails is not yet loaded.
     */
    private fun showQuizDetails(): Boolean {
        val quizDetails = viewModel?.quizDetails
        if (quizDetails != null) {
            val details = quizDetails.description
            val title = quizDetails.title
            val descriptionMedia = quizDetails.descriptionMedia
            val id = descriptionMedia?.id
            val name = descriptionMedia?.name
            val link = descriptionMedia?.url
            val type = descriptionMedia?.type
            val timedQuizDetailsFragment = QuizDetailsBottomSheetFragment.newInstance(title, details, id, name, link, type)
            timedQuizDetailsFragment.show(supportFragmentManager, timedQuizDetailsFragment.tag)
            return true
        }
        return false
    }

    /**
     * Shown when isAlreadySubmitted reports true, instead of letting the attempt continue.
     */
    private fun showSubmissionStatus() {
        val statusDialog = SubmissionStatusDialog.newInstance()
        statusDialog.show(supportFragmentManager, SubmissionStatusDialog::class.java.simpleName)
    }

    /**
     * Examples with a total of 5: position 0 shows only Next, position 4 shows only Previous, and
     * position 2 shows both. A total of 1, or a null position, hides both.
     */
    private fun updateNavigationButtons(currentPagePosition: Int?, totalCount: Int) {
        if (currentPagePosition == null || totalCount <= 1) {
            binding?.previousTextView?.visibility = View.GONE
            binding?.nextTextView?.visibility = View.GONE
        } else if (currentPagePosition == 0) {
            binding?.previousTextView?.visibility = View.GONE
            binding?.nextTextView?.visibility = View.VISIBLE
        } else if (currentPagePosition == (totalCount - 1)) {
            binding?.previousTextView?.visibility = View.VISIBLE
            binding?.nextTextView?.visibility = View.GONE
        } else {
            binding?.previousTextView?.visibility = View.VISIBLE
            binding?.nextTextView?.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces every tab's view with the view model's getTabView and then draws its state. It
     * casts the tab layout's first child to a ViewGroup to reach the view at index i and calls
     * requestLayout on it before the custom view is set.
     */
    private fun updateTabs() {
        val count = binding?.questionsTabLayout?.tabCount
        count?.also { pos ->
            for (i in 0 until pos) {
                //Get the tab view from the question tab layout
                val tab = binding?.questionsTabLayout?.getTabAt(i)
                val slidingTabStrip = binding?.questionsTabLayout?.getChildAt(0) as ViewGroup
                val tabView = slidingTabStrip.getChildAt(i)
                tabView.requestLayout()
                tab?.customView = viewModel?.getTabView(i)
                updateTabState(i)
            }
        }
    }

    /**
     * elapsedTime is used as the countdown length in milliseconds. Any earlier timer is cancelled
     * first, so getting the timer again never leaves two running.
     */
    private fun updateTimer(elapsedTime: Long) {
        countDownTimer?.cancel()
        binding?.timerTextView?.visibility = View.VISIBLE
        // More than one second left starts a ticking countdown. Anything less counts as already
        // expired and submits at once.
        if (elapsedTime > 1000) {
            countDownTimer = object : CountDownTimer(elapsedTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks every 1000 ms and passes whole seconds, e.g. 65400 ms left gives 65.
                    binding?.timerTextView?.text =
                        viewModel?.getTimerContent(millisUntilFinished / 1000)
                }
                // On expiry it shows a zero reading, marks the submission AUTO and forces the
                // sync, which then submits without the summary dialog.
                override fun onFinish() {
                    binding?.timerTextView?.text = HtmlCompat.fromHtml("<font color=#FF0000>00:00</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    submissionType = QuizSubmissionType.AUTO
                    forceSync()
                }
            }
            countDownTimer?.start()
        } else {
            binding?.timerTextView?.text = HtmlCompat.fromHtml("<font color=#FF0000>00:00</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            submissionType = QuizSubmissionType.AUTO
            forceSync()
        }
    }

    /**
     * Handles a picked file: request code 14 with RESULT_OK. The URI comes from "inputUri", and
     * the question position from "argsBundle", or -1 without it. The count limit is checked before
     * the size limit, each failure shows a toast, and only a file that passes both opens the
     * upload dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FilePickerActivity.FILE_PICKER_RESULT_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                val uri = data.getStringExtra("inputUri")
                var position: Int = -1
                if (data.hasExtra("argsBundle")) {
                    position = data.getBundleExtra("argsBundle")!!.getInt("position")
                }
                val isLimitExceeded: Boolean = viewModel?.isLimitExceeded(position, uri)!!
                if (isLimitExceeded) {
                    Toast.makeText(this, "Maximum of 3 pdf and 5 images can be uploaded", Toast.LENGTH_SHORT).show()
                } else {
                    val isSizeExceeded: Boolean = viewModel?.isSizeExceeded(this, uri)!!
                    if (isSizeExceeded) {
                        Toast.makeText(this, "Maximum size of pdf is 25 MB and image is 5 MB", Toast.LENGTH_SHORT).show()
                    } else {
                        val uploadProgressDialog = QuizUploadProgressDialog.newInstance(uri, position)
                        // The dialog gets the view model's resource model for this position and
                        // file, and the resource ids the question already holds.
                        uploadProgressDialog.resourceVM = viewModel?.getResourceVM(position, uri)
                        uploadProgressDialog.updateMediaList(viewModel?.getResourceIds(position))
                        uploadProgressDialog.show(supportFragmentManager, QuizUploadProgressDialog::class.java.simpleName)
                    }
                }
            }
        }
    }

    /**
     * Opens the attachment in an external app; a null or empty URI only shows a toast.
     */
    override fun onAttachmentPreview(signedUri: String?, mediaType: String?) {
        if(!signedUri.isNullOrEmpty()) {
            Utils.previewWithExternalApp(this, signedUri, mediaType)
        } else {
            Toast.makeText(this, "Invalid URI", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The tag is split on "_" into question and option. For example, "3_1" cancels the upload for
     * question 3, option 1, then refreshes the count, tab 3 and pager page 3 with "cancel". A part
     * that is not a number makes toInt throw, and a tag with no underscore makes the index lookup
     * throw.
     */
    override fun onAttachmentRemoved(tag: String?, uploadTag: String?) {
        tag?.also {
            val tagMap = it.split("_")
            val questionId = tagMap[0].toInt()
            val optionId = tagMap[1].toInt()
            viewModel?.cancelUpload(questionId, optionId, synced = true)
            updateAttemptedCount()
            updateTabState(questionId)
            val questionFragment = pagerAdapter?.getRegisteredFragment(questionId)
            if(questionFragment is QuizQuestionV2Fragment) {
                questionFragment.refreshOptionAt("cancel", optionId)
            }
        }
    }

    /**
     * While quiz data is loaded, leaving needs a warning. Submit marks the submission MANUAL and
     * forces the sync, so the quiz is sent without the summary dialog. Cancel just dismisses the
     * dialog.
     */
    override fun onBackPressed() {
        val existingItem = viewModel?.dataSet?.value
        if (existingItem != null) {
            AlertUtil.getAlertDialog(this, null,
                getString(R.string.timed_quiz_warning),
                getString(android.R.string.ok))
                .setPositiveButton(R.string.action_submit) { _, _ ->
                    submissionType = QuizSubmissionType.MANUAL
                    forceSync()
                }
                .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                    dialog.cancel()
                }
                .show()
        } else {
            // With no data, it goes straight home with the classroom switch extra.
            // FLAG_ACTIVITY_SINGLE_TOP reuses a HomeActivity already on top, and finish removes
            // this screen.
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("switchToClassroomFragment", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Same exit as onBackPressed with no data: back to HomeActivity with the classroom switch
     * extra.
     */
    override fun onConfirm() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("switchToClassroomFragment", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Order matters: the view model and binding exist before anything uses them, and the
     * repository is handed over before updateExamInfo runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(QuizAttemptViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_attempt_v2)
        //Initialise the quiz records repository
        recordsRepository = QuizRecordsRepository(this, this)
        // Missing extras fall back to -1, a null title, false and a null filterType.
        if (intent != null && intent.extras != null) {
            filterId = intent.getIntExtra("filterId", -1)
            title = intent.getStringExtra("filterName")
            isTimeBased = intent.getBooleanExtra("isTimeBased", false)
            filterType = intent.getSerializableExtra("filterType") as QuizModes?
        }
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // this@ is needed because inside apply, a plain title would name the ActionBar's own
            // title.
            title = this@QuizAttemptV2Activity.title
        }
        viewModel?.updateRepository(recordsRepository)
        viewModel?.updateExamInfo(this, filterId, isTimeBased, filterType)

        binding?.timedQuizViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                hideSoftKeyboard(this@QuizAttemptV2Activity)
            }

            // Pull-to-refresh is enabled only while the pager is idle, so a horizontal page drag
            // cannot start a refresh.
            override fun onPageScrollStateChanged(state: Int) {
                binding?.parentSwipeRefreshLayout?.isEnabled = (state == ViewPager.SCROLL_STATE_IDLE)
            }
        })

        binding?.questionsTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The selected tab's color comes from the pager's currentItem. At the last
            // loaded question with more available, it shows the progress bar, loads the next page
            // and saves revisit info; otherwise it runs a non-forced sync. For example, with 10
            // questions loaded, reaching item 9 loads more.
            override fun onTabSelected(tabObj: TabLayout.Tab?) {
                if (tabObj != null && tabObj.customView != null) {
                    val tab: View = tabObj.customView ?: return
                    val activeItemPosition = binding?.timedQuizViewPager?.currentItem
                    //Set text color
                    val text = tab.findViewById<TextView>(R.id.textView)
                    val attemptedColor = viewModel?.getTabTextColor(activeItemPosition)!!
                    if (attemptedColor.isNotEmpty()) {
                        text.setTextColor(Color.parseColor(attemptedColor))
                    } else {
                        text.setTextColor(Color.parseColor("#2196F3"))
                    }
                    //If active position is the last position, then load more questions
                    val pos = viewModel?.getQuestionCount()?.minus(1)
                    if (pos != null && activeItemPosition == pos &&
                        viewModel?.isMoreAvailable == true) {
                            binding?.loadingMoreProgressBar?.visibility = View.VISIBLE
                            viewModel?.getQuestionsForPage()
                            viewModel?.saveRevisitInfo()
                    } else
                        viewModel?.syncRequestQueue(false)
                    // Update the navigation buttons
                    val totalCount = viewModel?.totalCount ?: 0
                    updateNavigationButtons(activeItemPosition, totalCount)
                }
            }

            // Uses the attempted color for the tab's own question when there is one, otherwise
            // the neutral color.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null && tab.customView != null) {
                    val view: View = tab.customView ?: return
                    val tv = view.findViewById<TextView>(R.id.textView)
                    val activeItemPosition = tab.position
                    val attemptedColor: String = viewModel?.getTabTextColor(activeItemPosition)!!
                    if (attemptedColor.isNotEmpty()) {
                        tv.setTextColor(Color.parseColor(attemptedColor))
                    } else {
                        tv.setTextColor(Color.parseColor("#555555"))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Posted so it runs after layout, letting the refresh indicator appear before the first
        // forced load fills the dataSet.
        binding?.parentSwipeRefreshLayout?.post {
            binding?.parentSwipeRefreshLayout?.isRefreshing = true
            viewModel?.invalidateCacheAndRefreshQuiz(shouldReset = true)
        }

        //Swipe to refresh listener to reset cache and reload the quiz
        binding?.parentSwipeRefreshLayout?.setOnRefreshListener {
            // Revisit info is saved before the cache is dropped and the quiz is loaded again.
            viewModel?.saveRevisitInfo()
            viewModel?.invalidateCacheAndRefreshQuiz(shouldReset = true)
        }
        binding?.parentSwipeRefreshLayout?.setColorSchemeResources(
            android.R.color.holo_red_light, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_blue_light
        )

        // Non-empty data shows the quiz and rebuilds the views. A null or empty list switches to
        // the loading state. Both refresh indicators are always stopped.
        viewModel?.dataSet?.observe(
            this,
            { dataset ->
                if (!dataset.isNullOrEmpty()) {
                    binding?.isLoading = false
                    binding?.parentContainer?.visibility = View.VISIBLE
                    binding?.footerNavigationCardView?.visibility = View.VISIBLE
                    initViews()
                } else {
                    binding?.isLoading = true
                    binding?.parentContainer?.visibility = View.GONE
                    binding?.footerNavigationCardView?.visibility = View.GONE
                }
                binding?.parentSwipeRefreshLayout?.isRefreshing = false
                binding?.loadingMoreProgressBar?.visibility = View.INVISIBLE
            }
        )
        // Stops the indicators. Content is hidden only when no data has ever loaded, so a failed
        // refresh keeps the questions on screen.
        viewModel?.isError?.observe(
            this,
            {
                binding?.parentSwipeRefreshLayout?.isRefreshing = false
                binding?.loadingMoreProgressBar?.visibility = View.INVISIBLE
                if (viewModel?.dataSet?.value == null && it) {
                    binding?.isLoading = true
                    binding?.parentContainer?.visibility = View.GONE
                    binding?.footerNavigationCardView?.visibility = View.GONE
                }
            }
        )
        // Same handling as isError, for the no-network case.
        viewModel?.isNoNetwork()?.observe(this,
            {
                binding?.parentSwipeRefreshLayout?.isRefreshing = false
                binding?.loadingMoreProgressBar?.visibility = View.INVISIBLE
                if (viewModel?.dataSet?.value == null && it) {
                    binding?.isLoading = true
                    binding?.parentContainer?.visibility = View.GONE
                    binding?.footerNavigationCardView?.visibility = View.GONE
                }
            }
        )
        // A null or empty message falls back to the server_error string.
        viewModel?.errorMessage?.observe(this,
            {
                if (!it.isNullOrEmpty()) {
                    binding?.progressLayout?.errorTextView?.text = it
                } else {
                    binding?.progressLayout?.errorTextView?.text = getString(R.string.server_error)
                }
            }
        )
        // The string has the form content_position[_option]. For example, "abc_4_2" refreshes
        // option 2 of page 4 with "abc", while "abc_4" passes -1 because only a third part is read
        // as the option. The count and tab 4 are then redrawn.
        viewModel?.validateAnswer?.observe(this,
            { answer ->
                if (!answer.isNullOrEmpty()) {
                    val answerMap = answer.split("_")
                    val position = answerMap[1].toInt()
                    // Refresh the option from choice
                    var charStartLimit = 2
                    val optionIndex =  if (answerMap.size > charStartLimit) answerMap[2].toInt() else -1
                    val questionFragment = pagerAdapter?.getRegisteredFragment(position)
                    if (questionFragment is QuizQuestionV2Fragment) {
                        val content = answerMap[0]
                        questionFragment.refreshOptionAt(content, optionIndex)
                    }
                    updateAttemptedCount()
                    updateTabState(position)
                }
            }
        )
        // When the submission did not come from forceSync, one more non-forced sync runs before
        // the summary screen opens; this activity is not finished here.
        viewModel?.isExamSubmitted?.observe(this,
            {
                if(it) {
                    countDownTimer?.cancel()
                    if(!submitRequested) {
                        viewModel?.syncRequestQueue(false)
                    }
                    openExamSummary()
                }
            }
        )
        // timeElapsed uses !!, so a true value with no time set throws.
        viewModel?.isTimerObtained?.observe(this,
            {
                if(it) {
                    updateTimer(viewModel?.getTimeElapsed()!!)
                }
            }
        )
        // The second step of submitting: a sync forced by forceSync goes straight to onSubmit, and
        // one forced by the submit button shows the summary dialog first.
        viewModel?.isFinalSyncComplete()?.observe(this,
            {
                if (it) {
                    if (submitRequested) {
                        onSubmit()
                    } else {
                        showSummaryDialog()
                    }
                }
            }
        )
        viewModel?.isAlreadySubmitted()?.observe(this,
            {
                if(it) showSubmissionStatus()
            }
        )
    }

    /**
     * The info item starts hidden and is shown by initViews. Its click result is whatever
     * showQuizDetails returns.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_timed_quiz_attempt, menu)
        infoMenuItem = menu.findItem(R.id.action_info)
        infoMenuItem!!.isVisible = false
        infoMenuItem!!.setOnMenuItemClickListener {
            showQuizDetails()
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A location containing ".pdf" whose mediaType is not application/pdf is downloaded as a PDF.
     * For example, "notes.docx" becomes "notes.pdf", "notes" becomes "notes.pdf", and an empty
     * name becomes "document.pdf". Any other resource keeps its own name and type, and an empty
     * location only shows a toast.
     */
    override fun onFileDownloadSelected(resource: ResourceEntry?) {
        if (resource != null && !resource.mediaLocation.isNullOrEmpty()) {
            if (resource.mediaLocation?.contains(".pdf") == true && resource.mediaType?.equals("application/pdf", ignoreCase = true) != true) {
                if (!resource.mediaName.isNullOrEmpty()) {
                    // Names without a dot have no extension to replace
                    val extensionIndex = resource.mediaName!!.lastIndexOf(".")
                    val extension = if (extensionIndex >= 0) resource.mediaName!!.substring(extensionIndex) else ""
                    if (extension.isNotEmpty()) {
                        onDownload(resource.mediaLocation!!, resource.mediaName!!.replace(extension, ".pdf"), "application/pdf")
                    } else {
                        onDownload(resource.mediaLocation!!, resource.mediaName + ".pdf", "application/pdf")
                    }
                } else {
                    onDownload(resource.mediaLocation!!, "document.pdf", "application/pdf")
                }
            } else {
                onDownload(resource.mediaLocation!!, resource.mediaName, resource.mediaType)
            }
        } else {
            Toast.makeText(this, "Invalid URI", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * questionPos uses !!, so null throws. The page is redrawn with "mtf" and the answer (-1 when
     * null) before the view model records it.
     */
    override fun onMtfAnswerSelected(questionPos: Int?, subQuestionPos: Int?, answerId: Int?) {
        val questionFragment = pagerAdapter?.getRegisteredFragment(questionPos!!)
        if(questionFragment is QuizQuestionV2Fragment) {
            questionFragment.refreshOptionAt("mtf", answerId ?: -1)
        }
        viewModel?.refreshMtfDataSet(questionPos, subQuestionPos, answerId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home button behaves exactly like the back press, including the submit
            // warning.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Saves revisit info each time the screen leaves the foreground and marks the activity as not
     * alive until onResume.
     */
    override fun onPause() {
        super.onPause()
        viewModel?.saveRevisitInfo()
        setActivityAlive(false)
    }

    override fun onResume() {
        super.onResume()
        setActivityAlive(true)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Marks the pager's current item as revisited, then redraws its tab and the attempted count.
     */
    override fun onRevisitSelected() {
        val position = binding?.timedQuizViewPager?.currentItem
        viewModel?.setRevisited(position)
        updateTabState(position)
        updateAttemptedCount()
    }

    /**
     * Option picks with no text pass a null content.
     */
    override fun onSelected(position: Int?, option: Int?) {
        viewModel?.refreshDataSet(position, option, content = null)
    }

    /**
     * The view model records the upload first, then the count, the tab and the page are redrawn.
     * selectedPosition uses !!, so null throws.
     */
    override fun onUploadComplete(details: UploadDetails) {
        viewModel?.updateResources(details)
        updateAttemptedCount()
        val position = details.selectedPosition
        updateTabState(position)
        val fragment = pagerAdapter?.getRegisteredFragment(position!!)
        if(fragment is QuizQuestionV2Fragment) {
            fragment.refreshFragment(null)
        }
    }

    /**
     * An empty streaming URL is treated as a video still processing and only shows a warning.
     */
    override fun onVideoPlayerSelected(streamingUrl: String?, mediaType: String?) {
        if(!streamingUrl.isNullOrEmpty()) {
            Utils.previewWithExternalApp(this, streamingUrl, mediaType)
        } else {
            Toast.makeText(this, getString(R.string.warning_video_processing), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The link is sanitized before the view intent is built; an empty link does nothing.
     */
    override fun onWebPreviewSelected(weblink: String?) {
        if(!weblink.isNullOrEmpty()) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(Utils.sanitizeUrl(weblink)))
            startActivity(browserIntent)
        }
    }

    /**
     * Option picks that carry text pass it to refreshDataSet along with the question and position.
     */
    override fun onSelected(question: Int?, position: Int?, content: String?) {
        viewModel?.refreshDataSet(question, position, content)
    }

    private fun updateAttemptedCount() {
        // The text comes straight from the view model's getCountString.
        binding?.attemptedCountTextView?.text = viewModel?.getCountString()
    }

    /**
     * Public entry point used by onFileDownloadSelected; it passes on to downloadAttachment
     * unchanged.
     */
    fun onDownload(signedUri: String, fileName: String?, mediaType: String?) {
        downloadAttachment(signedUri, fileName, mediaType)
    }

    /**
     * Records from the repository go to the view model to check its request queue.
     */
    override fun onRecordsFetched(entries: List<QuizAttemptRecord>) {
        viewModel?.validateRequestQueue(entries)
    }

    /**
     * Question statuses from the repository go to the view model to check its question map.
     */
    override fun onStatusesFetched(entries: List<QuizQuestionStatus>) {
        viewModel?.validateQuestionMap(entries)
    }

    /**
     * Sends whichever submissionType was set last: AUTO after the timer ran out, MANUAL otherwise.
     */
    override fun onSubmit() {
        viewModel?.submitQuiz(submissionType)
    }
}
