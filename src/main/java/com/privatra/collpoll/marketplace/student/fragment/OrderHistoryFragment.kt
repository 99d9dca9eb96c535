/*
 * Shows the student's past orders in a list with pull-to-refresh. The ViewModel is fetched in
 * onCreate, so it must exist before onCreateView wires the view to it. When the view is created, a
 * first load is queued with the spinner showing, and each swipe starts another load. Every
 * emission of the ViewModel's order list either shows the error container or rebuilds the list,
 * and then stops the spinner.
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
import com.privatra.collpoll.databinding.LayoutOrderHistoryListBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrderHistory
import com.privatra.collpoll.marketplace.student.adapter.OrderListRecyclerAdapter
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceStudentHistoryViewModel

class OrderHistoryFragment : AbstractFragment() {

    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance;
     * stays null until onCreate runs.
     */
    private var historyViewModel: MarketplaceStudentHistoryViewModel? = null
    private var orderListAdapter: OrderListRecyclerAdapter? = null
    /**
     * Assigned in onCreateView, so startRefreshing and stopRefreshing must only run after that, or
     * the lateinit read throws.
     */
    lateinit var vendorBinding: LayoutOrderHistoryListBinding

    companion object {
        fun newInstance(): OrderHistoryFragment {
            return OrderHistoryFragment()
        }
    }

    private fun stopRefreshing() {
        if (vendorBinding.orderHistorySwipeRefreshLayout.isRefreshing)
            vendorBinding.orderHistorySwipeRefreshLayout.isRefreshing = false
    }

    /**
     * A new adapter and layout manager are created on every non-empty emission, replacing whatever
     * the list showed before.
     */
    private fun setUpOrderList(orderList: ArrayList<MarketplaceOrderHistory>) {
        orderListAdapter = OrderListRecyclerAdapter(activity, orderList)
        vendorBinding.historyItemsRecyclerView.adapter = orderListAdapter
        vendorBinding.historyItemsRecyclerView.layoutManager = LinearLayoutManager(activity)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        historyViewModel = ViewModelProvider(requireActivity()).get(
            MarketplaceStudentHistoryViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vendorBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_order_history_list, container, false
        )
        vendorBinding.orderHistorySwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_blue_light
        )

        // Posted to the view's message queue, so the spinner is set and the first fetch starts
        // after onCreateView has returned the view.
        vendorBinding.orderHistorySwipeRefreshLayout.post {
            startRefreshing()
            historyViewModel?.getStudentOrderHistory()
        }

        // The swipe gesture shows the spinner itself, so only the fetch is started here.
        vendorBinding.orderHistorySwipeRefreshLayout.setOnRefreshListener {
            historyViewModel?.getStudentOrderHistory()
        }

        // Tied to the view lifecycle, so the observer goes away with the view; a null or empty
        // list shows the error container instead of the list.
        historyViewModel?.orderList?.observe(viewLifecycleOwner, { orderList ->
            if (orderList.isNullOrEmpty()) {
                vendorBinding.errorContainer.visibility = View.VISIBLE
                vendorBinding.historyItemsRecyclerView.visibility = View.GONE
            } else {
                vendorBinding.errorContainer.visibility = View.GONE
                vendorBinding.historyItemsRecyclerView.visibility = View.VISIBLE
                setUpOrderList(orderList)
            }
            // Runs in both branches, so an empty result also clears the spinner.
            stopRefreshing()
        })

        return vendorBinding.root
    }

    private fun startRefreshing() {
        if (!vendorBinding.orderHistorySwipeRefreshLayout.isRefreshing)
            vendorBinding.orderHistorySwipeRefreshLayout.isRefreshing = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
