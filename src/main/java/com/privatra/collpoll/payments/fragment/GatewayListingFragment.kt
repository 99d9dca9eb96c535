/*
 * Lists payment gateways in a pull-to-refresh list backed by a GatewaySelectionViewModel that is
 * shared at activity scope. onCreateView inflates the binding and wires the listeners. A load
 * starts once after the view is posted and again on each swipe, and the view model's gateways,
 * error and no-network LiveData drive the spinner, the error text and the list. Tapping a gateway
 * records its position in the view model, then asks the host activity to confirm the order if it
 * implements OnPaymentSelectionListener.
 */
package com.privatra.collpoll.payments.fragment

import android.content.Context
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
import com.privatra.collpoll.databinding.FragmentGatewayListingBinding
import com.privatra.collpoll.payments.adapter.GatewayRecyclerAdapter
import com.privatra.collpoll.payments.viewmodel.GatewaySelectionViewModel

class GatewayListingFragment : AbstractFragment(), GatewayRecyclerAdapter.OnGatewayInteractionListener {

    private lateinit var binding: FragmentGatewayListingBinding
    private var listener: OnPaymentSelectionListener? = null
    private lateinit var viewModel: GatewaySelectionViewModel
    private var adapter: GatewayRecyclerAdapter? = null

    private fun setupListeners() {
        binding.gatewaysSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        binding.gatewaysSwipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
        // Posting defers the first load to a later pass of the message queue, after the view has
        // been returned from onCreateView, so the spinner is switched on for a view that is in
        // place.
        binding.gatewaysSwipeRefreshLayout.post { startInitialRefresh() }
        // These observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on each onCreateView.
        viewModel.getGateways().observe(viewLifecycleOwner, Observer<ArrayList<Any>> { this.onGatewaysLoaded(it) })
        viewModel.isError().observe(viewLifecycleOwner, Observer<Boolean> { onErrorChanged(it) })
        viewModel.isNoNetwork().observe(viewLifecycleOwner, Observer<Boolean> { onNoNetworkChanged(it) })
    }

    private fun startInitialRefresh() {
        showRefreshing()
        viewModel.fetchGateways()
    }

    private fun onGatewaysLoaded(gateways: ArrayList<Any>?) {
        hideRefreshing()
        // A null or empty result is handled like a failure: the error text is shown and the list
        // keeps whatever entries it already had, because updateGatewayList is not called.
        if (gateways == null || gateways.isEmpty()) {
            setErrorVisibility(View.VISIBLE)
        } else {
            setErrorVisibility(View.GONE)
            updateGatewayList(gateways)
        }
    }

    private fun onErrorChanged(isError: Boolean?) {
        // Only a true flag acts here; false or null changes nothing. The error text appears only
        // when isGatewaysAvailable returns false. onNoNetworkChanged follows the same rule.
        if (isError == true) {
            hideRefreshing()
            if (!viewModel.isGatewaysAvailable()) setErrorVisibility(View.VISIBLE)
        }
    }

    private fun onNoNetworkChanged(noNetwork: Boolean?) {
        if (noNetwork == true) {
            hideRefreshing()
            if (!viewModel.isGatewaysAvailable()) setErrorVisibility(View.VISIBLE)
        }
    }

    override fun onDisclaimerSelected(gatewayId: Int) {
    }

    private fun updateGatewayList(gateways: ArrayList<Any>) {
        // The adapter and layout manager are set up once per view; later loads only replace the
        // adapter's entries.
        if (adapter == null) {
            adapter = GatewayRecyclerAdapter(activity, this, gateways)
            binding.gatewaysRecyclerView.adapter = adapter
            binding.gatewaysRecyclerView.layoutManager = LinearLayoutManager(activity)
        } else {
            adapter!!.updateEntries(gateways)
        }
    }

    /**
     * The view model is updated before confirmOrder runs, so the position is already stored when
     * the host is asked to confirm. With no listener attached, the selection is only recorded.
     */
    override fun onGatewaySelected(position: Int) {
        viewModel.selectGateway(position)
        listener?.confirmOrder()
    }

    private fun onRefreshRequested() {
        // A user swipe already turns the spinner on, so only the fetch is started here.
        viewModel.fetchGateways()
    }

    private fun setErrorVisibility(visibility: Int) {
        binding.errorTextView.visibility = visibility
    }

    /**
     * Checking isRefreshing first keeps repeated calls harmless; for example, both
     * onGatewaysLoaded and onErrorChanged may call hideRefreshing for the same load.
     */
    private fun showRefreshing() {
        if (!binding.gatewaysSwipeRefreshLayout.isRefreshing)
            binding.gatewaysSwipeRefreshLayout.isRefreshing = true
    }

    private fun hideRefreshing() {
        if (binding.gatewaysSwipeRefreshLayout.isRefreshing)
            binding.gatewaysSwipeRefreshLayout.isRefreshing = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity becomes the listener only if it implements the interface; otherwise
        // gateway taps never reach confirmOrder.
        if (context is OnPaymentSelectionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to requireActivity gives every fragment of the same activity one
        // instance, so the gateways and the selection outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(GatewaySelectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gateway_listing, container, false)
        setupListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter makes the next view's RecyclerView get a new adapter in
        // updateGatewayList, instead of updateEntries being called on an adapter that belongs to
        // the old view.
        adapter = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnPaymentSelectionListener {
        fun confirmOrder()
    }
}
