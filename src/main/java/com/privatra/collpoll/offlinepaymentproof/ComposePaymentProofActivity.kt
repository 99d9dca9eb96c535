/*
 * Runs a screen where the user fills in an offline payment-proof form, picks a payment mode from a
 * bottom sheet, enters text and dates, attaches uploaded files and submits. onCreate binds the
 * layout, builds the view model from the intent extras, and starts fetching gateways behind a
 * refresh spinner. LiveData observers then show the mode field once gateways arrive, rebuild the
 * recycler whenever the form fields change, and close the screen once the proof is submitted.
 * Adapter, date-picker, upload and resource callbacks all write into the view model before the
 * list is redrawn.
 */
package com.privatra.collpoll.offlinepaymentproof

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.classroomv2.faculty.fragment.SessionResourceUploadFragment
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.components.widgets.SingleSelectionBottomSheetFragment
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.ActivityComposePaymentProofBinding
import com.privatra.collpoll.offlinepaymentproof.adapter.PaymentsFormRecyclerAdapter
import com.privatra.collpoll.offlinepaymentproof.dto.FormEntry
import com.privatra.collpoll.offlinepaymentproof.dto.PaymentMode
import com.privatra.collpoll.offlinepaymentproof.fragment.FormDatePickerFragment
import com.privatra.collpoll.offlinepaymentproof.viewmodel.ComposePaymentProofViewModel
import com.privatra.collpoll.offlinepaymentproof.viewmodel.ComposeProofViewModelFactory
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.FilePickerActivity

class ComposePaymentProofActivity : AbstractActivity(),
    SingleSelectionBottomSheetFragment.OnItemSelectionListener,
    PaymentsFormRecyclerAdapter.OnFormFilledListener, FormDatePickerFragment.OnFormDateSelectionListener,
    SessionResourceUploadFragment.OnResourceUploadListener, CollPollResourceView.OnResourceInteractionListener,
    DownloadDialogFragment.DownloadListener {

    private lateinit var formAdapter: PaymentsFormRecyclerAdapter
    private lateinit var binding: ActivityComposePaymentProofBinding
    private lateinit var viewModel: ComposePaymentProofViewModel
    /**
     * Form row that a pending upload belongs to. It is set from the "filterId" of the returned
     * args bundle in onActivityResult and read in onUploadComplete; until then it stays -1.
     */
    private var selectedPosition: Int? = -1

    private fun setupFormRecycler(entries: ArrayList<FormEntry>) {
        // A new adapter is built on every formFields emission, so the list always shows the latest
        // field list posted by the view model, with this activity as its fill listener.
        formAdapter = PaymentsFormRecyclerAdapter(this, entries, supportFragmentManager)
        binding.paymentsFormRecyclerView.adapter = formAdapter
        binding.paymentsFormRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = getString(R.string.title_offline_payment)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
        }
    }

    private fun setupPaymentModeField() {
        // Called only from the gatewaysFetched observer, so the mode field stays hidden until
        // gateways have loaded.
        binding.paymentModeContainer.parentContainer.visibility = View.VISIBLE
        binding.paymentModeContainer.modeTitleTextView.text = Html.fromHtml(
            "Select Mode <font color='#FF0000'>*</font>"
        )
        binding.paymentModeContainer.modeContentTextView.hint = "Select mode"

        binding.paymentModeContainer.modeContentTextView.setOnClickListener {
            // Modes are read from the view model at click time, not cached when the field is set
            // up.
            showPaymentModes(viewModel.paymentModes)
        }
    }

    private fun showPaymentModes(paymentModes: ArrayList<PaymentMode>) {
        val entries = ArrayList<SingleSelectionEntry>()
        // map is used only for its side effect of filling entries; an entry is pre-checked when it
        // equals the currently selected mode.
        paymentModes.map { paymentMode ->
            entries.add(
                SingleSelectionEntry(
                    paymentMode.getName(),
                    paymentMode == viewModel.selectedMode,
                    true
                )
            )
        }
        val paymentModesSelectionFragment = SingleSelectionBottomSheetFragment.newInstance(
            "Select Mode", "cash mode", entries
        )
        paymentModesSelectionFragment.show(supportFragmentManager, "PaymentModesBottomSheetFragment")
    }

    private fun showRefreshing() {
        if (!binding.composeProofSwipeRefreshLayout.isRefreshing) {
            binding.composeProofSwipeRefreshLayout.isRefreshing = true
        }
    }

    private fun showUploadSheet(inputUri: String?) {
        val uploadFragment = SessionResourceUploadFragment.newInstance(inputUri,
            "", "CLASSROOM_V2")
        uploadFragment.show(supportFragmentManager, SessionResourceUploadFragment::class.simpleName)
    }

    private fun hideRefreshing() {
        if (binding.composeProofSwipeRefreshLayout.isRefreshing) {
            binding.composeProofSwipeRefreshLayout.isRefreshing = false
        }
        // The layout is also disabled, so after the first load a pull gesture cannot start another
        // spinner.
        binding.composeProofSwipeRefreshLayout.isEnabled = false
    }

    private fun observeViewModel() {
        viewModel.gatewaysFetched.observe(this, Observer {
            // Comparing with true treats a null value the same as false.
            if (it == true) {
                setupPaymentModeField()
                hideRefreshing()
            }
        })
        viewModel.formFields.observe(this, Observer {
            setupFormRecycler(it)
        })
        viewModel.proofSubmitted.observe(this, Observer {
            if (it == true) {
                // RESULT_OK is set only when the screen was started for a result; finish runs
                // either way.
                if (callingActivity != null) {
                    callingActivity?.let {
                        setResult(RESULT_OK, Intent(this, it::class.java))
                    }
                }
                finish()
            }
        })
    }

    private fun initBindingAndViewModel() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose_payment_proof)
        val application = application as CollPollApplication
        val factory = ComposeProofViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory)
            .get(ComposePaymentProofViewModel::class.java)

        // Each extra is copied only when present, so a missing extra leaves the view model's own
        // default in place.
        if (intent.hasExtra("feePlanId")) {
            viewModel.feePlanId = intent.getIntExtra("feePlanId", -1)
        }

        if (intent.hasExtra("studentFeeId")) {
            viewModel.studentFeeId = intent.getIntExtra("studentFeeId", -1)
        }

        if (intent.hasExtra("minimumAmount")) {
            viewModel.minimumAmount = intent.getDoubleExtra("minimumAmount", 0.0)
        }

        binding.composeProofSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )

        // post defers this until the layout is attached, so setting isRefreshing actually shows
        // the spinner; the gateway fetch starts here.
        binding.composeProofSwipeRefreshLayout.post {
            showRefreshing()
            viewModel.fetchExternalPaymentGateways()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data for request code 14 opens the upload sheet; every other
        // result is ignored.
        if (resultCode == RESULT_OK && data != null && requestCode == FilePickerActivity.FILE_PICKER_RESULT_CODE) {
            val inputUri = data.getStringExtra("inputUri")
            if (data.hasExtra("argsBundle")) {
                val args = data.getBundleExtra("argsBundle")!!
                selectedPosition = args.getInt("filterId")
            }
            showUploadSheet(inputUri)
        }
    }

    override fun onBackPressed() {
        // Leaving with unsaved edits needs confirmation; OK calls the superclass directly, so the
        // check is not run again.
        if (viewModel.isEdited()) {
            AlertUtil.getAlertDialog(
                this@ComposePaymentProofActivity,
                null,
                getString(R.string.compose_proof_exit_warning),
                null
            ).setPositiveButton(R.string.action_ok) { _, _ ->
                super.onBackPressed()
            }.setNegativeButton(R.string.action_cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        // viewModel is lateinit and assigned here, so observeViewModel must run after this call.
        initBindingAndViewModel()
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_compose_payment_proof, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDateSelected(position: Int?, year: Int, month: Int, day: Int) {
        // A null position becomes -1 for the update and 0 for the scroll.
        viewModel.updateDataSet(position?:-1, viewModel.getFormattedDate(year, month, day), null)
        formAdapter.notifyDataSetChanged()
        binding.paymentsFormRecyclerView.smoothScrollToPosition(position?:0)
    }

    override fun onItemSelected(position: Int, feature: String?) {
        if (feature != null && feature.isNotEmpty() &&
            feature.equals("cash mode", true)) {
            // Picking a mode regenerates the form fields and drops what was entered, so a
            // confirmation is shown first when the form has edits.
            if (viewModel.isEdited()) {
                AlertUtil.getAlertDialog(
                    this@ComposePaymentProofActivity,
                    null,
                    getString(R.string.chc_refresh_warning),
                    null
                ).setPositiveButton(R.string.action_ok) { _, _ ->
                    viewModel.generateFormFields(position)
                    // The mode label is refreshed only after regeneration, so it shows the mode
                    // the view model now holds.
                    refreshModeText()
                }.setNegativeButton(R.string.action_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.show()
            } else {
                viewModel.generateFormFields(position)
                refreshModeText()
            }
        } else {
            // Any other sheet stores the chosen index as the gateway and redraws only the last
            // form row, for example row 4 when formLength is 5.
            viewModel.setGatewaySelected(position)
            notifyFormItemChanged(viewModel.getFormLength())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                // Returning true here consumes the home press so the superclass never handles it.
                return true
            }
            R.id.action_submit -> {
                // Submission only starts here; closing the screen waits for the proofSubmitted
                // observer.
                viewModel.submitRecord()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResourceRemoved(uploadDetails: UploadDetails?) {
        // The view model finds the entry to clear from the upload details, and the list scrolls to
        // that entry's row, or to 0 when none is known.
        viewModel.clearEntryAt(uploadDetails)
        formAdapter.notifyDataSetChanged()
        binding.paymentsFormRecyclerView.smoothScrollToPosition(uploadDetails?.selectedPosition?:0)
    }

    override fun onUploadComplete(type: String?, details: UploadDetails) {
        // The row saved in onActivityResult is written into the details so the view model stores
        // the upload against that form entry.
        details.selectedPosition = selectedPosition
        viewModel.updateDataSet(selectedPosition?:-1, null, details)
        formAdapter.notifyDataSetChanged()
        binding.paymentsFormRecyclerView.smoothScrollToPosition(selectedPosition?:0)
    }

    private fun notifyFormItemChanged(formLength: Int) {
        // Clamps to row 0 for an empty form; formLength 3 redraws row 2.
        formAdapter.notifyItemChanged(if (formLength > 0) formLength - 1 else 0)
    }

    private fun refreshModeText() {
        binding.paymentModeContainer.modeContentTextView.text = viewModel.selectedMode?.getName()
    }

    override fun onDataEntered(position: Int?, content: String?) {
        // Unlike the other callbacks, typed text updates the view model without notifying the
        // adapter.
        viewModel.updateDataSet(position?:-1, content, null)
    }

    override fun onDownload(signedUri: String, fileName: String?, mediaType: String?) { }

    override fun onPreview(signedUri: String, mediaType: String?) {
        Utils.previewWithExternalApp(this, signedUri, mediaType)
    }
}
