/*
 * Shows the payment gateways available for an order, lets the user pick one, and then opens
 * PaymentGatewayActivity with the gateway form. onCreate builds the binding and view model, copies
 * the intent extras into the view model, and then wires up listeners and LiveData observers. The
 * view model does the fetching and holds all order state. This activity only reacts to its
 * gateways, error, no-network, gateway-updated and form-fetched flags by switching between the
 * list and the error text and by enabling the place-order button.
 */
package com.privatra.collpoll.payments

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityPaymentOrderConfirmationBinding
import com.privatra.collpoll.payments.adapter.GatewayListRecyclerAdapter
import com.privatra.collpoll.payments.dto.CostCenter
import com.privatra.collpoll.payments.viewmodel.GatewaySelectionViewModel
import com.privatra.collpoll.payments.viewmodel.GatewaySelectionViewModelFactory

class PaymentOrderConfirmationActivity : AppCompatActivity(),
    GatewayListRecyclerAdapter.OnGatewayInteractionListener {
    /**
     * Stays null until the first non-empty gateway list arrives; after that the same adapter is
     * reused and only given new entries.
     */
    private var adapter: GatewayListRecyclerAdapter? = null
    lateinit var viewModel: GatewaySelectionViewModel
    lateinit var binding: ActivityPaymentOrderConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_order_confirmation)
        viewModel = ViewModelProvider(
            this,
            GatewaySelectionViewModelFactory(application as CollPollApplication)
        ).get(GatewaySelectionViewModel::class.java)
        setupActionBar()
        // Runs before setUpListeners, so the view model already holds orderId, fromActivity and
        // costCenter when the first fetch is posted.
        readIntentExtras()
        setUpListeners()
    }

    private fun hideRefreshing() {
        if (binding.gatewaysSwipeRefreshLayout.isRefreshing) {
            binding.gatewaysSwipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setUpListeners() {
        binding.gatewaysSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        binding.gatewaysSwipeRefreshLayout.setOnRefreshListener { viewModel.fetchGateways() }
        // Posted to the layout's queue so the spinner is turned on after the view is attached; the
        // first load and a later pull-to-refresh both call fetchGateways.
        binding.gatewaysSwipeRefreshLayout.post {
            showRefreshing()
            viewModel.fetchGateways()
        }
        // A non-empty list hides the error text and shows the place-order button. A null or empty
        // list shows the error text and hides the button.
        viewModel.getGateways().observe(this) { paymentGateways ->
            hideRefreshing()
            if (paymentGateways != null && !paymentGateways.isEmpty()) {
                updateViewVisibility(View.GONE)
                showGateways(paymentGateways)
            } else {
                updateViewVisibility(View.VISIBLE)
            }
        }
        // An error only shows the error text when no gateways were loaded before, so a list
        // already on screen stays visible after a failed refresh.
        viewModel.isError().observe(this) { isError ->
            if (isError != null && isError) {
                hideRefreshing()
                if (!viewModel.isGatewaysAvailable()) updateViewVisibility(View.VISIBLE)
            }
        }
        viewModel.isNoNetwork().observe(this) { isNoNetwork ->
            if (isNoNetwork != null && isNoNetwork) {
                hideRefreshing()
                if (!viewModel.isGatewaysAvailable()) updateViewVisibility(View.VISIBLE)
            }
        }
        // This re-enables the place-order button that onGatewaySelected disabled, once the view
        // model reports the selected gateway's info as updated.
        viewModel.isGatewayUpdated().observe(this) { isGatewayUpdated ->
            if (isGatewayUpdated != null && isGatewayUpdated) binding.placeOrderTextView.isEnabled =
                viewModel.isGatewaySelected()
        }
        // The activity is finished after launching the gateway screen, so Back from there does not
        // return to this confirmation screen.
        viewModel.isFormFetched().observe(this) { isFormFetched ->
            if (isFormFetched != null && isFormFetched) {
                val gatewayIntent = Intent(this, PaymentGatewayActivity::class.java)
                gatewayIntent.putExtra(
                    "formParams",
                    viewModel.getCostCenterForm()?.formJson
                )
                gatewayIntent.putExtra("orderId", viewModel.getOrderId())
                gatewayIntent.putExtra("fromActivity", viewModel.getFromActivity())
                startActivity(gatewayIntent)
                finish()
            }
        }
        binding.placeOrderTextView.setOnClickListener {
            // Clicks do nothing for loan payments.
            if (!viewModel.isLoanPayment()) confirmOrder()
        }
    }

    private fun showGateways(gateways: ArrayList<Any>) {
        if (adapter == null) {
            adapter = GatewayListRecyclerAdapter(this, gateways)
            binding.gatewaysRecyclerView.adapter = adapter
            binding.gatewaysRecyclerView.layoutManager = LinearLayoutManager(this)
        } else {
            adapter?.updateEntries(gateways)
        }
        // For a default gateway the payable amount is recomputed as soon as the list is shown,
        // without waiting for the user to select a gateway.
        if (viewModel.isDefaultGateway()) {
            viewModel.updatePayableAmount()
        }
    }

    private fun readIntentExtras() {
        // Each view model field is set only when its extra is present; otherwise the field keeps
        // whatever value the view model already had.
        if (intent.hasExtra("orderId")) {
            viewModel.setOrderId(intent.getLongExtra("orderId", -1))
        }
        if (intent.hasExtra("fromActivity")) {
            viewModel.setFromActivity(intent.getStringExtra("fromActivity"))
        }
        if (intent.hasExtra("costCenter")) {
            viewModel.setCostCenter(
                intent.getSerializableExtra("costCenter") as CostCenter)
        }
    }

    /**
     * Takes the error text's visibility: VISIBLE hides the place-order button, and GONE shows it
     * with its label set to the payable amount, enabled only if a gateway is selected.
     */
    private fun updateViewVisibility(visibility: Int) {
        binding.errorTextView.visibility = visibility
        if (visibility == View.VISIBLE) binding.placeOrderTextView.visibility =
            View.GONE else {
            binding.placeOrderTextView.visibility = View.VISIBLE
            binding.placeOrderTextView.isEnabled = viewModel.isGatewaySelected()
            binding.placeOrderTextView.text = viewModel.getAmountPayable()
        }
    }

    private fun setupActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.title = getString(R.string.payments_title)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
        }
    }

    private fun showRefreshing() {
        if (!binding.gatewaysSwipeRefreshLayout.isRefreshing) {
            binding.gatewaysSwipeRefreshLayout.isRefreshing = true
        }
    }

    override fun onGatewaySelected(selectedGatewayPosition: Int) {
        // The button stays disabled while the gateway info is fetched; the isGatewayUpdated
        // observer turns it back on.
        binding.placeOrderTextView.isEnabled = false
        val gatewayId = viewModel.fetchPaymentGatewayId(selectedGatewayPosition)
        viewModel.fetchGatewayInfo(gatewayId)
    }

    override fun onDisclaimerSelected(gatewayId: Int) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow in the action bar behaves like the system Back button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun confirmOrder() {
        viewModel.getPaymentGatewayForm()
    }

}
