/*
 * Shows the user's dues history in a swipe-to-refresh list, backed by a PaymentHistoryViewModel
 * that it shares with the host activity. onCreateView inflates the layout and gets the view model.
 * It then subscribes to the due-details, error, no-network and recent-payment streams using the
 * view's lifecycle, so updates stop once the view is gone. A first load is posted onto the refresh
 * layout, and every swipe starts another load. Whichever stream answers stops the spinner and
 * switches between the list and the error text, and a recent payment also shows a coloured status
 * snackbar.
 */
package com.privatra.collpoll.payments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutPaymentHistoryBinding
import com.privatra.collpoll.payments.adapter.AcademicFeeHistoryRecyclerAdapter
import com.privatra.collpoll.payments.viewmodel.PaymentDetailsVM
import com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel
import com.google.android.material.snackbar.Snackbar

class UserDuesHistoryFragment : AbstractFragment() {
    /**
     * Rebuilt on every due-details update rather than updated in place.
     */
    private var feeHistoryAdapter: AcademicFeeHistoryRecyclerAdapter? = null
    private var binding: LayoutPaymentHistoryBinding? = null
    private var viewModel: PaymentHistoryViewModel? = null
    /**
     * Holds the same object as binding. Both are set only in onCreateView, so every handler below
     * assumes that onCreateView has already run.
     */
    private var inflatedBinding: LayoutPaymentHistoryBinding? = null

    /**
     * Turns the spinner on before asking for dues, so it keeps spinning until one of the observed
     * streams clears it.
     */
    private fun refreshUserDues() {
        binding?.paymentHistorySwipeRefreshLayout!!.isRefreshing = true
        viewModel?.loadUserDuesHistory()
    }

    /**
     * Each update replaces the whole adapter. setupRecyclerView fails on a null list, so the
     * stream must deliver a list.
     */
    private fun showDueDetails(paymentDetails: ArrayList<Any>?) {
        setupRecyclerView(paymentDetails)
        binding!!.paymentHistorySwipeRefreshLayout.isRefreshing = false
        if (binding!!.showAnimation == true)
            binding!!.showAnimation = false
        binding!!.paymentHistoryRecyclerView.visibility = View.VISIBLE
        binding!!.errorTextView.visibility = View.GONE
    }

    /**
     * A false value only stops the spinner and leaves the list as it was. A true value also hides
     * the list and shows the error text. A null value throws at the !! check.
     */
    private fun onErrorChanged(isError: Boolean?) {
        binding!!.paymentHistorySwipeRefreshLayout.isRefreshing = false
        if (isError!!) {
            binding!!.showAnimation = false
            binding!!.paymentHistoryRecyclerView.visibility = View.GONE
            binding!!.errorTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps the same rules as onErrorChanged, including the throw on null.
     */
    private fun onNoNetworkChanged(isNoNetwork: Boolean?) {
        binding!!.paymentHistorySwipeRefreshLayout.isRefreshing = false
        if (isNoNetwork!!) {
            binding!!.showAnimation = false
            binding!!.paymentHistoryRecyclerView.visibility = View.GONE
            binding!!.errorTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on swipe. The swipe gesture has already turned the spinner on, so only the load call is
     * needed, loadUserDuesHistory as for the first load.
     */
    private fun reloadPaymentHistory() {
        binding!!.showAnimation = false
        viewModel!!.loadUserDuesHistory()
    }

    private fun setupRecyclerView(paymentDetails: ArrayList<Any>?) {
        val activity = this.activity
        feeHistoryAdapter = AcademicFeeHistoryRecyclerAdapter(activity, paymentDetails!!, viewModel)
        binding?.paymentHistoryRecyclerView!!.adapter = feeHistoryAdapter
        binding?.paymentHistoryRecyclerView!!.layoutManager = LinearLayoutManager(activity)
    }

    private fun showStatusSnackbar(transactionStatus: String?) {
        // The snackbar appears only when setStatusText returns non-null, non-empty text for this
        // status. The same call builds the message, so it must give the same text each time.
        if (viewModel?.setStatusText(transactionStatus) != null && viewModel?.setStatusText(transactionStatus)!!.isNotEmpty()) {
            val snackbar = Snackbar.make(
                    binding?.parentContainer!!,
                    "Transaction status : ${viewModel?.setStatusText(transactionStatus)}",
                    Snackbar.LENGTH_LONG
            )
            val layout: View = snackbar.view
            // Tints the snackbar with the colour getStatusColor picks for the same status.
            layout.setBackgroundColor(viewModel!!.getStatusColor(transactionStatus))
            snackbar.show()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.layout_payment_history, container, false)
        binding = inflatedBinding as LayoutPaymentHistoryBinding
        binding!!.errorTextView?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_transactions_yet, 0, 0)
        // Scoped to requireActivity(), so the view model and its data are shared with the activity
        // and outlive this view.
        viewModel = ViewModelProvider(requireActivity()).get(PaymentHistoryViewModel::class.java)
        binding!!.paymentHistorySwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light
        )
        // Posting defers the first load until the layout is attached, so setting isRefreshing
        // actually shows the spinner.
        binding!!.paymentHistorySwipeRefreshLayout.post { refreshUserDues() }
        viewModel!!.dueDetails.observe(
                viewLifecycleOwner,
                { showDueDetails(it) })
        viewModel!!.isError.observe(viewLifecycleOwner,
                { onErrorChanged(it) })
        viewModel!!.isNoNetwork.observe(viewLifecycleOwner,
                { onNoNetworkChanged(it) })
        binding!!.paymentHistorySwipeRefreshLayout.setOnRefreshListener {
            reloadPaymentHistory()
        }
        viewModel!!.recentPayment.observe(viewLifecycleOwner,
                { onRecentPayment(it) })
        return inflatedBinding?.root
    }

    /**
     * A null payment is ignored and no snackbar appears.
     */
    private fun onRecentPayment(it: PaymentDetailsVM?) {
        if (it != null)
            showStatusSnackbar(it.status)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        feeHistoryAdapter = null
        binding = null
        inflatedBinding = null
    }

    companion object {
        fun newInstance(): UserDuesHistoryFragment = UserDuesHistoryFragment()
    }
}
