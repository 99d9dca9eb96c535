/*
 * Shows a paged, searchable list of leave requests that is driven by LeaveConsoleViewModel.
 * onCreate reads the launch extras and may forward straight to LeaveRequestDetailsActivity. It
 * then posts the first load and observes two LiveData streams. leaveRequests triggers
 * onLeaveRequestsLoaded, which resets pagination, fills the calendar and date labels, and asks for
 * page one. leaveList triggers onLeaveListUpdated, which draws the rows and stops the spinner. The
 * date pickers, search box and scroll position feed back into the view model and reload pages,
 * while calendar and filter picks are passed to it through onItemSelected.
 */
package com.privatra.collpoll.leaveconsole

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.components.widgets.SingleSelectionBottomSheetFragment
import com.privatra.collpoll.databinding.ActivityLeaveConsoleBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.leaveconsole.dto.LeaveConsoleUserType
import com.privatra.collpoll.leaveconsole.dto.LeaveRequestDTO
import com.privatra.collpoll.leaveconsole.viewmodel.LeaveConsoleViewModel
import com.privatra.collpoll.leaveconsole.adapter.LeaveRequestAdapter
import com.privatra.collpoll.leaveconsole.fragment.DatePickerFragment

class LeaveConsoleActivity : AbstractActivity(), DatePickerFragment.DatePickerListener,
    SingleSelectionBottomSheetFragment.OnItemSelectionListener {
    /**
     * Assigned in onCreate by setContentView, so nothing may touch it before that point.
     */
    private lateinit var binding: ActivityLeaveConsoleBinding
    private var viewModel: LeaveConsoleViewModel? = null
    /**
     * Replaced on every showLeaveList call, but updateLeaveList creates it only once and then
     * reuses it through updateItems.
     */
    private var adapter: LeaveRequestAdapter? = null
    /**
     * Together with leaveRequestId, this is filled only from the launch extras, and when both are
     * present onCreate opens the details screen for that request.
     */
    private var userUkid: Int? = null
    private var leaveRequestId: Int? = null
    private var fromActivity: String? = null
    /**
     * Holds the first visible position from the previous scroll callback. It starts at -1 so that
     * the first check of curPos against it always passes.
     */
    private var firstVisiblePosition = -1
    /**
     * Becomes true only when the details screen, started with request code 131, returns RESULT_OK.
     * From then on, back navigation restarts HomeActivity.
     */
    private var refreshOnResult = false
    /**
     * The launch extra replaces this through valueOf, which throws unless the string is exactly
     * the name of an enum constant.
     */
    private var recipient: LeaveConsoleUserType? = LeaveConsoleUserType.APPLICANT

    /**
     * Called at the end of onLeaveListUpdated, so every arriving list, even an empty one, clears
     * the spinner that showRefreshing started.
     */
    private fun hideRefreshing() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Clears the search query before onLeaveRequestsLoaded calls loadPage(true), so the first page
     * is fetched without a leftover search term.
     */
    private fun updateDateLabels() {
        viewModel?.setSearchQuery("")
        binding.startDateText.text = viewModel?.getStartDateText()
        binding.endDateText.text = viewModel?.getEndDateText()
        viewModel?.refreshDateFilter()
    }

    /**
     * Builds a new adapter each time, so the rows are bound again from the given list rather than
     * merged into the old ones.
     */
    private fun showLeaveList(list: ArrayList<LeaveRequestDTO>?) {
        if (viewModel != null) {
            adapter = LeaveRequestAdapter(this, list, viewModel!!)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
        } else {
            binding.emptyState.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }

        // A missing page or page 1 means a fresh list, so it jumps to the top. Later pages keep
        // the user's scroll position.
        if (viewModel?.getCurrentPage() == null || viewModel?.getCurrentPage() == 1) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Shows the spinner by hand, because a programmatic load does not trigger the swipe gesture
     * that would otherwise show it.
     */
    private fun startInitialLoad() {
        showRefreshing()
        viewModel?.loadLeaveRequests()
    }

    /**
     * Used by the pull-to-refresh listener, where SwipeRefreshLayout has already shown its own
     * spinner.
     */
    private fun reloadLeaves() {
        viewModel?.loadLeaveRequests()
    }

    /**
     * Pagination and the calendar label change only for a non-empty list. The date labels and the
     * page-one load happen in every case.
     */
    private fun onLeaveRequestsLoaded(list: ArrayList<LeaveRequestDTO>?) {
        if (!list.isNullOrEmpty()) {
            viewModel?.resetPagination()
            val selectedCalendar = viewModel?.getSelectedCalendar()
            if (selectedCalendar != null) {
                viewModel?.let { model ->
                    binding.calendarSelector.text = model.getCalendarLabel(selectedCalendar)
                    model.refreshCalendarSelection()
                }
            } else {
                binding.calendarSelector.text = ""
            }
        }
        updateDateLabels()
        viewModel?.loadPage(true)
    }

    /**
     * With a PAGE_SIZE of 20, a 15-item list replaces the adapter, while a 40-item list, which
     * holds more than one page, goes to updateLeaveList to update the existing adapter.
     */
    private fun onLeaveListUpdated(list: ArrayList<LeaveRequestDTO>?) {
        if (!list.isNullOrEmpty()) {
            binding.emptyState.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            // Larger lists update the existing adapter instead of replacing it
            if (list.size > LeaveConsoleViewModel.PAGE_SIZE) {
                updateLeaveList(list)
            } else {
                showLeaveList(list)
            }
        } else {
            binding.emptyState.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        hideRefreshing()
    }

    /**
     * The "start" tag comes back as the type in onDateSet and selects the start branch there. The
     * picker opens on the current start date and is bounded by the view model's minimum and
     * maximum.
     */
    private fun showStartDatePicker(view: View) {
        val dialog = DatePickerFragment(
            "start", this, viewModel?.getStartPickerDate(),
            viewModel?.getMinDate(), viewModel?.getMaxDate()
        )
        dialog.show(supportFragmentManager, "datePicker")
    }

    /**
     * Same as the start picker, but tagged "end" so that onDateSet validates the result against
     * the start date.
     */
    private fun showEndDatePicker(view: View) {
        val dialog = DatePickerFragment(
            "end", this, viewModel?.getEndPickerDate(),
            viewModel?.getMinDate(), viewModel?.getMaxDate()
        )
        dialog.show(supportFragmentManager, "datePicker")
    }

    private fun onCalendarButtonClick(view: View) {
        // A null or empty calendar list shows a toast instead of an empty bottom sheet.
        if (!viewModel?.getCalendars().isNullOrEmpty()) {
            showCalendarPicker()
        } else {
            Toast.makeText(this, "No leave calendars available", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.searchEditText.clearFocus()
        }
        // Returning false leaves the IME action to its default handling after focus is cleared.
        return false
    }

    private fun onFilterButtonClick(view: View) {
        showFilterPicker()
    }

    /**
     * Unlike showLeaveList, this keeps an existing adapter and only swaps its items, so the
     * visible rows are not reset when another page is appended.
     */
    private fun updateLeaveList(list: ArrayList<LeaveRequestDTO>?) {
        if (viewModel != null) {
            if (adapter == null) {
                adapter = LeaveRequestAdapter(this, list, viewModel!!)
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
            } else {
                adapter?.updateItems(list)
            }
        } else {
            binding.emptyState.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        if (viewModel?.getCurrentPage() == null || viewModel?.getCurrentPage() == 1) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leave_console)
        viewModel = ViewModelProvider(this).get(LeaveConsoleViewModel::class.java)

        setupActionBar()
        viewModel?.loadInitialData()
        binding.swipeRefresh.setColorSchemeResources(
            android.R.color.holo_red_light, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_blue_light
        )
        // Each field is set only when its extra is present, so absent extras leave the defaults
        // declared above.
        if (intent != null) {
            if (intent.hasExtra("ukid")) {
                userUkid = intent.getIntExtra("ukid", -1)
            }
            if (intent.hasExtra("requestId")) {
                leaveRequestId = intent.getIntExtra("requestId", -1)
            }
            if (intent.hasExtra("recipient") && intent.getStringExtra("recipient") != null) {
                recipient = LeaveConsoleUserType.valueOf(intent.getStringExtra("recipient")!!)
            }
            if (intent.hasExtra("fromActivity")) {
                fromActivity = intent.getStringExtra("fromActivity")
            }
        }
        if (userUkid != null && leaveRequestId != null && recipient != null) {
            val intent = Intent(this, LeaveRequestDetailsActivity::class.java)
            intent.putExtra("requestId", leaveRequestId)
            intent.putExtra("ukid", userUkid)
            intent.putExtra("recipient", recipient!!.name)
            // Only launches from a caller whose name contains "OnBoardingActivity" are started for
            // a result, so only they can set refreshOnResult.
            if (!fromActivity.isNullOrEmpty() && fromActivity!!.contains("OnBoardingActivity")) {
                startActivityForResult(intent, 131)
            } else {
                startActivity(intent)
            }
        }
        // Posting defers the load until the layout has been attached, so that setting isRefreshing
        // takes visible effect.
        binding.swipeRefresh.post(Runnable { this.startInitialLoad() })
        binding.swipeRefresh.setOnRefreshListener { this.reloadLeaves() }
        viewModel?.leaveRequests?.observe(this) { list ->
            this.onLeaveRequestsLoaded(list)
        }
        viewModel?.leaveList?.observe(this) { list ->
            this.onLeaveListUpdated(
                list
            )
        }
        // Runs on every scroll. It toggles pull-to-refresh and decides when to request the next
        // page.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val curPos = layoutManager?.findFirstVisibleItemPosition() ?: 0
                val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
                var topView = 0
                if (recyclerView.childCount != 0) {
                    topView = recyclerView.getChildAt(0).top
                }
                // Pull-to-refresh is enabled only when the first item is both first and fully in
                // view. For example, curPos 0 with a top of -12 keeps it disabled.
                binding.swipeRefresh.isEnabled = curPos == 0 && topView >= 0
                // Request the next page once the last item becomes visible
                if (curPos >= firstVisiblePosition && viewModel?.getPrefetchThreshold() == lastVisibleItemPosition + 1
                ) {
                    // The isLoading and canLoadMore checks stop repeated scroll events from firing
                    // duplicate or past-the-end page requests.
                    if (viewModel?.isLoading() == false && viewModel!!.canLoadMore()) {
                        viewModel?.loadPage(false)
                    }
                }
                firstVisiblePosition = curPos
            }
        })
        binding.startDateButton.setOnClickListener { v: View -> this.showStartDatePicker(v) }
        binding.endDateButton.setOnClickListener { v: View -> this.showEndDatePicker(v) }
        binding.calendarSelector.setOnClickListener { v: View -> this.onCalendarButtonClick(v) }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Every edit stores the query and reloads page one, so each keystroke triggers a fresh
            // request.
            override fun afterTextChanged(editable: Editable?) {
                viewModel?.setSearchQuery(editable.toString())
                showRefreshing()
                viewModel?.loadPage(true)
            }
        })
        binding.searchEditText.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            this.onSearchEditorAction(
                v,
                actionId,
                event
            )
        }
        binding.filterButton.setOnClickListener { v: View -> this.onFilterButtonClick(v) }
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_leave_console))
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    /**
     * The "leave calendar" type string is returned to onItemSelected and routes the pick to
     * selectCalendar.
     */
    private fun showCalendarPicker() {
        val fragment: SingleSelectionBottomSheetFragment = SingleSelectionBottomSheetFragment
            .newInstance("Choose a leave calendar", "leave calendar", viewModel?.getCalendars())
        fragment.show(supportFragmentManager, "SingleSelectionBottomSheetFragment")
    }

    private fun showFilterPicker() {
        // The "leave filter" type string is not checked by name in onItemSelected; any type other
        // than "leave calendar" goes to selectFilter.
        val fragment: SingleSelectionBottomSheetFragment = SingleSelectionBottomSheetFragment
            .newInstance("Filter by", "leave filter", viewModel?.getFilters())
        fragment.show(supportFragmentManager, "SingleSelectionBottomSheetFragment")
    }

    private fun showRefreshing() {
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    override fun onDateSet(type: String, year: Int, month: Int, day: Int) {
        // Pads single digits, so month 3 and day 7 become "03" and "07". The plain date is what
        // gets stored, and the midnight form is used only for comparisons.
        val monthStr = if (month < 10) "0$month" else month.toString()
        val dayStr = if (day < 10) "0$day" else day.toString()
        val date = "$year-$monthStr-$dayStr"
        val dateTime = "$year-$monthStr-$dayStr 00:00:00"

        if (type == "start") {
            viewModel?.startDate = date
            binding.startDateText.text = viewModel?.getStartDateText()
            // When an end date already exists and isDateNotBefore reports true for the end picker
            // date against the new start, the end date is replaced by getEndFallbackDate.
            if (!viewModel?.endDate.isNullOrEmpty()
                && viewModel?.isDateNotBefore(viewModel?.getEndPickerDate(), dateTime, "Asia/Kolkata") == true
            ) {
                viewModel?.endDate = viewModel?.getEndFallbackDate()
            }
            binding.endDateText.text = viewModel?.getEndDateText()
        } else {
            val startDateTime = viewModel?.getStartPickerDate()
            // The end date is stored only when isDateNotBefore accepts the start against the
            // chosen end. Otherwise the previous end date stays in place and a toast explains why.
            if (viewModel?.isDateNotBefore(startDateTime, dateTime, "Asia/Kolkata") == true) {
                viewModel?.endDate = date
                binding.endDateText.text = viewModel?.getEndDateText()
            } else {
                Toast.makeText(
                    this, "End date cannot be before start date",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Reloads page one only when both dates are set. A rejected end date still causes a reload
        // if an earlier end date exists.
        if (!viewModel?.startDate.isNullOrEmpty() && !viewModel?.endDate.isNullOrEmpty()) {
            showRefreshing()
            viewModel?.loadPage(true)
        }
    }

    override fun onItemSelected(position: Int, type: String?) {
        // A null or empty type is ignored. Calendar and filter picks rely on the view model to act
        // on the change, because no reload happens here.
        if (!type.isNullOrEmpty()) {
            if (type == "leave calendar") {
                viewModel?.selectCalendar(position)
            } else {
                viewModel?.selectFilter(position)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is matched against the same request code 131 that onCreate uses for the
        // onboarding launch.
        if (resultCode == RESULT_OK && requestCode == 131) {
            refreshOnResult = true
        }
    }

    override fun onBackPressed() {
        // The flags clear the task and start HomeActivity fresh, so the old back stack cannot be
        // returned to after a successful result.
        if (refreshOnResult) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through onBackPressed, so it follows the same refreshOnResult rule as
        // the system back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
