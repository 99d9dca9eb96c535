/*
 * Shows orders that are ready in a swipe-to-refresh list fed by the activity-scoped
 * MarketplaceLiveConsoleViewModel, using the same flow as the pending list. onCreateView marks the
 * screen as "READY", queues the first fetch, and observes readyData, hideReadyProgress and
 * readyActionCompleted. New data rebuilds the adapter and scrolls to readyOffset. Completed
 * actions remove a row, and scrolling to the last row fetches the next page while more are
 * available. The refresh indicator is turned on before each fetch and turned off when data arrives
 * or the view model asks to hide it.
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
import com.privatra.collpoll.databinding.LayoutReadyOrderBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrder
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceLiveConsoleActivity
import com.privatra.collpoll.marketplace.liveconsole.adapter.PendingOrderRecyclerAdapter
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceLiveConsoleViewModel

class ReadyOrderFragment : AbstractFragment() {

    companion object {

        fun newInstance(position: Int): ReadyOrderFragment {
            val fragment = ReadyOrderFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Obtained from the activity's ViewModelProvider, so this fragment and the pending list read
     * the same instance.
     */
    private var viewModel: MarketplaceLiveConsoleViewModel? = null
    private var position: Int? = null

    /**
     * Reassigned on every non-empty readyData update; the scroll listener reads its itemCount,
     * which throws if no list has arrived yet.
     */
    private lateinit var adapter: PendingOrderRecyclerAdapter

    lateinit var binding: LayoutReadyOrderBinding
    /**
     * -1 makes any first observed position compare as greater or equal, so the first scroll is
     * treated as downward.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_ready_order, container, false)
        position = arguments?.getInt("position", -1)!!

        // Records in the shared view model that the ready list is the active screen.
        viewModel?.currentScreen = "READY"
        binding.readyOrderSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )

        // Deferred with post, so the spinner is set after the layout has been laid out and then
        // the first fetch starts.
        binding.readyOrderSwipeRefreshLayout.post(Runnable { refreshReadyOrders() })

        binding.readyOrderSwipeRefreshLayout.setOnRefreshListener { onReadyRefresh() }

        // Tied to the view's lifecycle, so recreating the view does not leave earlier observers
        // still firing.
        viewModel?.readyData?.observe(viewLifecycleOwner) { filteredData: ArrayList<MarketplaceOrder>? ->
            onReadyDataChanged(filteredData)
        }

        viewModel?.hideReadyProgress?.observe(viewLifecycleOwner) { hide: Boolean? ->
            onHideReadyProgress(hide)
        }


        viewModel?.readyActionCompleted?.observe(viewLifecycleOwner) { p ->
            onReadyActionCompleted(p)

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
                    // Stored as the last visible row index; the name suggests a count, but it is
                    // compared with itemCount - 1.
                    totalItemCount = layoutManager.findLastVisibleItemPosition()
                }
                val top =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                // Enabled only when row 0 is fully visible and the first child's top is not above
                // the list edge. Otherwise, pulling down scrolls the list instead of refreshing.
                binding.readyOrderSwipeRefreshLayout.isEnabled =
                    firstCompletelyVisibleITemPosition == 0 && top >= 0

                // Load the next page once the last item is visible while scrolling down
                if (firstCompletelyVisibleITemPosition >= lastFirstVisiblePosition) {
                    // For example, with 12 rows the fetch fires only when
                    // findLastVisibleItemPosition returns 11.
                    if (totalItemCount == adapter.itemCount - 1) {
                        // The outer check skips the fetch when the view model is null, because the
                        // safe call then yields null.
                        if (viewModel?.isMoreReadyAvailable != null) {
                            if (viewModel?.isMoreReadyAvailable!!) {
                                showRefreshIndicator()
                                viewModel?.getNextReadyOrders()
                            }
                        }
                    }
                }
                // Saved for the next callback, so scrolling back up never triggers a page load.
                lastFirstVisiblePosition = firstCompletelyVisibleITemPosition


            }
        })

        return binding.root
    }

    private fun onReadyDataChanged(filteredData: ArrayList<MarketplaceOrder>?) {
        showReadyOrders(filteredData)
        hideRefreshIndicator()
    }

    private fun onReadyActionCompleted(p: Boolean?) {
        if (p == true) {
            // removeReadyOrder returns the position it removed; -1 or below means nothing is
            // animated.
            val index = viewModel?.removeReadyOrder()
            if (index!! > -1) {
                adapter.notifyItemRemoved(index)
            }

        }
        // Resets the selection after every result, including false.
        viewModel?.selectionReadyIndex = null

    }

    private fun onHideReadyProgress(hide: Boolean?) {
        if (hide == true) {
            hideRefreshIndicator()
        }
    }

    private fun onReadyRefresh() {
        // Used by the pull gesture, whose indicator is already showing, so there is no call to
        // showRefreshIndicator.
        viewModel?.getReadyOrders()
    }

    private fun showRefreshIndicator() {
        if (!binding.readyOrderSwipeRefreshLayout.isRefreshing) {
            binding.readyOrderSwipeRefreshLayout.isRefreshing = true
        }
    }

    private fun hideRefreshIndicator() {
        if (binding.readyOrderSwipeRefreshLayout.isRefreshing) {
            binding.readyOrderSwipeRefreshLayout.isRefreshing = false
        }
    }

    private fun refreshReadyOrders() {
        showRefreshIndicator()
        viewModel?.getReadyOrders()
    }

    private fun showReadyOrders(filteredData: ArrayList<MarketplaceOrder>?) {
        // An empty or null list shows the error container and hides the recycler.
        if (filteredData != null && filteredData.isNotEmpty()) {
            binding.errorContainer.visibility = View.GONE
            binding.orderListingRecyclerView.visibility = View.VISIBLE
            // Reuses the pending adapter class with the "DELIVER" string instead of "CONFIRM".
            adapter = PendingOrderRecyclerAdapter(
                activity as MarketplaceLiveConsoleActivity, viewModel, filteredData, "DELIVER"
            )
            binding.orderListingRecyclerView.adapter = adapter
            binding.orderListingRecyclerView.layoutManager = LinearLayoutManager(activity)
            // Restores the view model's readyOffset, falling back to row 0.
            binding.orderListingRecyclerView.scrollToPosition(viewModel?.readyOffset ?: 0)
        } else {
            binding.errorContainer.visibility = View.VISIBLE
            binding.orderListingRecyclerView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
