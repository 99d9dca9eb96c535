/*
 * Shows the payment gateway details and disclaimers for an order and hands off to
 * PaymentGatewayActivity when the user places it. On view creation it fills the list from the
 * shared GatewaySelectionViewModel. For a non-default gateway it disables the place-order button,
 * requests that gateway's info, and re-enables the button once isGatewayUpdated emits true. For
 * the default gateway it only recomputes the payable amount.
 */
package com.privatra.collpoll.payments.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentOrderConfirmationBinding
import com.privatra.collpoll.payments.PaymentGatewayActivity
import com.privatra.collpoll.payments.adapter.OrderConfirmationAdapter
import com.privatra.collpoll.payments.viewmodel.GatewaySelectionViewModel

class OrderConfirmationFragment : AbstractFragment() {

    //region private properties

    private lateinit var viewModel: GatewaySelectionViewModel
    private lateinit var binding: FragmentOrderConfirmationBinding
    private var adapter: OrderConfirmationAdapter? = null

    //endregion


    //region private methods

    private fun fetchSelectedGateway() {
        binding.placeOrderTextView.isEnabled = false
        val gatewayId = viewModel.fetchPaymentGatewayId()
        viewModel.fetchGatewayInfo(gatewayId)
    }

    private fun bindListeners() {
        binding.placeOrderTextView.setOnClickListener { openPaymentGateway(it) }
        // Registered after fetchSelectedGateway has already run; LiveData still delivers a value
        // set in between once the view lifecycle is active.
        viewModel.isGatewayUpdated().observe(viewLifecycleOwner) { onGatewayUpdated(it) }
    }

    private fun openPaymentGateway(view: View) {
        val intent = Intent(activity, PaymentGatewayActivity::class.java)
        // A null payable amount passes a null extra rather than failing here.
        intent.putExtra("formParams", viewModel.getPayableAmount()?.formJson)
        intent.putExtra("orderId", viewModel.getOrderId())
        startActivity(intent)
        // The host activity is finished, so going back from the gateway screen does not return to
        // this confirmation.
        activity?.finish()
    }

    private fun onGatewayUpdated(gatewayUpdated: Boolean?) {
        if (gatewayUpdated == true) {
            binding.placeOrderTextView.isEnabled = true
        }
    }

    private fun populateGateways(gatewayMap : LinkedHashMap<String, Any>) {
        binding.amount = viewModel.getAmountPayable()
        if (adapter == null) {
            // The map's keys are passed alongside the map; as a LinkedHashMap it keeps its
            // insertion order.
            adapter = OrderConfirmationAdapter(activity, gatewayMap.keys, gatewayMap)
            binding.disclaimerRecyclerView.adapter = adapter
            binding.disclaimerRecyclerView.layoutManager = LinearLayoutManager(activity)
        } else {
            adapter!!.updateViews(gatewayMap.keys, gatewayMap)
        }

    }

    //endregion

    //region lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(GatewaySelectionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_confirmation, container, false)
        populateGateways(viewModel.fetchGatewayDetails())
        // The default gateway needs no fetch, so its button is never disabled here.
        if (!viewModel.isDefaultGateway()) {
            fetchSelectedGateway()
        } else {
            viewModel.updatePayableAmount()
        }
        bindListeners()
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so that populateGateways builds a new adapter for the next view's
        // RecyclerView.
        adapter = null
    }

    //endregion

}
