/*
 * Lists cancelled orders with pull-to-refresh and paging. When the view is created, it marks the
 * screen as "CANCELLED" in the activity-scoped view model, starts the first load once layout is
 * ready, and observes the cancelled-order list and the hide-progress flag. A scroll listener
 * allows pull-to-refresh only at the top of the list. The same listener asks for the next page
 * when the last item shows while scrolling forward. Each new list rebuilds the adapter, and the
 * spinner is shown when a load starts and cleared when data or a hide signal arrives.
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
import com.privatra.collpoll.databinding.LayoutCancelledOrderBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrder
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceLiveConsoleActivity
import com.privatra.collpoll.marketplace.liveconsole.adapter.CompletedOrderRecyclerAdapter
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceLiveConsoleViewModel

class CancelledOrderFragment : AbstractFragment() {

    lateinit var binding: LayoutCancelledOrderBinding
    private var viewModel: MarketplaceLiveConsoleViewModel? = null
    private var position: Int? = null
    /**
     * Holds the first fully visible index from the previous scroll callback, used to tell scroll
     * direction. Starting at -1 makes the first callback count as forward.
     */
    private var lastFirstVisiblePosition: Int = -1
    /**
     * Assigned only when a non-empty list arrives; the scroll listener reads its item count.
     */
    private lateinit var adapter: CompletedOrderRecyclerAdapter

    companion object {

        fun newInstance(position: Int): CancelledOrderFragment {
            val marketplaceFragment = CancelledOrderFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            marketplaceFragment.arguments = bundle
            return marketplaceFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[MarketplaceLiveConsoleViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_cancelled_order, container, false)

        val fragment = this

        // getInt returns -1 when the key is absent.
        position = arguments?.getInt("position", -1)!!
        viewModel?.currentScreen = "CANCELLED"

        binding.cancelledOrderSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light)
        // Posting delays the spinner and the first fetch until the layout is attached, so the
        // spinner can be drawn.
        binding.cancelledOrderSwipeRefreshLayout.post {
            showRefreshing(fragment)
            viewModel?.getCancelledOrders()
        }
        // A pull-down calls the same view model load as the first display.
        binding.cancelledOrderSwipeRefreshLayout.setOnRefreshListener {
            reloadCancelledOrders(fragment)
        }
        viewModel?.cancelledData?.observe(viewLifecycleOwner) { data ->
            onCancelledOrdersChanged(fragment, data)
        }
        viewModel?.hideCancelledProgress?.observe(viewLifecycleOwner) { hideProgress ->
            onHideProgressChanged(fragment, hideProgress)
        }
        binding.orderListingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager?)

                // A missing layout manager is treated as index 0.
                val currentFirstVisible: Int = layoutManager?.findFirstCompletelyVisibleItemPosition()
                        ?: 0
                val lastVisibleItemPosition: Int = layoutManager?.findLastVisibleItemPosition()
                        ?: 0
                // A top value of 0 or more means the first row is not partly scrolled off the
                // screen.
                val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top

                // Enable Swipe To Refresh if top of list reached
                binding.cancelledOrderSwipeRefreshLayout.isEnabled = (currentFirstVisible == 0 && topRowVerticalPosition >= 0)
                // Example: the first visible index moves from 3 to 5 and the last visible index is
                // 19 of 20 items. If the view model reports more orders, the next page is
                // requested. Scrolling back from 5 to 3 skips this check.
                if (currentFirstVisible >= lastFirstVisiblePosition) {
                    if (lastVisibleItemPosition == adapter.itemCount - 1) {
                        if (viewModel?.isMoreCancelledAvailable == true) {
                            showRefreshing(fragment)
                            viewModel?.getNextCancelledOrders()
                        }
                    }
                }
                // Saved so the next callback can compare against it.
                lastFirstVisiblePosition = currentFirstVisible
            }
        })

        return binding.root
    }

    private fun reloadCancelledOrders(fragment: CancelledOrderFragment) {
        fragment.viewModel?.getCancelledOrders()
    }

    /**
     * Only sets the flag when it is not already set; hideRefreshing mirrors this.
     */
    private fun showRefreshing(fragment: CancelledOrderFragment) {
        if (!fragment.binding.cancelledOrderSwipeRefreshLayout.isRefreshing) {
            fragment.binding.cancelledOrderSwipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * Only a true value stops the spinner; false and null are ignored.
     */
    private fun onHideProgressChanged(fragment: CancelledOrderFragment, hideProgress: Boolean?) {
        if (hideProgress == true) {
            fragment.hideRefreshing()
        }
    }

    /**
     * A null or empty list shows the error container and hides the list. Otherwise every emission
     * builds a new adapter and layout manager and scrolls to the view model's cancelled offset, or
     * 0 if the view model is null.
     */
    private fun showCancelledOrders(filteredData: java.util.ArrayList<MarketplaceOrder>?) {
        if (!filteredData.isNullOrEmpty()) {
            binding.errorContainer.visibility = View.GONE
            binding.orderListingRecyclerView.visibility = View.VISIBLE
            // The hosting activity must be a MarketplaceLiveConsoleActivity for this cast to work.
            val activity = (activity) as (MarketplaceLiveConsoleActivity)
            adapter = CompletedOrderRecyclerAdapter(
                    activity,
                    viewModel,
                    filteredData)
            binding.orderListingRecyclerView.adapter = adapter
            binding.orderListingRecyclerView.layoutManager = LinearLayoutManager(activity)
            binding.orderListingRecyclerView.scrollToPosition((viewModel?.cancelledOffset ?: 0))
        } else {
            binding.errorContainer.visibility = View.VISIBLE
            binding.orderListingRecyclerView.visibility = View.GONE
        }
    }

    private fun hideRefreshing() {
        if (binding.cancelledOrderSwipeRefreshLayout.isRefreshing) {
            binding.cancelledOrderSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The spinner stops whenever data arrives, even if the list is empty.
     */
    private fun onCancelledOrdersChanged(fragment: CancelledOrderFragment, data: java.util.ArrayList<MarketplaceOrder>?) {
        fragment.showCancelledOrders(data)
        fragment.hideRefreshing()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
