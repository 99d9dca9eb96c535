/*
 * Shows pending orders in a swipe-to-refresh list whose data lives in a
 * MarketplaceLiveConsoleViewModel shared with the activity. onCreate fetches that view model.
 * onCreateView inflates the layout, marks the screen as "PENDING", starts the first load on the
 * next frame and subscribes to the pending-data, action-completed and hide-progress streams. Each
 * new list rebuilds the adapter and restores the scroll position from pendingOffset. A scroll
 * listener asks for the next page when the last row comes into view and more pages are available.
 */
package com.privatra.collpoll.marketplace.liveconsole.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutPendingOrderBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrder
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceLiveConsoleActivity
import com.privatra.collpoll.marketplace.liveconsole.adapter.PendingOrderRecyclerAdapter
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceLiveConsoleViewModel

class PendingOrderFragment : AbstractFragment() {

    companion object {

        fun newInstance(position: Int): PendingOrderFragment {
            val fragment = PendingOrderFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The view model is scoped to the activity, so order lists and offsets are shared with the
     * activity's other fragments.
     */
    private var viewModel: MarketplaceLiveConsoleViewModel? = null
    private var position: Int? = null

    /**
     * Set only by showPendingOrders when a non-empty list arrives; the scroll listener reads
     * itemCount, and reading this before the first assignment throws.
     */
    private lateinit var adapter: PendingOrderRecyclerAdapter

    lateinit var binding: LayoutPendingOrderBinding
    /**
     * Starts at -1 so the first scroll event always counts as moving down, because every position
     * is at least -1.
     */
    private var lastFirstVisiblePosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(requireActivity()).get(MarketplaceLiveConsoleViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_pending_order, container, false)
        position = arguments?.getInt("position", -1)!!
        // Tells the shared view model which list is on screen.
        viewModel?.currentScreen = "PENDING"

        binding.pendingOrderSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )

        // Posted rather than called directly, so the refresh indicator is turned on only after the
        // layout is attached and measured.
        binding.pendingOrderSwipeRefreshLayout.post(Runnable { refreshPendingOrders() })

        // A user pull shows the layout's own indicator, so this handler only issues the request.
        binding.pendingOrderSwipeRefreshLayout.setOnRefreshListener { onPendingRefresh() }


        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked when the view is recreated.
        viewModel?.pendingData?.observe(viewLifecycleOwner) { filteredData: ArrayList<MarketplaceOrder>? ->
            onPendingDataChanged(filteredData)
        }

        viewModel?.pendingActionCompleted?.observe(viewLifecycleOwner) { p ->
            onPendingActionCompleted(p)

        }

        viewModel?.hidePendingProgress?.observe(viewLifecycleOwner) { hide: Boolean? ->
            onHidePendingProgress(hide)
        }

        binding.orderListingRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager: LinearLayoutManager? =
                    recyclerView.layoutManager as LinearLayoutManager?
                var firstCompletelyVisibleITemPosition = 0
                var totalItemCount = 0
                if (layoutManager != null) {
                    firstCompletelyVisibleITemPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    // Despite the variable name, this holds the index of the last visible row, not
                    // a count.
                    totalItemCount = layoutManager.findLastVisibleItemPosition()
                }
                val top =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                // Pull-to-refresh is allowed only at the very top. For example, if row 0 is fully
                // visible with top 0, it is enabled; once row 1 is the first fully visible row, it
                // is disabled.
                binding.pendingOrderSwipeRefreshLayout.isEnabled =
                    firstCompletelyVisibleITemPosition == 0 && top >= 0

                // Load the next page once the last item is visible while scrolling down
                if (firstCompletelyVisibleITemPosition >= lastFirstVisiblePosition) {
                    // With 20 loaded orders, itemCount - 1 is 19, so the next page is requested
                    // only when row 19 is the last visible one.
                    if (totalItemCount == adapter.itemCount - 1) {
                        if (viewModel?.isMorePendingAvailable != null) {
                            if (viewModel?.isMorePendingAvailable!!) {
                                showRefreshIndicator()
                                viewModel?.getNextPendingOrders()

                            }
                        }

                    }
                }
                // Remembered so the next event can compare against it and ignore upward scrolls.
                lastFirstVisiblePosition = firstCompletelyVisibleITemPosition


            }
        })
        return binding.root
    }

    private fun onPendingDataChanged(filteredData: ArrayList<MarketplaceOrder>?) {
        showPendingOrders(filteredData)
        hideRefreshIndicator()
    }

    private fun onHidePendingProgress(hide: Boolean?) {
        if (hide == true) {
            hideRefreshIndicator()
        }
    }

    private fun onPendingActionCompleted(p: Boolean?) {
        if (p == true) {
            // The returned index is the removed row; only a non-negative index is animated out of
            // the adapter.
            val index = viewModel?.removePendingOrder()
            if (index!! > -1) {
                adapter.notifyItemRemoved(index)
            }
        }
        // The selection is cleared whether or not the action completed.
        viewModel?.selectionPendingIndex = null

    }

    private fun onPendingRefresh() {
        viewModel?.getPendingOrders()
    }



    private fun showRefreshIndicator() {
        if (!binding.pendingOrderSwipeRefreshLayout.isRefreshing) {
            binding.pendingOrderSwipeRefreshLayout.isRefreshing = true
        }
    }

    private fun hideRefreshIndicator() {
        if (binding.pendingOrderSwipeRefreshLayout.isRefreshing) {
            binding.pendingOrderSwipeRefreshLayout.isRefreshing = false
        }
    }

    private fun refreshPendingOrders() {
        showRefreshIndicator()
        viewModel?.getPendingOrders()
    }

    private fun showPendingOrders(filteredData: ArrayList<MarketplaceOrder>?) {
        // A null or empty list swaps the recycler for the error container.
        if (filteredData != null && filteredData.isNotEmpty()) {
            binding.errorContainer.visibility = View.GONE
            binding.orderListingRecyclerView.visibility = View.VISIBLE
            // A new adapter is built for every update and given "CONFIRM", where the ready list
            // passes "DELIVER".
            adapter = PendingOrderRecyclerAdapter(
                activity as MarketplaceLiveConsoleActivity, viewModel, filteredData, "CONFIRM"
            )
            binding.orderListingRecyclerView.adapter = adapter
            binding.orderListingRecyclerView.layoutManager = LinearLayoutManager(activity)
            // Jumps to the view model's saved pendingOffset, or to row 0 when none is available.
            binding.orderListingRecyclerView.scrollToPosition(viewModel?.pendingOffset ?: 0)
        } else {
            binding.errorContainer.visibility = View.VISIBLE
            binding.orderListingRecyclerView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
