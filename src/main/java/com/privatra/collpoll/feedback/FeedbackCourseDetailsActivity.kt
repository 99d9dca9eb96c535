/*
 * Loads and edits one feedback template for a course or faculty session. It copies session and
 * filter extras from the launching intent into fields and the view model, then asks the view model
 * for the header and the sections. The view model publishes LiveData, and the observers in
 * onCreate turn it into header views, a tabbed section pager, tab colors, snackbars and dialogs.
 * Save, submit and text entry only call the view model, and its LiveData drives every visible
 * change. On back, the activity returns an isSubmitted result to a caller when the session was
 * submitted during this visit, and asks for confirmation before discarding edits.
 */
package com.privatra.collpoll.feedback

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityFeedbackCourseDetailsBinding
import com.privatra.collpoll.feedback.adapter.FeedbackSectionsPagerAdapter
import com.privatra.collpoll.feedback.adapter.TemplateEntryRecyclerAdapter
import com.privatra.collpoll.feedback.dto.FeedbackTemplateHeader
import com.privatra.collpoll.feedback.dto.TemplateSection
import com.privatra.collpoll.feedback.viewmodel.FeedbackCourseDetailsViewModel
import com.privatra.collpoll.util.AlertUtil
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

class FeedbackCourseDetailsActivity : AbstractActivity(),
    TemplateEntryRecyclerAdapter.OnOptionSelectionListener {

    private lateinit var binding: ActivityFeedbackCourseDetailsBinding

    private var viewModel: FeedbackCourseDetailsViewModel? = null

    private var sectionsPagerAdapter: FeedbackSectionsPagerAdapter? = null

    /**
     * Set only when the extra is present and otherwise stays null; it is passed with sessionId on
     * every template load.
     */
    private var filterId: Int? = null

    private var className: String? = null

    private var sessionType: String? = null

    private var facultyName: String? = null

    /**
     * Submission state at launch, or null when the extra is missing, which turns off the
     * submitted-result path in onBackPressed.
     */
    private var isSubmitted: Boolean? = null

    /**
     * Stays -1 when the extra is absent, and getIntExtra also falls back to -1.
     */
    private var sessionId: Int? = -1

    /**
     * Both the header observer and the sections observer call this, so the guard lets whichever
     * arrives second do nothing.
     */
    private fun stopRefreshing() {
        if (binding.feedbackTemplateSwipeRefreshLayout.isRefreshing) {
            binding.feedbackTemplateSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The icon comes from the sessionType intent extra, not from the header, and the end-time row
     * is hidden when endTime is null or empty.
     */
    private fun bindHeader(header: FeedbackTemplateHeader) {
        binding.type = "${header.type} -"
        binding.name = header.facultyName
        binding.typeImageView.setImageDrawable(viewModel?.getIcons(sessionType))

        if (!header.endTime.isNullOrEmpty()) {
            binding.endTimeTextView.visibility = View.VISIBLE
            binding.endTimeTextView.text = viewModel?.getFormattedTime(header.endTime).toString()
        } else {
            binding.endTimeTextView.visibility = View.GONE
        }
    }

    /**
     * Order matters: refreshTabViews must follow setupPager, because setupWithViewPager recreates
     * the tabs it customizes.
     */
    private fun showSections(sections: ArrayList<TemplateSection>?) {
        if (sections == null || viewModel == null) return

        updateActionButtons()

        setupPager(sections)

        refreshTabViews()
    }

    /**
     * A new adapter is built on each delivery and gets only the section count and the shared view
     * model, so pages must read their content from the view model; showSections has already
     * returned if viewModel is null.
     */
    private fun setupPager(sections: ArrayList<TemplateSection>) {
        val sectionsSize = sections.size
        sectionsPagerAdapter = FeedbackSectionsPagerAdapter(
            supportFragmentManager,
            sectionsSize,
            viewModel!!
        )
        binding.feedbackViewPager.adapter = sectionsPagerAdapter
        binding.sectionsTabLayout.setupWithViewPager(binding.feedbackViewPager)
    }

    /**
     * Finishing here means Back from the sessions screen does not come back to this template.
     */
    private fun navigateToSessions() {
        val intent = Intent(this, FeedbackSessionsActivity::class.java)
        startActivity(intent)

        finish()
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            this.title = className ?: ""
            this.setDisplayHomeAsUpEnabled(true)
            this.setDisplayShowTitleEnabled(true)
        }
    }

    private fun showSnackbar(content: String, color: Int) {
        Snackbar.make(findViewById(android.R.id.content), content, Snackbar.LENGTH_LONG)
            .setBackgroundTint(color)
            .show()
    }

    private fun showRefreshing() {
        if (!binding.feedbackTemplateSwipeRefreshLayout.isRefreshing) {
            binding.feedbackTemplateSwipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * actionsContainer switches between the submit view and the status image. Checking the current
     * child id first lets this run repeatedly without stepping past the intended child.
     */
    private fun updateActionButtons() {
        if (viewModel!!.isSubmitted == true) {
            binding.actionsContainer.visibility = View.VISIBLE

            if (binding.actionsContainer.currentView.id == R.id.submit_text_view) {
                binding.actionsContainer.showNext()
            }

            binding.saveTextView.visibility = View.GONE
        } else {
            binding.actionsContainer.visibility = View.VISIBLE
            if (binding.actionsContainer.currentView.id == R.id.status_image_view) {
                binding.actionsContainer.showPrevious()
            }

            // Submit is enabled only when completionStatus is true.
            binding.submitTextView.isEnabled = viewModel?.completionStatus ?: false
            binding.saveTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Each tab uses the view model's color string when it is non-empty. Otherwise the current page
     * gets the highlight color and the rest get grey. Example: three tabs, page 1 current, all
     * colors empty: tab 1 is highlighted and tabs 0 and 2 are grey.
     */
    private fun updateTabTextColors() {
        val numOfTabs = binding.sectionsTabLayout.tabCount

        for (i in 0 until numOfTabs) {
            val tab = binding.sectionsTabLayout.getTabAt(i)
            val tabView = tab?.customView
            if (tabView != null) {
                val textView = tabView.findViewById<TextView>(R.id.textView)
                val color = viewModel?.getTabTextColor(i)
                if (color!!.isNotEmpty()) {
                    textView.setTextColor(Color.parseColor(color))
                } else {
                    if (binding.feedbackViewPager.currentItem == i) {
                        textView.setTextColor(Color.parseColor("#2196F3"))
                    } else {
                        textView.setTextColor(Color.parseColor("#555555"))
                    }
                }
            }
        }
    }

    /**
     * The tab strip is the TabLayout's first child. Each tab view gets a layout request and a
     * custom view built by the view model for its index.
     */
    private fun refreshTabViews() {
        val numOfTabs = binding.sectionsTabLayout.tabCount
        for (i in 0 until numOfTabs) {
            val tab = binding.sectionsTabLayout.getTabAt(i)
            val tabStrip = binding.sectionsTabLayout.getChildAt(0) as ViewGroup
            val tabView = tabStrip.getChildAt(i)
            tabView.requestLayout()
            tab?.customView = viewModel?.getTabView(i)
        }
    }

    /**
     * When started for a result, this returns RESULT_OK with the view model's isSubmitted and
     * finishes; otherwise it falls back to the default back behavior.
     */
    private fun initiateCallback() {
        if (callingActivity != null) {
            val intent = Intent().setComponent(callingActivity)
            intent.putExtra("isSubmitted", viewModel?.isSubmitted)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The first check wins over the edit prompt. Example: launched with isSubmitted=false, and the
     * view model now says true, so the result is returned without asking.
     */
    override fun onBackPressed() {
        if (viewModel != null && isSubmitted != null) {
            if (!isSubmitted!! && viewModel!!.isSubmitted == true) {
                initiateCallback()
                return
            }
        }

        // With unsaved edits, Back asks first, and only "yes" leaves, through initiateCallback.
        if (viewModel?.isEdited == true) {
            AlertUtil.getAlertDialog(
                this, null,
                getString(R.string.feedback_refresh_warning),
                getString(R.string.yes)
            )
                .setPositiveButton(R.string.yes) { _, _ ->
                    initiateCallback()
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to exist before any listener, observer or post block below touches it.
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_feedback_course_details)

        viewModel = ViewModelProvider(this).get(FeedbackCourseDetailsViewModel::class.java)

        // facultyName, sessionType and isSubmitted are copied into the view model as well as into
        // fields, because the view model uses them too.
        if (intent.extras != null) {
            if (intent.hasExtra("filterId")) {
                filterId = intent.getIntExtra("filterId", -1)
            }
            if (intent.hasExtra("filterName")) {
                facultyName = intent.getStringExtra("filterName")
                viewModel?.facultyName = facultyName
            }
            if (intent.hasExtra("sessionId")) {
                sessionId = intent.getIntExtra("sessionId", -1)
            }
            if (intent.hasExtra("className")) {
                className = intent.getStringExtra("className")
            }
            if (intent.hasExtra("filterType")) {
                sessionType = intent.getStringExtra("filterType")
                viewModel?.sessionType = sessionType
            }
            if (intent.hasExtra("isSubmitted")) {
                isSubmitted = intent.getBooleanExtra("isSubmitted", false)
                viewModel?.isSubmitted = isSubmitted
            }
        }

        setupActionBar()

        binding.feedbackTemplateSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light
        )
        // Posting waits until the layout is attached, so the spinner is visible before the header
        // and template loads start.
        binding.feedbackTemplateSwipeRefreshLayout.post {
            showRefreshing()
            viewModel?.populateHeader()
            viewModel?.getCourseFacultyTemplate(sessionId, filterId)
        }

        // Pull-to-refresh reloads only the template; the header is not fetched again.
        binding.feedbackTemplateSwipeRefreshLayout.setOnRefreshListener {
            viewModel?.getCourseFacultyTemplate(sessionId, filterId)
        }

        /*
        * Observer
        * */
        viewModel?.headerInfo?.observe(this, {
            it?.let { header ->
                bindHeader(header)
            }

            stopRefreshing()
        })

        viewModel?.feedbackSections?.observe(this, {
            // A null or empty list shows the error container instead of rebuilding the pager.
            if (it.isNullOrEmpty()) {
                binding.questionsContainer.visibility = View.GONE
                binding.errorContainer.visibility = View.VISIBLE
            } else {
                binding.errorContainer.visibility = View.GONE
                binding.questionsContainer.visibility = View.VISIBLE
                showSections(it)
            }

            stopRefreshing()
        })

        /*
        * Pager Listeners
        * */

        binding.feedbackViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Hides the keyboard so it does not stay open over a page the user has left.
                hideSoftKeyboard(this@FeedbackCourseDetailsActivity)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Refresh is enabled only while the pager is idle, so a horizontal drag cannot
                // also start a pull-to-refresh.
                binding.feedbackTemplateSwipeRefreshLayout.isEnabled = (state == ViewPager.SCROLL_STATE_IDLE)
            }
        })

        binding.sectionsTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView
                if (tabView != null) {
                    // The color is looked up by the pager's current item, not the tab's own index,
                    // and an empty color falls back to the highlight.
                    val position = binding.feedbackViewPager.currentItem
                    val textView = tabView.findViewById<TextView>(R.id.textView)
                    val color = viewModel?.getTabTextColor(position)
                    if (color!!.isNotEmpty()) {
                        textView.setTextColor(Color.parseColor(color))
                    } else {
                        if (binding.feedbackViewPager.currentItem == position) {
                            textView.setTextColor(Color.parseColor("#2196F3"))
                        } else {
                            textView.setTextColor(Color.parseColor("#555555"))
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView
                if (tabView != null) {
                    // An empty color falls back to grey, so an unselected tab never keeps the
                    // highlight fallback.
                    val position = tab!!.position
                    val textView = tabView.findViewById<TextView>(R.id.textView)
                    val color = viewModel?.getTabTextColor(position)
                    if (color!!.isNotEmpty()) {
                        textView.setTextColor(Color.parseColor(color))
                    } else {
                        textView.setTextColor(Color.parseColor("#555555"))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        /*
        * Button Listeners
        * */
        binding.saveTextView.setOnClickListener {
            // A save that succeeds emits sessionSaved, and its observer recolors the tabs.
            viewModel?.saveFeedback()
        }

        // Submitting needs a confirmation; "no" only dismisses the dialog.
        binding.submitTextView.setOnClickListener {
            AlertUtil.getAlertDialog(
                    this, null,
                    getString(R.string.feedback_submit_confirmation),
                    getString(R.string.yes)
            )
                .setPositiveButton(R.string.yes) { _, _ ->
                    viewModel?.submitFeedback()
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

        /*
        * Observers
        * */
        viewModel?.sessionSaved?.observe(this, { status ->
            if (status == true) {
                updateTabTextColors()
            }
        })

        // Emitted when the header state changes, so the buttons are checked again against
        // isSubmitted and completionStatus.
        viewModel?.updateHeader?.observe(this, { update ->
            if (update == true) updateActionButtons()
        })

        viewModel?.sessionSubmitted?.observe(this, { submitted ->
            if (submitted == true) {
                // Goes through the same back path, which returns the submitted result to a caller.
                onBackPressed()
            }
        })

        viewModel?.errorMessage?.observe(this, { message ->
            if (!message.isNullOrEmpty()) {
                // Errors use the primary-color snackbar and info messages use the material_green
                // one; empty or null messages show nothing.
                showSnackbar(message, resources.getColor(R.color.primary_color))
            }
        })

        viewModel?.infoMessage?.observe(this, { message ->
            if (!message.isNullOrEmpty()) {
                showSnackbar(message, resources.getColor(R.color.material_green))
            }
        })

        viewModel?.alertMessage?.observe(this, { message ->
            if (!message.isNullOrEmpty()) {
                // This dialog has only one button, and it goes to the sessions list and finishes
                // this screen.
                AlertUtil.getAlertDialog(
                    this@FeedbackCourseDetailsActivity,
                    null,
                    message,
                    getString(R.string.action_ok)
                )
                    .setPositiveButton(R.string.action_ok) { _, _ ->
                        navigateToSessions()
                    }
                    .show()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up navigation goes through onBackPressed, so it gets the same result and
                // unsaved-edit checks.
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Entries with a null section or position are dropped, and null text is stored as an empty
     * string.
     */
    override fun onTextEntered(section: Int?, position: Int?, text: String?) {
        if (section != null && position != null) {
          viewModel?.updateEntry(section, position, text ?: "")
        }
    }
}
