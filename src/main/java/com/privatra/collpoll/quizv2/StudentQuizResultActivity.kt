/*
 * Shows a student's quiz results as a pager of question pages with a matching tab strip. onCreate
 * reads the intent extras, gives the filter id to the view model, then posts a first call to
 * getQuizDetails. Observers on dataSet, isError and isNoNetwork switch between the content, empty,
 * error and no-internet layouts. Each non-empty dataSet emission rebuilds the pager from
 * questionCount, and selecting the last tab asks the view model for more questions. Attachment and
 * resource callbacks open links in external apps or route them to a download.
 */
package com.privatra.collpoll.quizv2

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroomv2.views.QuizAttachmentPreview
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.views.CollPollResourcePreview
import com.privatra.collpoll.components.widgets.dto.ResourceEntry
import com.privatra.collpoll.databinding.ActivityStudentQuizResultBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.quizv2.adapter.QuizResultPagerAdapter
import com.privatra.collpoll.quizv2.viewmodel.QuizResultViewModel
import com.google.android.material.tabs.TabLayout

class StudentQuizResultActivity : AbstractActivity(), CollPollResourcePreview.OnResourcePreviewInteractionListener, QuizAttachmentPreview.OnAttachmentViewInteractionListener {
    private var viewModel: QuizResultViewModel? = null
    private var binding: ActivityStudentQuizResultBinding? = null
    private var pagerAdapter: QuizResultPagerAdapter? = null

    /**
     * Stays -1 when the launching intent has no "filterId" extra, and is passed unchanged to
     * updateExamInfo.
     */
    private var filterId: Int = -1
    var title: String? = null
    /**
     * Nullable, but it is only ever compared with == true, so null acts like false.
     */
    private var backLeadsToHome: Boolean? = false
    /**
     * Null until onCreateOptionsMenu inflates the menu, so earlier safe calls on it do nothing.
     */
    private var infoMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(QuizResultViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_quiz_result)

        // Extras are read only when the intent carries a bundle; otherwise filterId, title and
        // backLeadsToHome keep their defaults.
        if (intent != null && intent.extras != null) {
            filterId = intent.getIntExtra("filterId", -1)
            title = intent.getStringExtra("filterName")
            backLeadsToHome = intent.getBooleanExtra("backButtonLeadsToHomeActivity", false)
        }

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(this@StudentQuizResultActivity.title)
        }

        viewModel?.updateExamInfo(this, filterId)
        binding?.timedQuizViewPager?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Pull-to-refresh is enabled only while the pager is idle, so a horizontal drag or
                // settle cannot also start the vertical refresh gesture.
                binding?.parentSwipeRefreshLayout?.isEnabled = state == ViewPager.SCROLL_STATE_IDLE
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                hideSoftKeyboard(this@StudentQuizResultActivity)
            }
        }
        )
        binding?.questionsTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only tabs with a custom view are recoloured; refreshTabViews sets those views
                // from getTabView.
                tab?.customView?.let {
                    // The index comes from the pager's current item, not from the tab argument, so
                    // the colour lookup follows the selected page.
                    val position = binding?.timedQuizViewPager?.currentItem
                    val tabTextView = it.findViewById<TextView>(R.id.textView)
                    val colorStr = viewModel?.getTabTextColor(position)
                    colorStr!!
                    // A non-empty colour string from the view model wins; an empty string falls
                    // back to fixed blue or grey values.
                    if (colorStr.isNotEmpty())
                        tabTextView.setTextColor(Color.parseColor(colorStr))
                    else {
                        if (binding?.timedQuizViewPager?.currentItem == position)
                            tabTextView.setTextColor(Color.parseColor("#2196F3"))
                        else
                            tabTextView.setTextColor(Color.parseColor("#555555"))
                    }

                    // Paging trigger: with questionCount 10 the last index is 9, so selecting tab
                    // 9 shows the footer spinner and calls getQuestions(false) if isMoreAvailable
                    // is true.
                    val lastPosition = viewModel?.getQuestionCount()!! - 1
                    if (position == lastPosition) {
                        /**
                         * To load more tabs which are added dynamically when we reach end of page.
                         */
                        val safeViewModel = viewModel
                        if (safeViewModel != null) {
                            if (safeViewModel.isMoreAvailable!!) {
                                binding?.loadingMoreProgressBar?.visibility = View.VISIBLE
                                safeViewModel.getQuestions(false)
                            }
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Recolours the tab that lost selection, keyed by the tab's own index, falling back
                // to grey when no colour is given.
                tab?.customView?.let {
                    val position = tab?.position
                    val tabTextView = it.findViewById<TextView>(R.id.textView)
                    val colorStr = viewModel?.getTabTextColor(position)
                    colorStr!!
                    if (colorStr.isNotEmpty())
                        tabTextView.setTextColor(Color.parseColor(colorStr))
                    else
                        tabTextView.setTextColor(Color.parseColor("#555555"))
                }
            }
        }
        )

        // Posting defers the first load until the refresh layout is attached, so its spinner can
        // show.
        binding?.parentSwipeRefreshLayout?.post { refreshQuizDetails() }
        binding?.parentSwipeRefreshLayout?.setOnRefreshListener {
            // The full loading state appears only when nothing has loaded yet; otherwise the
            // current pages stay visible while the request runs.
            val currentData = viewModel?.dataSet?.getValue()
            binding?.isLoading = currentData == null
            viewModel?.fetchQuizDetails()
        }
        // Configure the refreshing colors
        binding?.parentSwipeRefreshLayout?.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light)

        viewModel?.dataSet?.observe(this, Observer {
            // Non-empty data shows the content and rebuilds the pager; null or empty data shows
            // the empty layout instead.
            if (it != null && !it.isNullOrEmpty()) {
                binding?.isLoading = false
                binding?.parentContainer?.visibility = View.VISIBLE
                binding?.progressLayout?.emptyLinearLayout?.visibility = View.GONE
                setupQuestionPager()
            } else {
                binding?.isLoading = true
                binding?.parentContainer?.visibility = View.GONE
                binding?.progressLayout?.emptyLinearLayout?.visibility = View.VISIBLE
            }
            // In both branches the error and no-internet layouts are hidden and both spinners
            // stop.
            binding?.progressLayout?.noInternetLinearLayout?.visibility = View.GONE
            binding?.progressLayout?.errorLinearLayout?.visibility = View.GONE
            binding?.parentSwipeRefreshLayout?.isRefreshing = false
            binding?.loadingMoreProgressBar?.visibility = View.INVISIBLE
        })

        viewModel?.isError?.observe(this, Observer {
            binding?.parentSwipeRefreshLayout?.isRefreshing = false
            binding?.loadingMoreProgressBar?.visibility = View.INVISIBLE
            // The error layout replaces the content only when no data was ever loaded; with data
            // present, only the spinners stop.
            if (viewModel?.dataSet?.value == null && it!!) {
                binding?.isLoading = true
                binding?.progressLayout?.emptyLinearLayout?.visibility = View.GONE
                binding?.progressLayout?.noInternetLinearLayout?.visibility = View.GONE
                binding?.progressLayout?.errorLinearLayout?.visibility = View.VISIBLE
            }
        })

        viewModel?.isNoNetwork?.observe(this, Observer {
            binding?.parentSwipeRefreshLayout?.isRefreshing = false
            binding?.loadingMoreProgressBar?.visibility = View.INVISIBLE
            // Same rule as the error observer: the no-internet layout appears only when dataSet is
            // still null.
            if (viewModel?.dataSet?.value == null && it!!) {
                binding?.isLoading = true
                binding?.progressLayout?.errorLinearLayout?.visibility = View.GONE
                binding?.progressLayout?.emptyLinearLayout?.visibility = View.GONE
                binding?.progressLayout?.noInternetLinearLayout?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Runs on every non-empty dataSet emission. It makes the info menu item visible and replaces
     * the adapter, so all tabs are rebuilt after each page of questions arrives.
     */
    private fun setupQuestionPager() {
        infoMenuItem?.isVisible = true
        viewModel?.getQuestionCount()!!.let { count ->
            if (count > 0) {
                pagerAdapter = QuizResultPagerAdapter(supportFragmentManager, count)
                binding?.timedQuizViewPager?.adapter = pagerAdapter
                binding?.let { binding -> binding.questionsTabLayout.setupWithViewPager(binding.timedQuizViewPager) }
            }
            // Keeps every question page alive off screen. ViewPager raises a count below 1 to its
            // default limit.
            binding?.timedQuizViewPager?.offscreenPageLimit = count
            refreshTabViews()
            viewModel?.page?.let { currentPage ->
                if(currentPage > 1) {
                    // Reselects the tab just before the newly loaded block of ten. For example,
                    // page 3 gives (3 - 1) * 10 - 1 = 19, the twentieth tab. getTabAt returns null
                    // for an index that is out of range, so nothing is selected then.
                    val tabPosition = (currentPage - 1) * 10 - 1
                    binding?.questionsTabLayout?.getTabAt(tabPosition)?.select()
                }
            }
        }
    }

    override fun onBackPressed() {
        if(backLeadsToHome == true) {
            val intent = Intent(this, HomeActivity::class.java)
            // Clearing the task makes HomeActivity the new root, and finish removes this screen,
            // so back does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            startActivity(intent)
            this@StudentQuizResultActivity.finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * For each tab, asks its view in the tab strip to lay out again, then installs the custom view
     * that the view model builds for that index.
     */
    private fun refreshTabViews() {
        val tabCount: Int? = binding?.questionsTabLayout?.tabCount
        if (tabCount != null) {
            for (position in 0 until binding?.questionsTabLayout?.tabCount!!) {
                val tab = binding?.questionsTabLayout?.getTabAt(position)
                // Force each tab view to be laid out again
                val tabStrip = binding?.questionsTabLayout?.getChildAt(0)
                // Relies on the TabLayout's first child being the ViewGroup that holds one view
                // per tab, in tab order.
                val tabView = (tabStrip as ViewGroup).getChildAt(position)
                tabView.requestLayout()
                tab?.customView = viewModel?.getTabView(position)
            }
        }
    }

    /**
     * All downloads in this screen go through here, including the renamed PDF downloads from
     * onFileDownloadSelected.
     */
    fun onDownload(signedUri: String,
                   fileName: String?,
                   mediaType: String?) {
        downloadAttachment(signedUri, fileName, mediaType)
    }

    override fun onAttachmentRemoved(tag: String?, uploadTag: String?) {
    }

    override fun onAttachmentPreview(signedUri: String?, mediaType: String?) {
        // Null or empty URIs never reach the external viewer; a toast is shown instead.
        if(!signedUri.isNullOrEmpty()) {
            Utils.previewWithExternalApp(this, signedUri, mediaType)
        } else {
            Toast.makeText(this,"Invalid URI", Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_timed_quiz_attempt, menu)
        infoMenuItem = menu.findItem(R.id.action_info)
        // Hidden until setupQuestionPager runs, so quiz details cannot be opened before questions
        // load.
        infoMenuItem!!.isVisible = false
        // The click result is whether a details sheet was actually shown.
        infoMenuItem!!.setOnMenuItemClickListener {
            showQuizDetails()
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true only when the view model has quizDetails. The media fields passed to the sheet
     * are null when there is no description media.
     */
    private fun showQuizDetails(): Boolean {
        viewModel?.let { viewModel ->
            viewModel.quizDetails?.let {
                QuizDetailsBottomSheetFragment.newInstance(
                        it.title,
                        it.description,
                        it.descriptionMedia?.id,
                        it.descriptionMedia?.name,
                        it.descriptionMedia?.url,
                        it.descriptionMedia?.type
                ).apply {
                    show(this@StudentQuizResultActivity.supportFragmentManager, this.tag)
                }
                return true
            }
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow takes the same route as the system back button, including
                // the jump to HomeActivity.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun refreshQuizDetails() {
        binding?.isLoading = true
        binding?.parentSwipeRefreshLayout?.isRefreshing = true
        viewModel?.fetchQuizDetails()
    }

    override fun onPause() {
        super.onPause()
        // The alive flag is cleared on pause and set again on resume, so it tracks whether the
        // screen is in the foreground.
        setActivityAlive(false)
    }

    override fun onResume() {
        super.onResume()
        setActivityAlive(true)
    }

    override fun onWebPreviewSelected(weblink: String?) {
        if(!weblink.isNullOrEmpty()) {
            val httpIntent = Intent(Intent.ACTION_VIEW)
            // The link is passed through Utils.sanitizeUrl before it is parsed and handed to a
            // viewer app.
            httpIntent.data = Uri.parse(Utils.sanitizeUrl(weblink))
            startActivity(httpIntent)
        }
    }

    override fun onVideoPlayerSelected(streamingUrl: String?, mediaType: String?) {
        if(!streamingUrl.isNullOrEmpty()) {
            Utils.previewWithExternalApp(this@StudentQuizResultActivity, streamingUrl, mediaType)
        } else {
            // An empty streaming URL gets a video warning toast instead of a player.
            Toast.makeText(this,getString(R.string.warning_video_processing), Toast.LENGTH_LONG).show()
        }
    }

    override fun onFileDownloadSelected(resource: ResourceEntry?) {
        val signedUri = resource?.mediaLocation
        // Needs both a resource and a non-empty location; otherwise only an "Invalid URI" toast is
        // shown.
        if (resource != null && !signedUri.isNullOrEmpty()) {
            // The location points to a PDF but the media type is not PDF: save it as a PDF
            if (signedUri.contains(".pdf") && resource.mediaType?.equals("application/pdf", true) != true) {
                val defaultFileName = resource.mediaName
                if (!defaultFileName.isNullOrEmpty()) {
                    // The text from the last dot onward counts as the extension, so "report.docx"
                    // becomes "report.pdf", "report" becomes "report.pdf" and an empty name
                    // becomes "document.pdf". replace swaps every occurrence of that text in the
                    // name.
                    val dotIndex = defaultFileName.lastIndexOf(".")
                    val extension = if (dotIndex >= 0) defaultFileName.substring(dotIndex) else ""
                    if (extension.isNotEmpty()) {
                        onDownload(signedUri, defaultFileName.replace(extension, ".pdf"), "application/pdf")
                    } else
                        onDownload(signedUri, "$defaultFileName.pdf", "application/pdf")
                } else {
                    onDownload(signedUri, "document.pdf", "application/pdf")
                }
                return
            }
            // Other files download under their own name and media type, which may be null.
            onDownload(signedUri, resource.mediaName, resource.mediaType)
        } else
            Toast.makeText(this, "Invalid URI", Toast.LENGTH_LONG).show()
    }
}
