/*
 * Shows the academic fee history list, reading its data from a PaymentHistoryViewModel obtained
 * from the activity's ViewModelProvider, so the instance outlives this view and is shared with
 * anything else in the activity that requests it. onCreateView inflates the binding, starts the
 * first load with the refresh spinner on, and registers observers. An academicDetails emission
 * rebuilds the adapter and shows the list, while a true isError or isNoNetwork hides the list and
 * shows the empty-state text. recentPayment drives a coloured status snackbar. The view references
 * are cleared in onDestroyView.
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
import com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel
import com.google.android.material.snackbar.Snackbar
import java.util.ArrayList

class AcademicFeeHistoryFragment : AbstractFragment() {
    private var viewModel: PaymentHistoryViewModel? = null
    private var adapter: AcademicFeeHistoryRecyclerAdapter? = null
    private var binding: LayoutPaymentHistoryBinding? = null
    /**
     * Points to the same binding object and is what onCreateView returns as the root view.
     */
    private var rootBinding: LayoutPaymentHistoryBinding? = null
    /**
     * Runs on every academicDetails emission, replacing both the adapter and the layout manager
     * instead of updating the existing adapter.
     */
    private fun setupAdapter(paymentDetails: ArrayList<Any>) {
        adapter = AcademicFeeHistoryRecyclerAdapter(
            activity,
            paymentDetails,
            viewModel
        )
        binding!!.paymentHistoryRecyclerView.adapter = adapter
        binding!!.paymentHistoryRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Shows a snackbar only when the view model's text for the status is non-null and non-empty,
     * coloured by getStatusColor for the same status.
     */
    private fun showStatusSnackbar(status: String?) {
        if (viewModel?.setStatusText(status) != null) {
            if (viewModel?.setStatusText(status)?.length!! > 0) {
                val paymentSnackbar = Snackbar.make(
                    binding?.parentContainer!!,
                    "Transaction status : " + viewModel?.setStatusText(status),
                    Snackbar.LENGTH_LONG
                )
                val view = paymentSnackbar.view
                view.setBackgroundColor(viewModel!!.getStatusColor(status))
                paymentSnackbar.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<LayoutPaymentHistoryBinding>(
            inflater,
            R.layout.layout_payment_history,
            container,
            false
        )
        rootBinding = binding
        binding!!.errorTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_no_transactions_yet,
            0,
            0
        )
        // Scoped to the activity, not to this fragment, so loaded data survives this view being
        // recreated.
        viewModel = ViewModelProvider(requireActivity()).get(PaymentHistoryViewModel::class.java)
        binding!!.paymentHistorySwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        // Posting defers the work until the layout has run, so the first load starts with the
        // spinner visible.
        binding!!.paymentHistorySwipeRefreshLayout.post {
            binding!!.paymentHistorySwipeRefreshLayout.isRefreshing = true
            viewModel?.loadAcademicFeeHistory()
        }
        viewModel!!.academicDetails.observe(viewLifecycleOwner) { paymentDetails ->
            setupAdapter(paymentDetails)
            binding!!.paymentHistorySwipeRefreshLayout.isRefreshing = false
            if (binding!!.showAnimation) binding!!.showAnimation = false
            binding!!.paymentHistoryRecyclerView.visibility = View.VISIBLE
            binding!!.errorTextView.visibility = View.GONE
        }
        // A false value only stops the spinner; it leaves the list and error text as they were.
        viewModel!!.isError.observe(viewLifecycleOwner) { isError ->
            binding!!.paymentHistorySwipeRefreshLayout.isRefreshing = false
            if (isError) {
                binding!!.showAnimation = false
                binding!!.paymentHistoryRecyclerView.visibility = View.GONE
                binding!!.errorTextView.visibility = View.VISIBLE
            }
        }
        // Handled exactly like isError: a true value swaps the list for the empty-state text.
        viewModel!!.isNoNetwork.observe(
            viewLifecycleOwner
        ) { isNoInternet ->
            binding!!.paymentHistorySwipeRefreshLayout.isRefreshing = false
            if (isNoInternet) {
                binding!!.showAnimation = false
                binding!!.paymentHistoryRecyclerView.visibility = View.GONE
                binding!!.errorTextView.visibility = View.VISIBLE
            }
        }
        // Pull-to-refresh calls loadAcademicFeeHistory, so a refresh feeds academicDetails again.
        binding!!.paymentHistorySwipeRefreshLayout.setOnRefreshListener {
            binding!!.showAnimation = false
            viewModel!!.loadAcademicFeeHistory()
        }
        // Null emissions are ignored, so no snackbar appears until a payment with a status
        // arrives.
        viewModel!!.recentPayment.observe(viewLifecycleOwner) { paymentDetailsVM ->
            if (paymentDetailsVM != null) showStatusSnackbar(
                paymentDetailsVM.status
            )
        }
        return rootBinding?.root
    }

    /**
     * Observers are bound to viewLifecycleOwner and stop with the view; nulling these fields keeps
     * the fragment from holding the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
        rootBinding = null
    }

    companion object {
        fun newInstance(): AcademicFeeHistoryFragment {
            return AcademicFeeHistoryFragment()
        }
    }
}
