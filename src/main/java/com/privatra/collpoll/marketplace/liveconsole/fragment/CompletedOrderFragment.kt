/*
 * Shows the delivered orders of the live console, backed by the MarketplaceLiveConsoleViewModel
 * that is scoped to the activity and shared with the other tabs. When the view is built, the
 * fragment marks DELIVERED as the current screen and posts a first load that shows the spinner. It
 * then observes deliveredData and hideDeliveredProgress. Each list that arrives replaces the
 * adapter and stops the spinner. A scroll listener enables pull-to-refresh only at the very top
 * and asks for the next page once the last row shows and the view model reports more data.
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
import com.privatra.collpoll.databinding.LayoutCompletedOrderBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrder
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceLiveConsoleActivity
import com.privatra.collpoll.marketplace.liveconsole.adapter.CompletedOrderRecyclerAdapter
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceLiveConsoleViewModel

class CompletedOrderFragment : AbstractFragment() {
    lateinit var binding: LayoutCompletedOrderBinding
    private var position: Int? = null
    private lateinit var adapter: CompletedOrderRecyclerAdapter
    private var viewModel: MarketplaceLiveConsoleViewModel? = null
    /**
     * First fully visible index from the previous onScrolled call. It starts at -1, so the first
     * callback never counts as an upward scroll.
     */
    private var previousFirstVisiblePosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() gives every live console fragment the same view model
        // instance, including its lists and offsets.
        viewModel = ViewModelProvider(requireActivity()).get(MarketplaceLiveConsoleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_completed_order, container, false)
        // Reads back the value written by newInstance; -1 is used only when the key is absent.
        position = arguments?.getInt("position", -1)!!

        viewModel?.currentScreen = "DELIVERED"

        binding.completedOrderSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light)
        // Posting defers the first load until the layout is attached, so the spinner set in
        // showRefreshing can actually appear.
        binding.completedOrderSwipeRefreshLayout.post {
            refreshDeliveredOrders()
        }

        // The pull gesture already shows the spinner, so this path skips showRefreshing.
        binding.completedOrderSwipeRefreshLayout.setOnRefreshListener {
            reloadDeliveredOrders()
        }

        // Both observers are tied to viewLifecycleOwner and are dropped with the view, so a
        // recreated view does not get duplicate callbacks.
        viewModel?.deliveredData?.observe(viewLifecycleOwner) {
            onDeliveredOrdersChanged(it)
        }

        viewModel?.hideDeliveredProgress?.observe(viewLifecycleOwner) {
            onDeliveredProgressHidden(it)
        }

        binding.orderListingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // If no LinearLayoutManager is set, both indices stay 0.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                var firstVisibleItem = 0
                var lastVisibleItem = 0

                if (layoutManager != null) {
                    // Returns -1 when no item is fully visible.
                    firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                }

                val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                // Pull-to-refresh works only when item 0 is fully visible and its top is at or
                // below the list edge. With row 3 on top, it is disabled and pulls scroll the list
                // instead.
                binding.completedOrderSwipeRefreshLayout.isEnabled = firstVisibleItem == 0 && topRowVerticalPosition >= 0

                // Paging is checked only when the first index did not drop. For example, going
                // from 5 to 4 is an upward scroll and loads nothing.
                if (firstVisibleItem < previousFirstVisiblePosition) {
                    // up scroll
                } else {
                    // With 20 rows, lastVisibleItem 19 means the end is reached. This check
                    // repeats on every scroll callback at the bottom, guarded only by
                    // isMoreDeliveredAvailable.
                    if (lastVisibleItem == adapter.itemCount - 1) {
                        // On Bottom
                        viewModel?.let {
                            if (it.isMoreDeliveredAvailable == true) {
                                // The spinner is cleared only when deliveredData emits or
                                // hideDeliveredProgress emits true.
                                showRefreshing()
                                it.getNextDeliveredOrders()
                            }
                        }
                    }
                }

                previousFirstVisiblePosition = firstVisibleItem
            }
        })

        return binding.root
    }

    companion object {
        /**
         * Stores the tab position in arguments, where onCreateView reads it back.
         */
        fun newInstance(position: Int): CompletedOrderFragment {
            val fragment = CompletedOrderFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showRefreshing() {
        if (!binding.completedOrderSwipeRefreshLayout.isRefreshing) {
            binding.completedOrderSwipeRefreshLayout.isRefreshing = true
        }
    }

    private fun refreshDeliveredOrders() {
        showRefreshing()
        viewModel?.getDeliveredOrders()
    }

    private fun reloadDeliveredOrders() {
        viewModel?.getDeliveredOrders()
    }

    /**
     * Every emission, including null or empty, stops the spinner.
     */
    private fun onDeliveredOrdersChanged(list: ArrayList<MarketplaceOrder>?) {
        showDeliveredOrders(list)
        stopRefreshing()
    }

    private fun onDeliveredProgressHidden(shouldHide: Boolean?) {
        if (shouldHide == true) {
            stopRefreshing()
        }
    }

    private fun showDeliveredOrders(filteredData: ArrayList<MarketplaceOrder>?) {
        if (!filteredData.isNullOrEmpty()) {
            binding.errorContainer.visibility = View.GONE
            binding.orderListingRecyclerView.visibility = View.VISIBLE
            // A new adapter is built for every list, and the scroll is restored to
            // deliveredOffset, or 0 if either the view model or the offset is null.
            adapter = CompletedOrderRecyclerAdapter(activity as MarketplaceLiveConsoleActivity, viewModel, filteredData)
            binding.orderListingRecyclerView.adapter = adapter
            binding.orderListingRecyclerView.layoutManager = LinearLayoutManager(activity)
            binding.orderListingRecyclerView.scrollToPosition(viewModel?.deliveredOffset ?: 0)
        } else {
            // A null or empty list shows the error container and hides the list.
            binding.errorContainer.visibility = View.VISIBLE
            binding.orderListingRecyclerView.visibility = View.GONE
        }
    }

    private fun stopRefreshing() {
        if (binding.completedOrderSwipeRefreshLayout.isRefreshing) {
            binding.completedOrderSwipeRefreshLayout.isRefreshing = false
        }
    }
}
