/*
 * Shows a fee's offline payment proofs in a pull-to-refresh list and lets the user add, delete or
 * download them. Intent extras are read once during onCreate and later passed on to the compose
 * screen. The view model fetches and deletes proofs and reports back through four LiveData streams
 * observed here. Every load turns the refresh indicator on and calls fetchPaymentProofs, and the
 * data, error or no-network observer turns it off again.
 */
package com.privatra.collpoll.offlinepaymentproof

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.databinding.ActivityOfflinePaymentProofBinding
import com.privatra.collpoll.offlinepaymentproof.adapter.PaymentProofRecyclerAdapter
import com.privatra.collpoll.offlinepaymentproof.dto.PaymentProofVM
import com.privatra.collpoll.offlinepaymentproof.viewmodel.OfflinePaymentProofViewModel
import com.privatra.collpoll.offlinepaymentproof.viewmodel.OfflineProofViewModelFactory

class OfflinePaymentProofActivity : AbstractActivity(), DownloadDialogFragment.DownloadListener,
    PaymentProofRecyclerAdapter.OnPaymentProofInteractionListener {

    private lateinit var adapter: PaymentProofRecyclerAdapter
    private lateinit var binding: ActivityOfflinePaymentProofBinding
    private lateinit var viewModel: OfflinePaymentProofViewModel

    /**
     * These defaults stay in place whenever the matching extra is absent; the getIntExtra fallback
     * of -1 equals the field default, so a missing id and an explicit -1 look the same.
     */
    private var isDuePresent = false
    private var studentFeeId: Int? = -1
    private var feePlanId: Int? = -1
    private var minimumAmount: Double? = 0.0

    /**
     * Must run before bindEvents, which reads binding, viewModel and isDuePresent; touching a
     * lateinit field earlier would throw.
     */
    private fun initBindingAndExtras() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_payment_proof)
        val application = getApplication() as CollPollApplication
        val factory = OfflineProofViewModelFactory(application)
        // The provider is scoped to this activity, so the same view model instance and its
        // LiveData survive configuration changes.
        viewModel = ViewModelProvider(this, factory).get(
            OfflinePaymentProofViewModel::class.java
        )
        if (intent.hasExtra("studentFeeId")) {
            studentFeeId = intent.getIntExtra("studentFeeId", -1)
        }
        if (intent.hasExtra("feePlanId")) {
            feePlanId = intent.getIntExtra("feePlanId", -1)
        }
        if (intent.hasExtra("isDuePresent")) {
            isDuePresent = intent.getBooleanExtra("isDuePresent", false)
        }
        if (intent.hasExtra("minimumAmount")) {
            minimumAmount = intent.getDoubleExtra("minimumAmount", 0.0)
        }
    }

    private fun showPaymentProofs(
        paymentProofs: ArrayList<PaymentProofVM>
    ) {
        // A fresh adapter replaces the previous one each time data arrives, and this activity is
        // passed as its interaction listener.
        adapter =
            PaymentProofRecyclerAdapter(
                this,
                supportFragmentManager,
                paymentProofs
            )
        binding.paymentProofRecyclerView.adapter = adapter
        binding.paymentProofRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setupActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.title = getString(R.string.title_offline_payment)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * True shows the no-data text in place of the list; false shows the list.
     */
    private fun setEmptyViewVisible(status: Boolean) {
        if (status) {
            binding.paymentProofRecyclerView.visibility = View.GONE
            binding.noDataFoundTextView.visibility = View.VISIBLE
        } else {
            binding.paymentProofRecyclerView.visibility = View.VISIBLE
            binding.noDataFoundTextView.visibility = View.GONE
        }
    }

    private fun showRefreshIndicator() {
        if (!binding.paymentProofSwipeRefreshLayout.isRefreshing) {
            binding.paymentProofSwipeRefreshLayout.isRefreshing = true
        }
    }

    private fun hideRefreshIndicator() {
        if (binding.paymentProofSwipeRefreshLayout.isRefreshing) {
            binding.paymentProofSwipeRefreshLayout.isRefreshing = false
        }
    }

    private fun bindEvents() {
        // The add button appears only when the caller passed isDuePresent as true.
        binding.addProofFloatingActionButton.visibility =
            if (isDuePresent) View.VISIBLE else View.GONE
        binding.paymentProofSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        binding.paymentProofSwipeRefreshLayout.setOnRefreshListener {
            refreshProofs()
        }
        binding.addProofFloatingActionButton.setOnClickListener { openComposeScreen(it) }
        // Posting runs the first load from the view's message queue rather than inside onCreate,
        // so the initial spinner is set on the laid-out refresh layout.
        binding.paymentProofSwipeRefreshLayout.post {
            loadProofsWithIndicator()
        }
        // Observers are bound to this activity's lifecycle, so callbacks only arrive while it is
        // active.
        viewModel.masterData.observe(this, this::handleMasterData)
        viewModel.isError.observe(this, this::handleErrorState)
        viewModel.isNoNetwork.observe(this, this::handleNoNetwork)
        viewModel.proofDeleted.observe(this, this::handleProofDeleted)
    }

    private fun openComposeScreen(@Suppress("UNUSED_PARAMETER") view: View) {
        val i = Intent(this, ComposePaymentProofActivity::class.java)
        i.putExtra("studentFeeId", studentFeeId)
        i.putExtra("feePlanId", feePlanId)
        i.putExtra("minimumAmount", minimumAmount)
        // The request code 123 must match the check in onActivityResult, or a finished compose
        // screen will not trigger a reload.
        startActivityForResult(i, Constants.REQUEST_CODE_COMPOSE_PAYMENT_PROOF)
    }

    private fun loadProofsWithIndicator() {
        showRefreshIndicator()
        viewModel.fetchPaymentProofs()
    }

    /**
     * The indicator is always hidden; a null or empty list shows the no-data view, and a non-empty
     * list gets a new adapter.
     */
    private fun handleMasterData(paymentProofVMS: java.util.ArrayList<PaymentProofVM>?) {
        hideRefreshIndicator()
        if (paymentProofVMS.isNullOrEmpty()) {
            setEmptyViewVisible(true)
        } else {
            setEmptyViewVisible(false)
            showPaymentProofs(paymentProofVMS)
        }
    }

    /**
     * Only true changes the UI; false or null leaves the list and any running spinner as they are.
     */
    private fun handleErrorState(error: Boolean?) {
        if (error == true) {
            setEmptyViewVisible(true)
            hideRefreshIndicator()
        }
    }

    private fun handleNoNetwork(noNetwork: Boolean?) {
        if (noNetwork == true) {
            setEmptyViewVisible(true)
            hideRefreshIndicator()
        }
    }

    /**
     * Deletion starts in onDeleteSelected; a true value here means it finished, so the list is
     * fetched again with the spinner shown.
     */
    private fun handleProofDeleted(proofDeleted: Boolean?) {
        if (proofDeleted == true) {
            showRefreshIndicator()
            reloadProofs()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled compose screen, or a result for any other request code, leaves the list
        // untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE_COMPOSE_PAYMENT_PROOF) {
            showRefreshIndicator()
            reloadProofs()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView runs in initBindingAndExtras; bindEvents must come last
        // because it depends on the binding and extras.
        setupActionBar()
        initBindingAndExtras()
        bindEvents()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun reloadProofs() {
        viewModel.fetchPaymentProofs()
    }

    /**
     * Used by the swipe gesture, where the layout already shows its own spinner, so no
     * showRefreshIndicator call is needed.
     */
    private fun refreshProofs() {
        viewModel.fetchPaymentProofs()
    }

    /**
     * Called by the adapter; the outcome comes back through the proofDeleted observer.
     */
    override fun onDeleteSelected(proofId: Int) {
        viewModel.deleteProof(proofId)
    }

    // No preview action on this screen.
    override fun onPreview(signedUri: String, mediaType: String?) {}

    /**
     * Forwards the adapter's download request, with its name and media type, to downloadAttachment
     * unchanged.
     */
    override fun onDownload(signedUri: String, fileName: String?, mediaType: String?) {
        downloadAttachment(signedUri, fileName, mediaType)
    }
}
