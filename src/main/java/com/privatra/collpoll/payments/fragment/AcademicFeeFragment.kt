/*
 * Runs a student's academic fee screen. It inflates a data-bound layout, starts a load through
 * AcademicFeeViewModel, and reacts to that view model's LiveData streams by switching between the
 * list, error and empty views and by caching the latest master data and fee configuration in
 * fields. Tapping the pay button opens a popup whose entries are rebuilt from that cached state,
 * and picking an entry launches a screen chosen by the entry's text, or places a full-amount order
 * whose order id later opens a confirmation screen. When consolidated fee options still need
 * choosing, a view switcher shows a configure button instead, which leads to a bottom sheet whose
 * save callback updates minimum amounts and may reload the data. Observer and click handlers live
 * in the companion object and receive the fragment as an argument.
 */
package com.privatra.collpoll.payments.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.databinding.LayoutAcademicFeeBinding
import com.privatra.collpoll.offlinepaymentproof.OfflinePaymentProofActivity
import com.privatra.collpoll.payments.ExternalGatewayDetailsActivity
import com.privatra.collpoll.payments.PayOtherAmountActivity
import com.privatra.collpoll.payments.PaymentOrderConfirmationActivity
import com.privatra.collpoll.payments.adapter.AcademicFeeRecyclerAdapter
import com.privatra.collpoll.payments.dto.AcademicFeeItem
import com.privatra.collpoll.payments.instalments.PayInInstalmentsActivity
import com.privatra.collpoll.payments.viewmodel.AcademicFeeConfigVM
import com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel
import com.privatra.collpoll.payments.viewmodel.MasterDataVM
import com.privatra.collpoll.payments.viewmodel.SingleItemVM
import com.privatra.collpoll.util.AlertUtil
import java.util.ArrayList

/**
 * The fragment is its own listener for three roles: adapter row selection, popup item clicks and
 * the bottom sheet's save callback. It passes itself to each of those components.
 */
class AcademicFeeFragment : AbstractFragment(), AcademicFeeRecyclerAdapter.OnUserInteractionListener,
        AdapterView.OnItemClickListener, PaymentOptionsBottomSheetFragment.OnFeeConfigurationSavedListener {

    /**
     * Stays null until onCreateView runs. Most code dereferences it with !!, so any handler that
     * fires before then throws.
     */
    private var binding: LayoutAcademicFeeBinding? = null
    private var viewModel: AcademicFeeViewModel? = null
    private var recyclerAdapter: AcademicFeeRecyclerAdapter? = null

    /**
     * Holds the last value from the view model's academicFeeConfig stream. While it is null,
     * paymentOptions leaves out both "Pay Full Amount" and "Pay Other Amount".
     */
    private var academicFeeConfig: AcademicFeeConfigVM? = null
    /**
     * Set only in onMasterDataLoaded. Its "dueAmount" row supplies the amounts used when paying.
     * While it is non-null, the error and no-network handlers keep the list on screen.
     */
    private var masterData: MasterDataVM? = null

    /**
     * Kept so onItemClick can dismiss it. Each tap on the pay button replaces it with a new popup.
     */
    private var payAmountPopup: ListPopupWindow? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root itself and the container
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_academic_fee, container, false)
        // Scoping the provider to this fragment keeps the view model across configuration changes
        // without sharing it with the host activity.
        viewModel = ViewModelProvider(this).get(AcademicFeeViewModel::class.java)

        binding?.errorTextView?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_no_transactions_yet,
                0,
                0
        )
        binding!!.academicFeeSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_blue_light
        )
        // Posting defers the first load until the layout is attached, so the refresh spinner is
        // actually drawn while loading.
        binding!!.academicFeeSwipeRefreshLayout.post { startRefreshing(this@AcademicFeeFragment) }

        // Every observer is bound to viewLifecycleOwner, so it stops once the view is destroyed
        // and never touches a binding from an old view.
        viewModel!!.masterData.observe(
            viewLifecycleOwner
        ) { masterDataVM: MasterDataVM? ->
            onMasterDataLoaded(this@AcademicFeeFragment, masterDataVM)
        }
        // Error and no-network states share the same error view, so both handlers produce
        // identical screens.
        viewModel!!.isError.observe(viewLifecycleOwner) { isError: Boolean? ->
            showErrorState(this@AcademicFeeFragment, isError)
        }
        viewModel!!.isNoNetwork.observe(
            viewLifecycleOwner
        ) { isNoNetwork: Boolean? ->
            showNoNetworkState(this@AcademicFeeFragment, isNoNetwork)
        }
        viewModel!!.isEmpty.observe(viewLifecycleOwner) { isEmpty: Boolean? ->
            showEmptyState(this@AcademicFeeFragment, isEmpty)
        }
        viewModel!!.academicFeeConfig.observe(
            viewLifecycleOwner
        ) { config: AcademicFeeConfigVM? ->
            updateFeeConfig(this@AcademicFeeFragment, config)
        }
        // Pull-to-refresh reloads the data, but reloadAcademicFee hides the spinner straight away
        // instead of waiting for the result.
        binding!!.academicFeeSwipeRefreshLayout.setOnRefreshListener {
            reloadAcademicFee(
                this@AcademicFeeFragment
            )
        }
        binding!!.payAmountTextView.setOnClickListener { v: View ->
            onPayAmountClicked(
                this@AcademicFeeFragment,
                v
            )
        }
        binding!!.configureFeesTextView.setOnClickListener { v: View ->
            onConfigureFeesClicked(
                this@AcademicFeeFragment,
                v
            )
        }
        // This stream answers the configure-fees request made in onConfigureFeesClicked.
        viewModel!!.showOptions.observe(viewLifecycleOwner) { aBoolean: Boolean? ->
            onShowOptionsChanged(
                this@AcademicFeeFragment,
                aBoolean
            )
        }
        // Every emitted order id opens the confirmation screen and finishes the host activity.
        viewModel!!.orderId.observe(viewLifecycleOwner) { orderId: Long? ->
            openOrderConfirmation(
                this@AcademicFeeFragment,
                orderId
            )
        }

        return binding!!.root
    }

    /**
     * Called by the bottom sheet after the user saves options. The four chosen items go to the
     * view model to set minimum amounts, and data is reloaded only when the view model asks for
     * it.
     */
    override fun onFeeSaved(
        hostelItem: AcademicFeeItem?,
        hostelCautionItem: AcademicFeeItem?,
        transportItem: AcademicFeeItem?,
        transportCautionItem: AcademicFeeItem?
    ) {
        viewModel?.setDynamicOptionsMinimumAmount(
            hostelItem,
            hostelCautionItem,
            transportItem,
            transportCautionItem
        )
        // A null shouldRefreshScreen counts as false, so no reload happens in that case.
        if (viewModel?.shouldRefreshScreen != null && viewModel?.shouldRefreshScreen!!) {
            viewModel!!.loadAcademicFee()
            binding!!.academicFeeSwipeRefreshLayout.isRefreshing = true
        }
    }

    private fun showPayAmountPopup() {
        // The options are recomputed on every tap, so the popup reflects whatever config and
        // master data have arrived most recently.
        payAmountPopup = ListPopupWindow(activity)
        payAmountPopup?.run {
            // The row text is the dispatch key in onItemClick, so these labels and the
            // when-branches there must stay identical.
            setAdapter(ArrayAdapter(activity, R.layout.pay_amount_each_item, paymentOptions))
            anchorView = binding!!.payAmountTextView
            isModal = true
            setOnItemClickListener(this@AcademicFeeFragment)
            show()
        }
    }

    /**
     * A null or zero amount shows the "- - -" placeholder. A null or empty currency falls back to
     * "INR". For example, ("USD", 1500.0) gives "USD " followed by Utils' formatting of 1500.0.
     */
    private fun formatAmount(currencyCode: String?, amount: Double?): String {
        val amountText = if (amount == null || amount == 0.0) {
            "- - -"
        } else if (currencyCode.isNullOrEmpty()) {
            "INR " + Utils.getIndianCurrencyFormat(amount)
        } else {
            "$currencyCode " + Utils.getIndianCurrencyFormat(amount)
        }
        return amountText
    }

    /**
     * Rebuilt on every read. Entries appear in a fixed order: full amount, instalments, other
     * amount, one per external gateway, then offline proof. updatePayAmountVisibility reads it
     * too, to decide whether the pay button shows.
     */
    private val paymentOptions: ArrayList<String>
        get() {
            val paymentOptions = ArrayList<String>()
            // The full-amount entry needs both a loaded config and outstanding dues.
            if (academicFeeConfig != null && viewModel?.isDuesPresent()!!) {
                paymentOptions.add("Pay Full Amount")
            }
            // With instalments enabled, the label depends on dues: "Pay Instalments" when dues
            // remain, "View Instalments" otherwise. Both labels open the same screen.
            val isInstalmentEnabled: Boolean = viewModel?.isInstalmentEnabled(activity)!!
            if (isInstalmentEnabled) {
                if (viewModel?.isDuesPresent()!!) {
                    paymentOptions.add("Pay Instalments")
                } else paymentOptions.add("View Instalments")
            }
            if (academicFeeConfig != null) {
                // Either flag adds the same single entry, so both being true still yields one "Pay
                // Other Amount". A null allowExcessPayment throws here.
                if (academicFeeConfig!!.allowExcessPayment!!) {
                    paymentOptions.add("Pay Other Amount")
                } else if (academicFeeConfig!!.allowPartialPayment!!) {
                    paymentOptions.add("Pay Other Amount")
                }
            }
            // Each gateway contributes "Pay Using " plus its name. Such labels match no
            // when-branch in onItemClick and reach getExternalGateway with the full text.
            if (viewModel?.externalPayments != null && viewModel?.externalPayments!!.isNotEmpty()) {
                for (detail in viewModel?.externalPayments!!) {
                    paymentOptions.add("Pay Using " + detail.name)
                }
            }
            // Offline proof is offered only to non-parent users, and only when the
            // OFFLINE_PAYMENT_PROOFS feature is enabled.
            if (!viewModel?.isUserParent()!! && Utils.isFeatureEnabled(
                    activity,
                    CollPollFeatures.OFFLINE_PAYMENT_PROOFS
                )
            ) {
                paymentOptions.add("Submit Offline Payment Proof")
            }
            return paymentOptions
        }

    /**
     * Dispatches on the tapped row's text rather than its position, because the option list
     * changes with config, dues and gateways.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (view is TextView) {
            // Matched labels return early. Any other text falls through to the external gateway
            // lookup below.
            when (view.text.toString()) {
                "View Instalments", "Pay Instalments" -> {
                    val intent = Intent(activity, PayInInstalmentsActivity::class.java)
                    intent.putExtra("studentFeeId", viewModel?.getStudentFeeId())
                    intent.putExtra("currency", viewModel?.currency)
                    activity?.startActivity(intent)
                    payAmountPopup?.dismiss()
                    return
                }
                "Pay Full Amount" -> {
                    if (masterData != null && viewModel != null) {
                        val masterDataRow = masterData?.masterData
                        masterDataRow?.run {
                            // The row must hold a SingleItemVM under "dueAmount", or the cast
                            // throws.
                            val dueAmount = this["dueAmount"] as SingleItemVM
                            // No screen opens here. The order id arrives later on the orderId
                            // stream, which opens the confirmation screen.
                            viewModel?.placeOrder(dueAmount.amount)
                        }
                    }
                    payAmountPopup?.dismiss()
                    return
                }
                "Pay Other Amount" -> {
                    // If master data has not loaded yet, no screen opens and the popup is simply
                    // dismissed.
                    if (masterData != null) {
                        val masterDataRow = masterData?.masterData
                        if (masterDataRow != null) {
                            val dueAmount = masterDataRow["dueAmount"] as SingleItemVM
                            val intent = Intent(activity, PayOtherAmountActivity::class.java)
                            intent.putExtra("studentFeeId", viewModel?.getStudentFeeId())
                            // The "header" entry of the master data row is sent as the fee plan.
                            intent.putExtra("feePlan", masterDataRow["header"] as String?)
                            intent.putExtra("currency", dueAmount.currency)
                            intent.putExtra("dueAmount", dueAmount.amount)
                            // The minimum amount and both payment flags travel along, so the next
                            // screen can limit what amount may be entered.
                            intent.putExtra("minimumAmount", viewModel?.fetchMinimumAmount())
                            intent.putExtra("allowExcessPayment", academicFeeConfig?.allowExcessPayment)
                            intent.putExtra("allowPartialPayment", academicFeeConfig?.allowPartialPayment)
                            startActivity(intent)
                        }
                    }
                    payAmountPopup?.dismiss()
                    return
                }
                "Submit Offline Payment Proof" -> {
                    val offlinePaymentProofIntent =
                        Intent(activity, OfflinePaymentProofActivity::class.java)
                    offlinePaymentProofIntent.putExtra("studentFeeId", viewModel?.getStudentFeeId())
                    offlinePaymentProofIntent.putExtra("feePlanId", viewModel?.feePlanId)
                    // Tells the proof screen whether dues are outstanding, alongside the fee plan
                    // id and the minimum amount.
                    offlinePaymentProofIntent.putExtra("isDuePresent", viewModel?.duePresent)
                    offlinePaymentProofIntent.putExtra(
                        "minimumAmount",
                        viewModel?.fetchMinimumAmount()
                    )
                    activity?.startActivity(offlinePaymentProofIntent)
                    payAmountPopup?.dismiss()
                    return
                }
            }
            // If no gateway matches the label, nothing happens and the popup stays open.
            val externalGateway = viewModel?.getExternalGateway(view.text.toString())
            externalGateway?.run {
                // Stays null when master data has not loaded, in which case the "amount" extra is
                // null.
                var dueAmount: String? = null;
                if (masterData != null && viewModel != null) {
                    val masterDataRow = masterData!!.masterData
                    masterDataRow?.run {
                        with(masterData!!.masterData!!["dueAmount"] as SingleItemVM) {
                            // Produces the display string, for example "- - -" when the due amount
                            // is 0.0.
                            dueAmount = formatAmount(currency, amount)
                        }
                    }
                }
                val gatewayIntent = Intent(activity, ExternalGatewayDetailsActivity::class.java)
                gatewayIntent.putExtra("data", externalGateway)
                gatewayIntent.putExtra("amount", dueAmount)
                activity?.startActivity(gatewayIntent)
                payAmountPopup?.dismiss()
            }
        }
    }

    /**
     * Recreated on every master data emission with the current masterData and view model, so the
     * list always reflects the latest load.
     */
    private fun setupRecyclerView() {
        recyclerAdapter = AcademicFeeRecyclerAdapter(
            this@AcademicFeeFragment, activity, masterData, viewModel
        )
        binding!!.academicFeeRecyclerView.setAdapter(recyclerAdapter)
        binding!!.academicFeeRecyclerView.setLayoutManager(LinearLayoutManager(activity))
    }

    /**
     * The switcher holds the pay and configure views. Each branch moves only when the other view
     * is current, so repeated calls settle on the right view instead of toggling.
     */
    private fun updatePayAmountVisibility() {
        binding?.payAmountViewSwitcher?.visibility = View.VISIBLE
        // Switch to the configure-fees view until the consolidated fee options have been chosen
        if (viewModel != null && viewModel!!.isConsolidatedAvailable()!! && !viewModel?.isOptionsSelected()!!) {
            // showNext moves from the pay view to the configure view only when the pay view is
            // current.
            if (binding != null && binding?.payAmountViewSwitcher != null && binding?.payAmountViewSwitcher?.currentView != null
                        && binding?.payAmountViewSwitcher?.currentView?.id == R.id.payAmountTextView) {
                    binding?.payAmountViewSwitcher?.showNext()
            }
        } else {
            if (binding != null && binding?.payAmountViewSwitcher != null && binding?.payAmountViewSwitcher?.currentView != null
                        && binding?.payAmountViewSwitcher?.currentView?.id == R.id.configureFeesTextView) {
                    binding?.payAmountViewSwitcher?.showPrevious()
            }
            // With no options available, the pay button is hidden rather than opening an empty
            // popup.
            if (paymentOptions.size > 0) {
                binding?.payAmountTextView?.visibility = View.VISIBLE
            } else {
                binding?.payAmountTextView?.visibility = View.GONE
            }
        }
    }

    /**
     * Adapter callback. markItemSelected returns the changed row's position, or a negative value,
     * in which case no row is redrawn.
     */
    override fun setItemSelected(key: String) {
        val position = viewModel?.markItemSelected(key)!!
        if (position > -1) {
            recyclerAdapter?.updateItem(position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): AcademicFeeFragment {
            return AcademicFeeFragment()
        }

        /**
         * Turns the spinner on before loading. The error, no-network and empty handlers set it
         * back to false.
         */
        private fun startRefreshing(fragment: AcademicFeeFragment) {
            fragment.binding!!.academicFeeSwipeRefreshLayout.isRefreshing = true
            fragment.viewModel?.loadAcademicFee()
        }

        /**
         * masterData is assigned before setupRecyclerView and updatePayAmountVisibility run,
         * because both read it.
         */
        private fun onMasterDataLoaded(fragment: AcademicFeeFragment, item: MasterDataVM?) {
            fragment.masterData = item
            fragment.binding!!.academicFeeRecyclerView.visibility = View.VISIBLE
            fragment.binding!!.errorTextView.visibility = View.GONE
            fragment.binding!!.emptyTextView.visibility = View.GONE
            fragment.setupRecyclerView()
            fragment.updatePayAmountVisibility()
        }

        /**
         * Finishing the host activity means pressing back from the confirmation screen does not
         * return to this fee screen.
         */
        private fun openOrderConfirmation(fragment: AcademicFeeFragment, orderId: Long?) {
            val intent = Intent(fragment.activity, PaymentOrderConfirmationActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("fromActivity", "academicFee")
            fragment.startActivity(intent)
            fragment.activity?.finish()
        }

        /**
         * The spinner always stops. The error view replaces the list only when nothing has loaded
         * yet, so a failed refresh keeps the data already shown. A null flag throws.
         */
        private fun showErrorState(fragment: AcademicFeeFragment, isError: Boolean?) {
            fragment.binding!!.academicFeeSwipeRefreshLayout.isRefreshing = false
            if (isError!! && fragment.masterData == null) {
                fragment.binding!!.academicFeeRecyclerView.visibility = View.GONE
                fragment.binding!!.errorTextView.visibility = View.VISIBLE
                fragment.binding!!.emptyTextView.visibility = View.GONE
            }
        }

        private fun showNoNetworkState(fragment: AcademicFeeFragment, isNoNetwork: Boolean?) {
            fragment.binding!!.academicFeeSwipeRefreshLayout.isRefreshing = false
            if (isNoNetwork!! && fragment.masterData == null) {
                fragment.binding!!.academicFeeRecyclerView.visibility = View.GONE
                fragment.binding!!.errorTextView.visibility = View.VISIBLE
                fragment.binding!!.emptyTextView.visibility = View.GONE
            }
        }

        /**
         * Unlike the error handlers, this one ignores masterData, so an empty result hides a list
         * that was already shown.
         */
        private fun showEmptyState(fragment: AcademicFeeFragment, isEmpty: Boolean?) {
            fragment.binding!!.academicFeeSwipeRefreshLayout.isRefreshing = false
            if (isEmpty!!) {
                fragment.binding!!.academicFeeRecyclerView.visibility = View.GONE
                fragment.binding!!.errorTextView.visibility = View.GONE
                fragment.binding!!.emptyTextView.visibility = View.VISIBLE
            }
        }

        /**
         * Only stores the config. It takes effect the next time paymentOptions is read.
         */
        private fun updateFeeConfig(
            fragment: AcademicFeeFragment,
            academicFeeConfig: AcademicFeeConfigVM?
        ) {
            fragment.academicFeeConfig = academicFeeConfig
        }

        private fun reloadAcademicFee(fragment: AcademicFeeFragment) {
            fragment.viewModel!!.loadAcademicFee()
            fragment.binding!!.academicFeeSwipeRefreshLayout.isRefreshing = false
        }

        private fun onPayAmountClicked(fragment: AcademicFeeFragment, v: View) {
            fragment.showPayAmountPopup()
        }

        /**
         * The result comes back through the showOptions stream and is handled by
         * onShowOptionsChanged.
         */
        private fun onConfigureFeesClicked(fragment: AcademicFeeFragment, v: View) {
            fragment.viewModel!!.fetchDynamicComponentOptions()
        }

        /**
         * When the view model allows, the components are serialized to JSON with the application's
         * Gson and shown in a bottom sheet, with this fragment as its save listener so onFeeSaved
         * is called. Otherwise the view model's error message is shown in an alert. A null or
         * false value does nothing.
         */
        private fun onShowOptionsChanged(fragment: AcademicFeeFragment, showOptions: Boolean?) {
            if (showOptions != null && showOptions) {
                if (fragment.viewModel!!.shouldShowBottomSheet()) {
                    val optionsBottomSheetFragment: PaymentOptionsBottomSheetFragment
                    val gson = CollPollApplication.getInstance().gson
                    optionsBottomSheetFragment = PaymentOptionsBottomSheetFragment.newInstance(
                        gson.toJson(fragment.viewModel?.dynamicComponents),
                        gson.toJson(fragment.viewModel?.hostelComponent),
                        gson.toJson(fragment.viewModel?.transportComponent),
                        fragment.viewModel?.getStudentFeeId()
                    )
                    optionsBottomSheetFragment.mListener = fragment
                    optionsBottomSheetFragment.show(
                        fragment.childFragmentManager,
                        optionsBottomSheetFragment.tag
                    )
                } else {
                    AlertUtil.getAlertDialog(
                        fragment.activity,
                        null,
                        fragment.viewModel!!.getErrorMessage(),
                        fragment.getString(android.R.string.ok)
                    ).show()
                }
            }
        }
    }
}
