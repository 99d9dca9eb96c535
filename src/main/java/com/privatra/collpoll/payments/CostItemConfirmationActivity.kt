/*
 * Shows an order's confirmation screen before payment. It reads an order id, an optional cost
 * center and an origin from the intent, then asks CostItemConfirmationViewModel for the
 * cost-center form and the gateway disclaimers. When the view model reports it is no longer
 * awaiting, it copies those into params and renders them through CostItemConfirmationAdapter.
 * Place Order sends the form JSON and the order id to PaymentGatewayActivity. Back asks for
 * confirmation once content is shown; otherwise it returns to CostCenterItemsActivity or resets to
 * PaymentsActivity. Pull-to-refresh requests both data sets again.
 */
package com.privatra.collpoll.payments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityCostItemConfirmationBinding
import com.privatra.collpoll.payments.adapter.CostItemConfirmationAdapter
import com.privatra.collpoll.payments.dto.CostCenter
import com.privatra.collpoll.payments.viewmodel.CostCenterFormVM
import com.privatra.collpoll.payments.viewmodel.CostItemConfirmationViewModel
import com.privatra.collpoll.payments.viewmodel.GatewayDisclaimerVM
import com.privatra.collpoll.util.AlertUtil

import java.util.HashMap

class CostItemConfirmationActivity : AbstractActivity() {
    private var costCenter: CostCenter? = null
    private var costCenterForm: CostCenterFormVM? = null
    private var gatewayDisclaimers: List<GatewayDisclaimerVM>? = null
    private var orderId: Long? = null
    private var fromActivity: String? = null
    private var viewModel: CostItemConfirmationViewModel? = null
    private lateinit var binding: ActivityCostItemConfirmationBinding
    private var adapter: CostItemConfirmationAdapter? = null
    /**
     * Adapter data keyed by section: "header" holds the form, "message" its message and
     * "disclaimer" the disclaimer list. Entries are only ever added, so a non-empty map means
     * content has been shown at least once. Back handling and the error views test exactly that.
     */
    private val params = HashMap<String, Any>()
    /**
     * Starts true, so Place Order does nothing until onAwaitingResultChanged receives false.
     */
    private var awaiting = true


    /**
     * Acts only after loading has finished. The form travels as its JSON text, and this screen
     * finishes so that back from the gateway does not return here.
     */
    private fun onPlaceOrderClicked(view: View) {
        if (!awaiting) {
            startActivity(Intent(this, PaymentGatewayActivity::class.java).apply {
                putExtra("formParams", costCenterForm?.formJson.toString())
                putExtra("orderId", orderId)
            })
            finish()
        }
    }


    /**
     * Copies whatever the observers delivered last. Null pieces are skipped rather than removed,
     * so an earlier value under that key stays. Example: a form with a message plus disclaimers
     * gives three keys, while a form without a message and no disclaimers gives one.
     */
    private fun populateParams() {
        costCenterForm?.let { params.put("header", it) }
        costCenterForm?.message?.let { params.put("message", it) }
        this.gatewayDisclaimers?.let { params.put("disclaimer", it) }
    }

    /**
     * Creates the adapter and layout manager on the first call and later reuses them through
     * updateViews with the same map. The keys come from a HashMap, whose iteration order is not
     * insertion order.
     */
    private fun updateRecyclerView() {
        populateParams()
        adapter?.run {
            updateViews(params.keys, params)
        } ?: run {
            adapter = CostItemConfirmationAdapter(this, params.keys, params, viewModel)
            binding.costItemConfirmationRecyclerView.adapter = adapter
            binding.costItemConfirmationRecyclerView.layoutManager = LinearLayoutManager(this)
        }
    }

    /**
     * Handles the back dialog's positive answer. Without a cost center, the task is cleared and
     * PaymentsActivity starts fresh.
     */
    private fun onLeaveConfirmed(di: DialogInterface, which: Int) {
        costCenter ?: run {
            Intent(this, PaymentsActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(this)
            }
            finish()
            return
        }

        // With a cost center, an empty or absent origin returns to that center's item list. Any
        // origin value instead resets to PaymentsActivity with showAcademicFee set.
        if (fromActivity.isNullOrEmpty()) {
            startActivity(Intent(this, CostCenterItemsActivity::class.java).apply {
                putExtra("costCenter", this@CostItemConfirmationActivity.costCenter)
            })
            finish()
        } else {
            Intent(this, PaymentsActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("showAcademicFee", true)
            }.also {
                startActivity(it)
            }
            finish()
        }
    }

    private fun onStayConfirmed(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    /**
     * Only stores the form; it reaches the screen the next time the awaiting flag turns false.
     */
    private fun onCostCenterFormLoaded(form: CostCenterFormVM?) {
        this.costCenterForm = form
    }

    private fun onGatewayDisclaimersLoaded(disclaimers: List<GatewayDisclaimerVM>?) {
        this.gatewayDisclaimers = disclaimers
    }

    /**
     * Each false emission recomputes the total from the form's amount and currency and rebuilds
     * the list from the latest form and disclaimers. The flag is stored last, so Place Order
     * unlocks only after that.
     */
    private fun onAwaitingResultChanged(awaiting: Boolean) {
        binding.costItemConfirmationSwipeRefreshLayout.isRefreshing = false
        if (!awaiting) {
            binding.costItemConfirmationRecyclerView.visibility = View.VISIBLE
            binding.errorTextView.visibility = View.GONE
            binding.placeOrderTextView.visibility = View.VISIBLE
            binding.amount = viewModel!!.setAmount(
                costCenterForm?.amount,
                costCenterForm?.currency
            )
            updateRecyclerView()
        }
        this.awaiting = awaiting
    }

    /**
     * The error views replace the list only when nothing has loaded yet. Once params holds data, a
     * later network failure only stops the spinner and keeps the old content.
     */
    private fun onNoNetworkChanged(noNetwork: Boolean) {
        binding.costItemConfirmationSwipeRefreshLayout.isRefreshing = false
        if (noNetwork) {
            if (params.isEmpty()) {
                binding.costItemConfirmationRecyclerView.visibility = View.GONE
                binding.errorTextView.visibility = View.VISIBLE
                binding.placeOrderTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Same rule as onNoNetworkChanged, applied to the view model's error flag.
     */
    private fun onErrorChanged(isError: Boolean) {
        binding.costItemConfirmationSwipeRefreshLayout.isRefreshing = false
        if (isError) {
            if (params.isEmpty()) {
                binding.costItemConfirmationRecyclerView.visibility = View.GONE
                binding.errorTextView.visibility = View.VISIBLE
                binding.placeOrderTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Issues both requests again. Results arrive through the observers attached in onCreate, so
     * nothing is observed here.
     */
    private fun onRefresh() {
        viewModel!!.getCostCenterItems(orderId)
        viewModel!!.getGatewayDisclaimer(orderId)
    }


    /**
     * Once anything is shown, leaving goes through a yes/no dialog. Yes routes through
     * onLeaveConfirmed, and no just dismisses the dialog.
     */
    override fun onBackPressed() {
        if (params.size > 0) {
            AlertUtil.getAlertDialog(
                this,
                null,
                getString(R.string.payment_refresh_warning),
                getString(android.R.string.yes)
            ).setPositiveButton(android.R.string.yes) { di: DialogInterface, which: Int ->
                this.onLeaveConfirmed(
                    di,
                    which
                )
            }
                .setNegativeButton(android.R.string.no) { di: DialogInterface, which: Int ->
                    this.onStayConfirmed(
                        di,
                        which
                    )
                }
                .show()
        } else {
            // Nothing is loaded, so the screen closes without asking. It goes back to the cost
            // center's items when one was passed, otherwise to a fresh PaymentsActivity task.
            this.costCenter?.let {
                Intent(this, CostCenterItemsActivity::class.java).apply {
                    putExtra("costCenter", it)
                    startActivity(this)
                }
                finish()
            } ?: run {
                Intent(this, PaymentsActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(this)
                }
                finish()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_cost_item_confirmation
        )
        supportActionBar!!.title = getString(R.string.payments_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // Extras are read only when the intent carries any; otherwise orderId stays null and the
        // requests below use -1. A bundle without "orderId" also yields -1 from getLongExtra.
        intent.extras?.run {
            this@CostItemConfirmationActivity.orderId = intent.getLongExtra("orderId", -1L)
            this@CostItemConfirmationActivity.fromActivity = intent.getStringExtra("fromActivity")
            // The cast runs only after the null check, so a missing costCenter leaves the field
            // null.
            intent.getSerializableExtra("costCenter")?.run {
                this@CostItemConfirmationActivity.costCenter =
                    intent.getSerializableExtra("costCenter") as CostCenter
            }
        }
        // A placeholder label and the spinner stay until the view model reports a total.
        binding.amount = "PAY"
        binding.costItemConfirmationSwipeRefreshLayout.isRefreshing = true
        viewModel =
            ViewModelProvider(this).get(CostItemConfirmationViewModel::class.java)
        // Form, disclaimers and the awaiting flag are observed with this activity as lifecycle
        // owner, so LiveData stops calling them once the activity is destroyed.
        viewModel?.run {
            getCostCenterItems(
                this@CostItemConfirmationActivity.orderId ?: -1L
            )?.observe(this@CostItemConfirmationActivity, Observer { form: CostCenterFormVM? ->
                onCostCenterFormLoaded(form)
            })
        }
        viewModel?.run {
            getGatewayDisclaimer(
                this@CostItemConfirmationActivity.orderId ?: -1L
            )?.observe(this@CostItemConfirmationActivity, Observer { disclaimers ->
                onGatewayDisclaimersLoaded(disclaimers)
            })
        }

        viewModel?.run {
            isAwaitingResult.observe(
                this@CostItemConfirmationActivity,
                Observer { b: Boolean -> this@CostItemConfirmationActivity.onAwaitingResultChanged(b) })
        }

        viewModel!!.isNoNetwork
            .observe(
                this,
                Observer { b: Boolean -> this@CostItemConfirmationActivity.onNoNetworkChanged(b) })
        viewModel!!.isError
            .observe(this, Observer { b: Boolean -> this@CostItemConfirmationActivity.onErrorChanged(b) })
        binding.costItemConfirmationSwipeRefreshLayout.setOnRefreshListener { this@CostItemConfirmationActivity.onRefresh() }

        binding.placeOrderTextView.setOnClickListener { view ->
            onPlaceOrderClicked(
                view
            )
        }
    }

    /**
     * The toolbar up arrow uses the same back flow, including the confirmation dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
