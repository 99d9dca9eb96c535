/*
 * Shows a searchable, paged list of placement opportunities and leaves all loading to a view model
 * that is shared across the host activity. The fragment watches the view model's list, error and
 * refresh LiveData and draws the results into a RecyclerView. Loads start from five places: the
 * first posted load, pull-to-refresh, the activity's refresh listener, a search box that waits for
 * typing to pause, and a scroll listener that asks for the next page at the end of the list. The
 * binding, adapter and search timer exist only between onCreateView and onDestroyView.
 */
package com.privatra.collpoll.placementv2.ui.main.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.components.widgets.FilterOptionsBottomSheetFragment
import com.privatra.collpoll.components.widgets.dto.FilterEntry
import com.privatra.collpoll.components.widgets.dto.FilterEntryBuilder
import com.privatra.collpoll.components.widgets.dto.FilterEntryPriority
import com.privatra.collpoll.components.widgets.dto.FilterSelectionMode
import com.privatra.collpoll.databinding.FragmentTabOpportunityBinding
import com.privatra.collpoll.placementv2.OpportunityListActivity
import com.privatra.collpoll.placementv2.ui.main.OpportunityListViewModel
import com.privatra.collpoll.placementv2.ui.main.adapter.OpportunityListAdapter
import com.privatra.collpoll.placementv2.ui.main.viewmodel.OpportunityDetailsVM

class OpportunityListFragment : AbstractFragment() {
    private var binding: FragmentTabOpportunityBinding? = null
    private var viewModel: OpportunityListViewModel? = null
    /**
     * Stays null until the first non-empty list arrives. After that, updateOpportunityList reuses
     * it and showOpportunities replaces it.
     */
    private var adapter: OpportunityListAdapter? = null
    private var searchTimer: CountDownTimer? = null

    /**
     * Starts at -1, so the first scroll event always passes the direction check. With a first
     * visible position of 0, the direction is 0 - (-1) = 1. With none fully visible (-1), the
     * direction is 0.
     */
    private var lastFirstVisiblePosition = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so this fragment shares its page, query and
        // filter state with the activity.
        viewModel = ViewModelProvider(requireActivity())[OpportunityListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_opportunity, container, false)
        (activity as OpportunityListActivity).opportunityRefreshListener = (object : OpportunityListActivity.FragmentRefreshListener {
            override fun onRefresh() {
                viewModel?.loadOpportunities(true)
            }

        })
        // Posting runs the first load on the layout's message queue after onCreateView returns, so
        // the refresh spinner is set on an attached view.
        binding?.parentSwipeRefreshLayout?.post { startInitialLoad() }
        binding?.parentSwipeRefreshLayout?.setOnRefreshListener { reloadOpportunities() }
        viewModel?.getOpportunitiesList()?.observe(viewLifecycleOwner) { opportunities -> handleOpportunitiesChanged(opportunities) }
        binding?.parentSwipeRefreshLayout?.setOnRefreshListener { reloadOpportunitiesOnSwipe() }
        // Any emission triggers a reload, whatever its value.
        viewModel?.getRefreshOpportunities()?.observe(viewLifecycleOwner) { shouldRefresh -> handleRefreshRequest(shouldRefresh) }

        binding?.parentSwipeRefreshLayout?.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        binding?.opportunitiesRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                var firstVisiblePosition = 0
                var lastVisibleItemPosition = 0
                if (layoutManager != null) {
                    firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                }
                val currentItemOffset =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                // Pull-to-refresh is allowed only when item 0 is fully visible and its top is not
                // above the list's top edge. Otherwise a downward swipe inside the list would
                // start a refresh.
                binding?.parentSwipeRefreshLayout?.isEnabled =
                    firstVisiblePosition == 0 && currentItemOffset >= 0
                // A non-negative direction means the list did not move back toward the top. For
                // example, a previous first position of 3 and a current one of 5 gives 2, which
                // allows paging, while a current one of 2 gives -1, which skips it.
                val direction = firstVisiblePosition - lastFirstVisiblePosition
                if (direction >= 0) {
                    viewModel?.getCount()?.let { count ->
                        // Load the next page once the last item is reached
                        if (lastVisibleItemPosition == count - 1) {
                            if (!viewModel?.isLoading()!! && viewModel?.isMoreAvailable()!!) {
                                // This loading animation is hidden again in showOpportunities,
                                // updateOpportunityList or showErrorState.
                                binding?.loadingAnimationView?.visibility = View.VISIBLE
                                viewModel?.loadOpportunities(false)
                            }
                        }
                    }
                }
                lastFirstVisiblePosition = firstVisiblePosition
            }
        })

        binding?.filterIconImageView?.setOnClickListener(View.OnClickListener { v: View -> showFilterOptions(v) })
        binding?.opportunitiesSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting does nothing extra; searches run only through the delayed text-change
                // path.
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Restart the delay so the search only runs once typing pauses
                searchTimer?.cancel()
                // Each keystroke cancels the pending timer and starts a new 500 ms one, so only
                // the text present after a 500 ms pause is searched.
                searchTimer = object : CountDownTimer(SEARCH_TIMEOUT_MILLIS, SEARCH_TIMEOUT_MILLIS) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        // A new query resets to page 1, so the results replace the list and scroll
                        // it to the top instead of adding a page.
                        viewModel?.setPage(1)
                        viewModel?.setQuery(newText)
                        showRefreshIndicator()
                        viewModel?.loadOpportunities(true)
                    }
                }.start()
                return true
            }
        })
        viewModel?.isOpportunitiesError()?.observe(viewLifecycleOwner) { isError -> showErrorState(isError) }
        return binding?.root
    }

    private fun startInitialLoad() {
        showRefreshIndicator()
        viewModel?.loadOpportunities(false)
    }

    /**
     * Lists of up to 10 items rebuild the adapter, while longer lists update the existing one. For
     * example, 10 items go to showOpportunities and 11 go to updateOpportunityList. The spinner is
     * hidden in every case.
     */
    private fun handleOpportunitiesChanged(opportunities: List<OpportunityDetailsVM>?) {
        if (!opportunities.isNullOrEmpty()) {
            val opportunitiesSize = opportunities.size
            if (opportunitiesSize > 10) {
                updateOpportunityList(opportunities)
            } else {
                showOpportunities(opportunities)
            }
            binding?.opportunitiesRecyclerView?.visibility = View.VISIBLE
            binding?.noOpportunitiesFoundTextView?.visibility = View.GONE
        } else {
            binding?.opportunitiesRecyclerView?.visibility = View.GONE
            binding?.noOpportunitiesFoundTextView?.visibility = View.VISIBLE
            // An empty result for an active search gets a different message from an empty result
            // with no query.
            if (!viewModel?.getQuery().isNullOrEmpty()) {
                binding?.noOpportunitiesFoundTextView?.text = getString(R.string.placement_no_opportunities)
            } else {
                binding?.noOpportunitiesFoundTextView?.text = getString(R.string.placement_no_opportunities_message)
            }
        }
        hideRefreshIndicator()
    }

    /**
     * Internal, so other classes in the module can show the spinner. It writes isRefreshing only
     * when the state would change.
     */
    internal fun showRefreshIndicator() {
        binding?.parentSwipeRefreshLayout?.let { swipeRefreshLayout ->
            if (!swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = true
            }
        }
    }

    private fun hideRefreshIndicator() {
        binding?.parentSwipeRefreshLayout?.let { swipeRefreshLayout ->
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun reloadOpportunities() {
        viewModel?.loadOpportunities(true)
    }

    /**
     * Always creates a new adapter and layout manager, dropping any earlier adapter state.
     */
    private fun showOpportunities(opportunities: List<OpportunityDetailsVM>) {
        val opportunitiesSize = opportunities.size
        if (opportunitiesSize > 0) {
            binding?.noOpportunitiesFoundTextView?.visibility = View.GONE
            val context = activity
            adapter = OpportunityListAdapter(context, opportunities, viewModel?.getQuery())
            binding?.opportunitiesRecyclerView?.adapter = adapter
            binding?.opportunitiesRecyclerView?.layoutManager = LinearLayoutManager(context)
        } else {
            binding?.noOpportunitiesFoundTextView?.visibility = View.VISIBLE
        }
        // A null page or page 1 means a fresh list, so it scrolls back to the top. Later pages
        // keep the scroll position.
        viewModel?.getPage().let { page ->
            if (page == null || page == 1) {
                binding?.opportunitiesRecyclerView?.smoothScrollToPosition(0)
            }
        }
        if (binding?.loadingAnimationView?.visibility == View.VISIBLE) {
            binding?.loadingAnimationView?.visibility = View.GONE
        }
    }

    /**
     * Builds the adapter only when none exists. Otherwise it passes the whole list and the current
     * query to updateEntries.
     */
    private fun updateOpportunityList(opportunities: List<OpportunityDetailsVM>) {
        val opportunitiesSize = opportunities.size
        if (opportunitiesSize > 0) {
            binding?.noOpportunitiesFoundTextView?.visibility = View.GONE
            var adapterLocal = adapter
            if (adapterLocal == null) {
                val context = activity
                adapterLocal = OpportunityListAdapter(context, opportunities, viewModel?.getQuery())
                adapter = adapterLocal
                binding?.opportunitiesRecyclerView?.adapter = adapter
                binding?.opportunitiesRecyclerView?.layoutManager = LinearLayoutManager(context)
            } else {
                adapterLocal.updateEntries(opportunities, viewModel?.getQuery())
            }
        } else {
            binding?.noOpportunitiesFoundTextView?.visibility = View.VISIBLE
        }
        viewModel?.getPage().let { page ->
            if (page == null || page == 1) {
                binding?.opportunitiesRecyclerView?.smoothScrollToPosition(0)
            }
        }
        if (binding?.loadingAnimationView?.visibility == View.VISIBLE) {
            binding?.loadingAnimationView?.visibility = View.GONE
        }
    }

    private fun reloadOpportunitiesOnSwipe() {
        viewModel?.loadOpportunities(true)
    }

    /**
     * The Boolean is not read; reaching here always shows the spinner and reloads.
     */
    private fun handleRefreshRequest(shouldRefresh: Boolean?) {
        showRefreshIndicator()
        viewModel?.loadOpportunities(true)
    }

    /**
     * Only true acts. False or null leaves the current list, message and spinners unchanged.
     */
    private fun showErrorState(shouldShowError: Boolean?) {
        if (shouldShowError == true) {
            binding?.noOpportunitiesFoundTextView?.visibility = View.VISIBLE
            binding?.noOpportunitiesFoundTextView?.text = getString(R.string.placement_no_opportunities_message)
            hideRefreshIndicator()
            binding?.loadingAnimationView?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Cancelling stops a pending search from calling setQuery and loadOpportunities after the
        // view is gone.
        searchTimer?.cancel()
        searchTimer = null
        // The adapter and binding belong to this view. Clearing them makes the next onCreateView
        // build a fresh adapter instead of reusing one tied to the destroyed RecyclerView.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The bundle configures FilterOptionsBottomSheetFragment through newInstance. It is shown with
     * the child fragment manager, so it is tied to this fragment.
     */
    private fun showFilterOptions(v: View) {
        val bundle = Bundle()
        bundle.putString("title", "Filter Opportunity")
        bundle.putBoolean("showSubmitButton", false)
        bundle.putBoolean("showBackButton", true)
        bundle.putString("positiveColor", "#4CAF50")
        bundle.putString("negativeColor", "#EE443F")
        bundle.putString("disabledColor", "#EEEEEE")
        bundle.putSerializable("mode", FilterSelectionMode.NO_SELECTION)
        bundle.putParcelableArrayList("options", buildFilterEntries())
        val filterOptionsBottomSheetFragment = FilterOptionsBottomSheetFragment.newInstance(bundle)
        filterOptionsBottomSheetFragment.show(childFragmentManager, "FilterOptionsFragment")
    }

    /**
     * Builds three entries in a fixed order: Eligible, Not Eligible, All Opportunities. Each
     * entry's selected flag comes from the view model and falls back to false if there is no view
     * model.
     */
    private fun buildFilterEntries(): ArrayList<FilterEntry> {
        val filterEntries = ArrayList<FilterEntry>()
        var filterEntryBuilder = FilterEntryBuilder()
        filterEntryBuilder.content = "Eligible"
        filterEntryBuilder.filter = ELIGIBLE_OPPORTUNITIES
        filterEntryBuilder.selected = viewModel?.getEligibilitySelectionStatus(ELIGIBLE_OPPORTUNITIES) ?: false
        filterEntryBuilder.showIndicator = true
        filterEntryBuilder.priority = FilterEntryPriority.POSITIVE
        filterEntries.add(filterEntryBuilder.getFilterEntry())

        filterEntryBuilder = FilterEntryBuilder()
        filterEntryBuilder.content = "Not Eligible"
        filterEntryBuilder.filter = NOT_ELIGIBLE_OPPORTUNITIES
        filterEntryBuilder.selected = viewModel?.getEligibilitySelectionStatus(NOT_ELIGIBLE_OPPORTUNITIES) ?: false
        filterEntryBuilder.showIndicator = true
        filterEntryBuilder.priority = FilterEntryPriority.NEGATIVE
        filterEntries.add(filterEntryBuilder.getFilterEntry())

        filterEntryBuilder = FilterEntryBuilder()
        filterEntryBuilder.content = "All Opportunities"
        filterEntryBuilder.filter = ALL_OPPORTUNITIES
        filterEntryBuilder.selected = viewModel?.getEligibilitySelectionStatus(ALL_OPPORTUNITIES) ?: false
        filterEntryBuilder.showIndicator = true
        // A null priority leaves this entry with neither the positive nor the negative style.
        filterEntryBuilder.priority = null
        filterEntries.add(filterEntryBuilder.getFilterEntry())

        return filterEntries
    }

    companion object {
        private const val SEARCH_TIMEOUT_MILLIS = 500L
        /**
         * These filter keys are used both as FilterEntry.filter and as the argument to
         * getEligibilitySelectionStatus, so those two uses must stay the same.
         */
        private const val ELIGIBLE_OPPORTUNITIES = "ELIGIBLE"
        private const val NOT_ELIGIBLE_OPPORTUNITIES = "NOT_ELIGIBLE"
        private const val ALL_OPPORTUNITIES = "ALL_OPPORTUNITIES"

        @JvmStatic
        fun newInstance(): OpportunityListFragment {
            return OpportunityListFragment()
        }
    }
}
