/*
 * Shows the user's pending dues in a pull-to-refresh list with a pay-total button, using a
 * PendingDuesViewModel held by the hosting PaymentsActivity. onCreateView inflates the binding,
 * and onViewCreated connects the view model, the listeners and the LiveData observers, then starts
 * the first fetch. Row taps go to the activity so it can switch screens. When the view model
 * publishes an order id, this fragment opens the confirmation screen and finishes the host. The
 * host must be a PaymentsActivity that implements OnDueSelectionListener, or the casts below
 * throw.
 */
package com.privatra.collpoll.payments.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentPendingDuesBinding
import com.privatra.collpoll.payments.PaymentOrderConfirmationActivity
import com.privatra.collpoll.payments.PaymentsActivity
import com.privatra.collpoll.payments.adapter.PendingDuesRecyclerAdapter
import com.privatra.collpoll.payments.viewmodel.PendingDuesViewModel

class PendingDuesFragment : AbstractFragment(), PendingDuesRecyclerAdapter.OnDueSelectionListener {
    private var duesSelectionListener: OnDueSelectionListener? = null
    private var binding: FragmentPendingDuesBinding? = null
    private var viewModel: PendingDuesViewModel? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending_dues, container, false)
        return binding!!.root
    }
    interface OnDueSelectionListener {
        fun switchScreen(screen: String, position: Int)
    }

    /**
     * The title comes from the view model for that position, and "Dues" is used if the view model
     * is not set yet or has no title.
     */
    override fun onDueSelected(selectedPosition: Int) {
        val title = viewModel?.getTitle(selectedPosition)
        duesSelectionListener?.switchScreen(title ?: "Dues", selectedPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        duesSelectionListener = activity as OnDueSelectionListener
        // Because the provider is scoped to the activity, the view model and its fetched data
        // outlive this fragment's view.
        viewModel = ViewModelProvider(activity as PaymentsActivity).get(PendingDuesViewModel::class.java)
        // It stays hidden until a fetch returns a non-empty department list.
        binding?.payTotalTextView?.visibility = View.GONE
        binding!!.duesSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
        android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light)
        // Posting waits until the layout is attached, so the refresh spinner shows during the
        // first load.
        binding!!.duesSwipeRefreshLayout.post {
            binding!!.duesSwipeRefreshLayout.isRefreshing = true
            viewModel?.fetchUserDues()
        }
        binding!!.duesSwipeRefreshLayout.setOnRefreshListener { viewModel?.fetchUserDues() }
        binding?.payTotalTextView?.setOnClickListener { v ->
            if (!viewModel?.isLoading!!) {
                // The button stays disabled while the order is created, which blocks a second
                // order, and only the isError observer enables it again.
                binding?.payTotalTextView?.isEnabled = false
                viewModel?.createDuesOrder()
            }
        }
        // Any error ends the spinner and lets the user tap pay again.
        viewModel?.isError?.observe(viewLifecycleOwner, Observer {
            binding!!.duesSwipeRefreshLayout.isRefreshing = false
            binding?.payTotalTextView?.isEnabled = true
        })
        viewModel?.orderId?.observe(viewLifecycleOwner, Observer { orderId: Long? ->
            orderId?.let { loadPaymentConfirmationActivity(orderId) }
        })
        viewModel?.duesFetched?.observe(viewLifecycleOwner, Observer {
            binding!!.duesSwipeRefreshLayout.isRefreshing = false
            // A null list and an empty list both fall into the else branch, which shows the empty
            // message.
            if (viewModel?.departmentList?.isNotEmpty() == true) {
                setupRecyclerView()
                binding?.payTotalTextView?.visibility = View.VISIBLE
                binding?.duesContainer?.visibility = View.VISIBLE
                binding?.emptyTextView?.visibility = View.GONE
            } else {
                binding?.payTotalTextView?.visibility = View.GONE
                binding?.duesContainer?.visibility = View.GONE
                binding?.emptyTextView?.visibility = View.VISIBLE
            }
            // The amount is set in both branches, so it shows the latest fetch.
            binding?.amount = viewModel?.getAmountString()
        })
    }

    private fun loadPaymentConfirmationActivity(orderId: Long) {
        val intent = Intent(activity, PaymentOrderConfirmationActivity::class.java)
        intent.putExtra("orderId", orderId)
        startActivity(intent)
        // Finishing the host means the back button will not return to the dues list.
        activity!!.finish()
    }


    private fun setupRecyclerView() {
        // Each successful fetch builds a new adapter over the current department list.
        val adapter = PendingDuesRecyclerAdapter(this, viewModel?.departmentList!!)
        binding?.pendingDuesRecyclerView?.adapter = adapter
        binding?.pendingDuesRecyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(currency: String?, amount: String?): PendingDuesFragment {
            return PendingDuesFragment()
        }
    }
}
