/*
 * Shows a paged list of payments with pull-to-refresh, scroll-triggered paging, an empty or error
 * placeholder and a status snackbar for a recent payment. onCreateView wires everything: it posts
 * the first load at offset 0, then LiveData observers merge each returned page into paymentDetails
 * and hand it to showPaymentDetails. That method builds or updates the adapter. The reloading flag
 * is shared between the refresh paths and the observer and decides whether a page replaces the
 * list or is appended to it. The scroll listener requests the next page using the current list
 * size as the offset.
 */
package com.privatra.collpoll.payments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutPaymentHistoryBinding
import com.privatra.collpoll.payments.adapter.PaymentHistoryRecyclerAdapter
import com.privatra.collpoll.payments.viewmodel.PaymentDetailsVM
import com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel
import com.google.android.material.snackbar.Snackbar

class PaymentHistoryFragment : AbstractFragment() {
    /**
     * Starts at -1 so the first scroll event is never treated as an upward scroll.
     */
    private var lastFirstVisibleItem: Int = -1
    private var paymentDetails: MutableList<PaymentDetailsVM>? = null
    private lateinit var viewModel: PaymentHistoryViewModel
    private lateinit var adapter: PaymentHistoryRecyclerAdapter
    private lateinit var binding: LayoutPaymentHistoryBinding
    /**
     * Set by both refresh paths and cleared only after the observer has passed it to the adapter,
     * so it must stay true until showPaymentDetails runs.
     */
    private var reloading: Boolean = false

    companion object {
        /**
         * The id is stored under the "orderId" key, which onCreateView reads back.
         */
        fun newInstance(orderId: Long): PaymentHistoryFragment {
            val fragment = PaymentHistoryFragment()
            val args = Bundle()
            args.putLong("orderId", orderId)
            fragment.arguments = args
            return fragment
        }
    }

    private var rootBinding: LayoutPaymentHistoryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_payment_history,
            container,
            false
        )
        binding = rootBinding as LayoutPaymentHistoryBinding
        binding.errorTextView?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_no_transactions_yet,
            0,
            0
        )
        // Scoped to the activity, so the ViewModel and its LiveData outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(PaymentHistoryViewModel::class.java)

        // The result is null when there are no arguments and -1 when the key is missing; the
        // status query later requires a value above 0.
        var orderId = arguments?.getLong("orderId", -1L)

        binding.paymentHistorySwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_blue_light
        )

        // Posted so it runs after onCreateView has returned the view, rather than during
        // inflation.
        binding.paymentHistorySwipeRefreshLayout.post {
            binding.paymentHistorySwipeRefreshLayout.isRefreshing = true
            reloading = true
            viewModel.loadPaymentHistory(0)
        }

        viewModel.paymentDetails.observe(viewLifecycleOwner, Observer {
            // On a reload the accumulated list is emptied, so the size-0 check below replaces it
            // with the new page. Otherwise the page is appended, so 20 items plus a page of 20
            // gives 40.
            if (reloading)
                paymentDetails?.clear()
            if (paymentDetails == null || paymentDetails?.size == 0)
                paymentDetails = it!!
            else paymentDetails?.addAll(it!!)

            // The status of the order passed in the arguments is queried only once
            if (orderId != null && orderId!! > 0) {
                viewModel.getOrderStatus(orderId!!)
                orderId = -1L
            }

            // This runs before reloading is reset, so the adapter still sees whether this page
            // replaces or extends its items.
            showPaymentDetails(it)
            reloading = false
            binding.paymentHistorySwipeRefreshLayout.isRefreshing = false
            if (binding.showAnimation)
                binding.showAnimation = false
            binding.paymentHistoryRecyclerView.visibility = View.VISIBLE
            binding.errorTextView.visibility = View.GONE
        })
        // The placeholder only appears when nothing has been loaded yet. With items already shown,
        // an error just stops the spinner and keeps the list.
        viewModel.isError.observe(viewLifecycleOwner, Observer {
            binding.paymentHistorySwipeRefreshLayout.isRefreshing = false
            if (it) {
                if (paymentDetails == null || paymentDetails?.isEmpty() == true) {
                    binding.showAnimation = false
                    binding.paymentHistoryRecyclerView.visibility = View.GONE
                    binding.errorTextView.visibility = View.VISIBLE
                }
            }
        })
        viewModel.isNoNetwork.observe(viewLifecycleOwner, Observer {
            binding.paymentHistorySwipeRefreshLayout.isRefreshing = false
            if (it) {
                if (paymentDetails == null || paymentDetails?.isEmpty() == true) {
                    binding.showAnimation = false
                    binding.paymentHistoryRecyclerView.visibility = View.GONE
                    binding.errorTextView.visibility = View.VISIBLE
                }
            }
        })
        // Restarts from offset 0 and marks a reload, so the observer discards earlier pages
        // instead of appending.
        binding.paymentHistorySwipeRefreshLayout.setOnRefreshListener {
            reloading = true
            binding.showAnimation = false
            viewModel.loadPaymentHistory(0)
        }

        // A snackbar is shown only when a non-null payment is emitted.
        viewModel.recentPayment.observe(viewLifecycleOwner, Observer {
            it?.let { payment -> showStatusSnackbar(payment.status) }
        })

        // Loads the next page once the last item becomes visible
        binding.paymentHistoryRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                // An upward scroll, such as the first fully visible position going from 5 to 3,
                // records the new position and returns without paging.
                if (firstVisibleItem < lastFirstVisibleItem) {
                    lastFirstVisibleItem = firstVisibleItem
                    return
                }

                // Paging needs the last visible row to be the final loaded item, no request in
                // flight and more data available. The offset is the loaded count, so with 20 items
                // the next request starts at 20.
                if (paymentDetails != null && lastItemPosition == paymentDetails!!.size - 1 && !viewModel.awaitingResult && viewModel.moreAvailable) {
                    // showAnimation is set here when a page is requested and cleared by the
                    // observer once data arrives.
                    binding.showAnimation = true
                    viewModel.loadPaymentHistory(paymentDetails!!.size)
                }
                lastFirstVisibleItem = firstVisibleItem
            }
        })
        return rootBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showPaymentDetails(paymentDetails: List<PaymentDetailsVM>?) {
        // A new adapter is also built when the recycler has none, which happens when a fresh view
        // is inflated while this fragment still holds an earlier adapter.
        if (!::adapter.isInitialized || binding.paymentHistoryRecyclerView.adapter == null) {
            adapter =
                PaymentHistoryRecyclerAdapter(activity, paymentDetails!!, viewModel)
            binding.paymentHistoryRecyclerView.adapter = adapter
            binding.paymentHistoryRecyclerView.layoutManager = LinearLayoutManager(activity)
        } else adapter.updateItems(paymentDetails!!, reloading)
    }

    private fun showStatusSnackbar(status: String?) {
        // Nothing is shown unless setStatusText returns non-empty text for the status, and the
        // bar's colour comes from getStatusColor for the same status.
        if (viewModel.setStatusText(status) != null && viewModel.setStatusText(status)!!.isNotEmpty()) {
            val snackBar = Snackbar.make(
                binding.parentContainer,
                "Transaction status : ${viewModel.setStatusText(status)}",
                Snackbar.LENGTH_LONG
            )
            snackBar.view.setBackgroundColor(viewModel.getStatusColor(status))
            snackBar.show()
        }
    }
}
