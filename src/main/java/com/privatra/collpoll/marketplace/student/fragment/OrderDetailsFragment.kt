/*
 * Shows order history details for one filter id passed in through the arguments, using a history
 * view model shared across the activity. Creating the view clears selectedOrderId and stores the
 * filter id as selectedPosition. The posted first load and each pull-to-refresh then call
 * getOrderHistoryDetails, or getOrderDetails when the selected order id is 0 or more. The
 * orderDetails observer builds a new adapter for non-empty lists and stops the spinner in every
 * case.
 */
package com.privatra.collpoll.marketplace.student.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutOrderHistoryDetailsBinding
import com.privatra.collpoll.marketplace.student.adapter.OrderDetailsRecyclerAdapter
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceStudentHistoryViewModel

class OrderDetailsFragment : AbstractFragment() {
    private var viewModel: MarketplaceStudentHistoryViewModel? = null
    private var selectedFilterId: Int? = null
    private var adapter: OrderDetailsRecyclerAdapter? = null

    lateinit var detailsBinding: LayoutOrderHistoryDetailsBinding

    companion object {
        fun newInstance(position: Int?): OrderDetailsFragment {
            val fragment = OrderDetailsFragment()
            val arguments = Bundle()
            // A null position is stored as -1, so the argument key is always present.
            arguments.putInt("filterId", position ?: -1)
            fragment.arguments = arguments
            return fragment
        }
    }

    private fun hideRefreshing() {
        if (detailsBinding.swipeRefreshLayout.isRefreshing) {
            detailsBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showRefreshing() {
        if (detailsBinding.swipeRefreshLayout.isRefreshing.not()) {
            detailsBinding.swipeRefreshLayout.isRefreshing = true
        }
    }

    private fun setupOrderDetails(items: ArrayList<Any>) {
        // For an empty list the previous adapter and its rows are kept.
        if (items.isNullOrEmpty().not()) {
            adapter = OrderDetailsRecyclerAdapter(activity, childFragmentManager, items, null)
            detailsBinding.historyItemsRecyclerView.adapter = adapter
            detailsBinding.historyItemsRecyclerView.layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so selectedOrderId and selectedPosition written below are seen
        // by anything else using this view model in the same activity.
        viewModel = ViewModelProvider(requireActivity())[MarketplaceStudentHistoryViewModel::class.java]
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        detailsBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_order_history_details,
                container,
                false
        )
        arguments?.let {
            // getInt returns 0 for a missing key, but newInstance always sets it.
            selectedFilterId = it.getInt("filterId")
        }
        // Because the id is reset here before the post runs, the first load takes the history
        // branch unless something sets selectedOrderId in between.
        viewModel?.selectedOrderId = null
        viewModel?.selectedPosition = selectedFilterId
        detailsBinding.swipeRefreshLayout.post {
            showRefreshing()
            val selectedId = viewModel?.selectedOrderId
            // Any id of -1 or lower counts as no selection, as does null.
            if (selectedId == null || selectedId <= -1) {
                viewModel?.getOrderHistoryDetails()
            } else {
                viewModel?.getOrderDetails(selectedId)
            }
        }
        // Uses the same branch rule as the first load, reading selectedOrderId fresh on each pull.
        detailsBinding.swipeRefreshLayout.setOnRefreshListener {
            val selectedOrderId = viewModel?.selectedOrderId
            if (selectedOrderId == null || selectedOrderId <= -1) {
                viewModel?.getOrderHistoryDetails()
            } else {
                viewModel?.getOrderDetails(selectedOrderId)
            }
        }
        viewModel?.orderDetails?.observe(
                viewLifecycleOwner,
                {
                    if (it.isNullOrEmpty().not()) {
                        setupOrderDetails(it)
                    }
                    // The spinner stops even when the list is null or empty and no adapter is
                    // built.
                    hideRefreshing()
                }
        )
        return detailsBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
