/*
 * Shows the confirmed orders of the live console through the MarketplaceLiveConsoleViewModel
 * shared across the activity, and follows the same load, refresh and paging flow as the delivered
 * tab. onCreateView marks CONFIRMED as the current screen and posts a first load with the spinner.
 * It then observes confirmedData, processActionCompleted and hideConfirmedProgress. A new list
 * rebuilds the adapter, while a completed action removes a single row in place and clears the
 * selected index. Scrolling enables pull-to-refresh only at the top and requests the next page at
 * the bottom when the view model allows it.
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
import com.privatra.collpoll.databinding.LayoutConfirmedOrderBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrder
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceLiveConsoleActivity
import com.privatra.collpoll.marketplace.liveconsole.adapter.PendingOrderRecyclerAdapter
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceLiveConsoleViewModel

class ConfirmedOrderFragment : AbstractFragment() {
    lateinit var binding: LayoutConfirmedOrderBinding
    private var position: Int? = null
    private lateinit var adapter: PendingOrderRecyclerAdapter
    private var viewModel: MarketplaceLiveConsoleViewModel? = null
    /**
     * Holds the last first fully visible index. The -1 start means the first scroll is treated as
     * downward.
     */
    private var previousFirstVisiblePosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity scope makes this instance shared with the sibling tabs.
        viewModel = ViewModelProvider(requireActivity()).get(MarketplaceLiveConsoleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_confirmed_order, container, false)
        // Reads the position stored by newInstance; the -1 default applies only if the key is
        // missing.
        position = arguments?.getInt("position", -1)!!

        viewModel?.currentScreen = "CONFIRMED"

        binding.confirmedOrderSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light)
        // Deferred until layout so the refresh spinner can show.
        binding.confirmedOrderSwipeRefreshLayout.post {
            refreshConfirmedOrders()
        }

        // The swipe gesture already shows the spinner itself.
        binding.confirmedOrderSwipeRefreshLayout.setOnRefreshListener {
            reloadConfirmedOrders()
        }

        viewModel?.confirmedData?.observe(viewLifecycleOwner) {
            onConfirmedOrdersChanged(it)
        }

        // Fires after an order action. A true value removes the row without rebuilding the list.
        viewModel?.processActionCompleted?.observe(viewLifecycleOwner) {
            onProcessActionCompleted(it)
        }

        viewModel?.hideConfirmedProgress?.observe(viewLifecycleOwner) {
            onConfirmedProgressHidden(it)
        }

        binding.orderListingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Without a LinearLayoutManager, both indices remain 0.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                var firstVisibleItem = 0
                var lastVisibleItem = 0

                if (layoutManager != null) {
                    firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                }

                val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                // Enabled only when row 0 is fully visible and its top is not above the list edge.
                // Any other state lets pulls scroll the list.
                binding.confirmedOrderSwipeRefreshLayout.isEnabled = firstVisibleItem == 0 && topRowVerticalPosition >= 0

                // A drop in the first index, for example from 6 to 5, is an upward scroll and
                // never pages.
                if (firstVisibleItem < previousFirstVisiblePosition) {
                    // up scroll
                } else {
                    // With 15 rows, lastVisibleItem 14 triggers paging. This repeats on each
                    // scroll callback at the bottom while isMoreProgressAvailable stays true.
                    if (lastVisibleItem == adapter.itemCount - 1) {
                        // On Bottom
                        viewModel?.let {
                            if (it.isMoreProgressAvailable == true) {
                                // The spinner stops when confirmedData emits or
                                // hideConfirmedProgress emits true.
                                showRefreshing()
                                it.getNextConfirmedOrders()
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
         * Puts the tab position in arguments for onCreateView.
         */
        fun newInstance(position: Int): ConfirmedOrderFragment {
            val fragment = ConfirmedOrderFragment()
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
        if (!binding.confirmedOrderSwipeRefreshLayout.isRefreshing) {
            binding.confirmedOrderSwipeRefreshLayout.isRefreshing = true
        }
    }

    private fun refreshConfirmedOrders() {
        showRefreshing()
        viewModel?.getConfirmedOrders()
    }

    private fun reloadConfirmedOrders() {
        viewModel?.getConfirmedOrders()
    }

    /**
     * Any emission, even null, ends the spinner.
     */
    private fun onConfirmedOrdersChanged(list: ArrayList<MarketplaceOrder>?) {
        showConfirmedOrders(list)
        stopRefreshing()
    }

    private fun onProcessActionCompleted(value: Boolean?) {
        if (value == true) {
            // The returned index is used as an adapter position. Values of -1 or lower skip the
            // removal notification, so the current adapter is kept rather than rebuilt.
            val index = viewModel?.removeConfirmedOrder()!!
            if (index > -1) {
                adapter.notifyItemRemoved(index)
            }
        }
        // The selection is cleared whether the value is true, false or null.
        viewModel?.selectionConfirmedIndex = null
    }

    private fun onConfirmedProgressHidden(shouldHide: Boolean?) {
        if (shouldHide == true) {
            stopRefreshing()
        }
    }

    private fun showConfirmedOrders(filteredData: ArrayList<MarketplaceOrder>?) {
        if (!filteredData.isNullOrEmpty()) {
            binding.errorContainer.visibility = View.GONE
            binding.orderListingRecyclerView.visibility = View.VISIBLE
            // The same adapter type is reused with the READY mode string. The scroll then returns
            // to confirmedOffset, or to 0 when it is unavailable.
            adapter = PendingOrderRecyclerAdapter(activity as MarketplaceLiveConsoleActivity, viewModel, filteredData, "READY")
            binding.orderListingRecyclerView.adapter = adapter
            binding.orderListingRecyclerView.layoutManager = LinearLayoutManager(activity)
            binding.orderListingRecyclerView.scrollToPosition(viewModel?.confirmedOffset ?: 0)
        } else {
            // An empty or null list swaps the list for the error container.
            binding.errorContainer.visibility = View.VISIBLE
            binding.orderListingRecyclerView.visibility = View.GONE
        }
    }

    private fun stopRefreshing() {
        if (binding.confirmedOrderSwipeRefreshLayout.isRefreshing) {
            binding.confirmedOrderSwipeRefreshLayout.isRefreshing = false
        }
    }
}
