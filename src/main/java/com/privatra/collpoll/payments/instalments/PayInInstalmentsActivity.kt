/*
 * Lists the instalments of a fee plan and leads the user to an order confirmation screen. onCreate
 * sets up the action bar, then inflates the layout and copies the student fee id and currency from
 * the intent into the view model, then wires the refresh layout and observers. That order is
 * required because the listeners read the lateinit binding and view model. Loading goes through
 * loadPlanDetails on open and on every swipe, and the masterData, error and no-network streams
 * end the spinner and choose between the content and a no-data message. When the view model
 * publishes an order id, the confirmation screen opens and this one finishes.
 */
package com.privatra.collpoll.payments.instalments

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityPayInInstalmentsBinding
import com.privatra.collpoll.payments.PaymentOrderConfirmationActivity
import com.privatra.collpoll.payments.instalments.adapter.InstalmentsRecyclerAdapter
import com.privatra.collpoll.payments.instalments.viewmodel.FeeInstalmentVM
import com.privatra.collpoll.payments.instalments.viewmodel.PayInInstalmentsViewModel

class PayInInstalmentsActivity : AbstractActivity() {

    private lateinit var binding: ActivityPayInInstalmentsBinding
    private lateinit var viewModel: PayInInstalmentsViewModel


    /**
     * A true value hides the content and shows the no-data text. A false value does the reverse.
     */
    private fun setEmptyState(emptyState: Boolean) {
        if (emptyState) {
            binding.contentRelativeLayout.visibility = View.GONE
            binding.noDataFoundTextView.visibility = View.VISIBLE
        } else {
            binding.contentRelativeLayout.visibility = View.VISIBLE
            binding.noDataFoundTextView.visibility = View.GONE
        }
    }

    /**
     * The guard avoids setting a state the layout already has.
     */
    private fun showRefreshing() {
        if (!binding.instalmentsSwipeRefreshLayout.isRefreshing)
            binding.instalmentsSwipeRefreshLayout.isRefreshing = true
    }

    private fun hideRefreshing() {
        if (binding.instalmentsSwipeRefreshLayout.isRefreshing)
            binding.instalmentsSwipeRefreshLayout.isRefreshing = false
    }

    private fun setupListeners() {
        binding.instalmentsSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light)
        binding.instalmentsSwipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
        // Posted so the first load's spinner shows only after the layout is attached.
        binding.instalmentsSwipeRefreshLayout.post { startLoading() }
        viewModel.masterData.observe(this, { onMasterDataChanged(it) })
        viewModel.isError.observe(this, { onErrorChanged(it) })
        viewModel.isNoNetwork.observe(this, { onNoNetworkChanged(it) })
        viewModel.orderId.observe(this, { openOrderConfirmation(it) })
    }

    private fun startLoading() {
        showRefreshing()
        viewModel.loadPlanDetails()
    }

    /**
     * A null or empty list shows the empty state. A list of three instalments shows the content
     * with a fresh adapter. The spinner stops in both cases.
     */
    private fun onMasterDataChanged(instalments: ArrayList<FeeInstalmentVM>?) {
        if (instalments != null && instalments.isNotEmpty()) {
            setEmptyState(false)
            showInstalments(instalments)
        } else setEmptyState(true)
        hideRefreshing()
    }

    /**
     * Only true acts. A false or null value leaves the screen unchanged, including any running
     * spinner.
     */
    private fun onErrorChanged(isError: Boolean?) {
        if (isError == true) {
            setEmptyState(true)
            hideRefreshing()
        }
    }

    private fun onNoNetworkChanged(noNetwork: Boolean?) {
        if (noNetwork == true) {
            setEmptyState(true)
            hideRefreshing()
        }
    }

    /**
     * Sends the id as a possibly null Long under "orderId", with "fromActivity" set to
     * "academicFee". Finishing removes this screen, so back from the confirmation does not return
     * here.
     */
    private fun openOrderConfirmation(orderId: Long?) {
        this.startActivity(Intent(this, PaymentOrderConfirmationActivity::class.java).apply {
            putExtra("orderId", orderId)
            putExtra("fromActivity", "academicFee")
        })
        this.finish()
    }


    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_in_instalments)
        viewModel = ViewModelProvider(this).get(PayInInstalmentsViewModel::class.java)
        // Extras are read only when studentFeeId is present, so the -1 fallback is not reached.
        // Without it, both fields keep the view model's own values. The currency may be null.
        intent.takeIf { it.hasExtra("studentFeeId") }?.also {
            viewModel.studentFeeId = it.getIntExtra("studentFeeId", -1)
            viewModel.currency = it.getStringExtra("currency")
        }
    }

    private fun showInstalments(instalments: ArrayList<FeeInstalmentVM>) {
        binding.instalmentsRecyclerView.adapter = InstalmentsRecyclerAdapter(this, viewModel, instalments)
        binding.instalmentsRecyclerView.layoutManager = LinearLayoutManager(this)
        // Takes the header from instalmentPlan at the moment the list arrives.
        setInstalmentHeader(viewModel.instalmentPlan)
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = getString(R.string.title_pay_in_instalments)
            //set back button
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        initBinding()
        setupListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Makes the up arrow act like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun setInstalmentHeader(header: String?) {
        // A null header is shown as empty text.
        binding.instalmentHeaderLayout.setContent(header ?: "")
    }

    /**
     * Does not turn the spinner on itself, because the swipe gesture already has.
     */
    private fun onRefreshRequested() {
        viewModel.loadPlanDetails()
    }
}
