/*
 * Shows the user's own opportunities in a list with swipe-to-refresh, a search box and a "nothing
 * found" message. The data comes from an OpportunityListViewModel that is scoped to the activity.
 * The fragment asks it to load in three cases: after the first layout, on a swipe, and when the
 * host activity calls the refresh listener set here. It then observes the list and error LiveData
 * to rebind the RecyclerView. The view model is fetched in onCreate, which must run before
 * onCreateView registers observers on it. The refresh spinner is started only for the first load
 * and is stopped whenever a list or an error arrives.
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

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentTabMyOpportunityBinding
import com.privatra.collpoll.placementv2.OpportunityListActivity
import com.privatra.collpoll.placementv2.ui.main.OpportunityListViewModel
import com.privatra.collpoll.placementv2.ui.main.adapter.MyOpportunitiesAdapter

class MyOpportunitiesFragment : AbstractFragment() {
    private var binding: FragmentTabMyOpportunityBinding? = null
    internal var viewModel: OpportunityListViewModel? = null
    private var adapter: MyOpportunitiesAdapter? = null
    /**
     * Holds the pending search timer so that each keystroke can cancel the one before it.
     */
    private var refreshTimer: CountDownTimer? = null

    /**
     * Call this method to stop loader while loading data from API
     */
    private fun stopRefreshing() {
        // The safe-call chain gives a Boolean?, so the first read makes sure the value is not null
        // before the !! in the second read.
        if (binding?.parentSwipeRefreshLayout?.isRefreshing != null && binding?.parentSwipeRefreshLayout?.isRefreshing!!) {
            binding?.parentSwipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * Call this method to start loader while loading data from API
     */
    private fun startRefreshing() {
        if (binding?.parentSwipeRefreshLayout?.isRefreshing != null && !binding?.parentSwipeRefreshLayout?.isRefreshing!!) {
            binding?.parentSwipeRefreshLayout?.isRefreshing = true
        }
    }

    /**
     * Builds a new adapter with the current query for each non-empty list. An empty list only
     * shows the message and leaves the earlier adapter attached.
     */
    private fun showOpportunities(opportunities: List<Any>) {
        if (opportunities.isNotEmpty()) {
            binding?.noOpportunitiesFoundTextView?.visibility = View.GONE

            adapter = MyOpportunitiesAdapter(
                activity, opportunities, viewModel?.getMyQuery()
            )
            binding?.opportunitiesRecyclerView?.adapter = adapter
            binding?.opportunitiesRecyclerView?.layoutManager =
                LinearLayoutManager(activity)
        } else {
            binding?.noOpportunitiesFoundTextView?.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to requireActivity(), so this is the same instance that any caller scoped to that
        // activity receives.
        viewModel = ViewModelProvider(requireActivity()).get(
            OpportunityListViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tab_my_opportunity,
            container,
            false
        )

        (activity as OpportunityListActivity).myOpportunityRefreshListener = (object
            : OpportunityListActivity.FragmentRefreshListener {
            // Lets the host activity reload this tab. The cast above assumes the host is an
            // OpportunityListActivity and throws otherwise.
            override fun onRefresh() {
                viewModel?.loadMyOpportunities()
            }

        })

        // post waits until the layout is attached, so the spinner set by startRefreshing is shown
        // before the first load.
        binding?.parentSwipeRefreshLayout?.post { loadAfterLayout() }

        // A swipe skips startRefreshing because the layout already shows its own spinner.
        binding?.parentSwipeRefreshLayout?.setOnRefreshListener { onSwipeRefresh() }

        // Tied to viewLifecycleOwner, so the observer is removed with the view. Each new list
        // rebinds the view and stops the spinner.
        viewModel?.getMyOpportunitiesList()?.observe(viewLifecycleOwner) { handleOpportunities(it) }

        binding?.parentSwipeRefreshLayout?.setColorSchemeResources(
            android.R.color.holo_red_light, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_blue_light
        )

        binding?.opportunitiesSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                // Submitting is consumed without any action. Filtering happens only on text
                // changes.
                return true
            }

            // For example, typing "a" then "ab" within 500 ms cancels the first timer. After the
            // pause, setMyQuery("ab") and generateMasterData run once.
            override fun onQueryTextChange(newText: String): Boolean {
                refreshTimer?.cancel()
                // Debounce: apply the query only after typing pauses
                refreshTimer = object : CountDownTimer(500, 500) {
                    override fun onTick(l: Long) {}
                    override fun onFinish() {
                        viewModel?.setMyQuery(newText)
                        viewModel?.generateMasterData()
                    }
                }
                (refreshTimer as CountDownTimer).start()
                return true
            }
        })

        // Only a true flag acts, by showing the message and stopping the spinner. A false or null
        // value leaves the view as it is.
        viewModel?.isMyOpportunitiesError()?.observe(viewLifecycleOwner) { handleErrorState(it) }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadAfterLayout() {
        startRefreshing()
        viewModel?.loadMyOpportunities()
    }

    private fun onSwipeRefresh() {
        viewModel?.loadMyOpportunities()
    }

    private fun handleOpportunities(opportunities: List<Any>?) {
        // A null list and an empty list are both treated as having no results.
        if (opportunities != null && opportunities.isNotEmpty()) {
            showOpportunities(opportunities)
            binding?.opportunitiesRecyclerView?.visibility = View.VISIBLE
            binding?.noOpportunitiesFoundTextView?.visibility = View.GONE
        } else {
            binding?.opportunitiesRecyclerView?.visibility = View.GONE
            binding?.noOpportunitiesFoundTextView?.visibility = View.VISIBLE
        }
        stopRefreshing()
    }

    private fun handleErrorState(isError: Boolean?) {
        if (isError == true) {
            binding?.noOpportunitiesFoundTextView?.visibility = View.VISIBLE
            stopRefreshing()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MyOpportunitiesFragment {
            return MyOpportunitiesFragment()
        }
    }
}
