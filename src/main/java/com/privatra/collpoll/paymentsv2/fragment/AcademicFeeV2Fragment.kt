/*
 * Shows a student's academic fee in a swipe-to-refresh list and offers payment actions from a
 * popup anchored to the pay button. onCreateView inflates the layout, gets the view model and
 * observes its LiveData: master data builds the recycler adapter and pay button, the error,
 * no-network and empty flags switch which view is visible, the fee config is cached, and an
 * emitted order id opens the confirmation screen. The popup's labels come from
 * buildPaymentOptions, and onItemClick dispatches on the clicked row's text, so the label strings
 * in both places must match exactly.
 */
package com.privatra.collpoll.paymentsv2.fragment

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
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAcademicFeeBinding
import com.privatra.collpoll.payments.PayOtherAmountActivity
import com.privatra.collpoll.payments.PaymentOrderConfirmationActivity
import com.privatra.collpoll.payments.instalments.PayInInstalmentsActivity
import com.privatra.collpoll.payments.viewmodel.AcademicFeeConfigVM
import com.privatra.collpoll.payments.viewmodel.MasterDataVM
import com.privatra.collpoll.payments.viewmodel.SingleItemVM
import com.privatra.collpoll.paymentsv2.adapter.AcademicFeeV2RecyclerAdapter
import com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel

/**
 * Acts as listener for both the recycler adapter (setItemSelected) and the pay-options popup
 * (onItemClick).
 */
class AcademicFeeV2Fragment : AbstractFragment(), AcademicFeeV2RecyclerAdapter.OnUserInteractionListener, AdapterView.OnItemClickListener {

    private var viewModel: AcademicFeeV2ViewModel? = null
    private var binding: LayoutAcademicFeeBinding? = null
    private var adapter: AcademicFeeV2RecyclerAdapter? = null
    /**
     * Stays null until the first master data arrives; the error and no-network handlers hide the
     * list only while it is null, so data already on screen stays visible after a later failure.
     */
    private var masterData: MasterDataVM? = null
    /**
     * Cached from LiveData and read by buildPaymentOptions both when the pay button's visibility
     * is set and each time the popup opens.
     */
    private var academicFeeConfig: AcademicFeeConfigVM? = null
    /**
     * A new popup is built on each pay click; the field keeps it so onItemClick can dismiss it.
     */
    private var popupWindow: ListPopupWindow? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_academic_fee, container, false)
        viewModel = ViewModelProvider(this).get(AcademicFeeV2ViewModel::class.java)

        binding?.errorTextView?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_transactions_yet, 0, 0)
        binding!!.academicFeeSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light)

        // Posting defers the first load until the layout is attached, so the refresh spinner set
        // in startRefresh can actually show.
        binding!!.academicFeeSwipeRefreshLayout.post {
            startRefresh()
        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // re-added on the next onCreateView.
        viewModel!!.masterData.observe(viewLifecycleOwner, { onMasterDataLoaded(it) })
        viewModel!!.isError.observe(viewLifecycleOwner, { showErrorState(it) })
        viewModel!!.isNoNetwork.observe(viewLifecycleOwner, { showNoNetworkState(it) })
        viewModel!!.isEmpty.observe(viewLifecycleOwner, { showEmptyState(it) })
        viewModel!!.academicFeeConfig.observe(viewLifecycleOwner, { onAcademicFeeConfigChanged(it) })

        binding!!.academicFeeSwipeRefreshLayout.setOnRefreshListener { onSwipeRefresh() }
        binding!!.payAmountTextView.setOnClickListener { view -> onPayAmountClicked(view) }

        // Each emitted order id launches the confirmation screen and finishes the host activity.
        viewModel!!.orderId.observe(viewLifecycleOwner, { orderId -> openOrderConfirmation(orderId) })
        return binding!!.root
    }

    private fun startRefresh() {
        // The spinner is turned off again only by the error, no-network and empty handlers, not by
        // onMasterDataLoaded.
        binding!!.academicFeeSwipeRefreshLayout.isRefreshing = true
        viewModel?.loadAcademicFee()
    }

    private fun onMasterDataLoaded(masterData: MasterDataVM?) {
        this.masterData = masterData
        binding!!.academicFeeRecyclerView.visibility = View.VISIBLE
        binding!!.errorTextView.visibility = View.GONE
        binding!!.emptyTextView.visibility = View.GONE
        setupRecyclerView()
        updatePayAmountView()
    }

    private fun showErrorState(show: Boolean?) {
        binding!!.academicFeeSwipeRefreshLayout.isRefreshing = false
        // show!! throws if the LiveData emits null.
        if (show!! && masterData == null) {
            binding!!.academicFeeRecyclerView.visibility = View.GONE
            binding!!.errorTextView.visibility = View.VISIBLE
            binding!!.emptyTextView.visibility = View.GONE
        }
    }

    private fun showNoNetworkState(show: Boolean?) {
        binding!!.academicFeeSwipeRefreshLayout.isRefreshing = false
        if (show!! && masterData == null) {
            binding!!.academicFeeRecyclerView.visibility = View.GONE
            binding!!.errorTextView.visibility = View.VISIBLE
            binding!!.emptyTextView.visibility = View.GONE
        }
    }

    private fun showEmptyState(show: Boolean?) {
        binding!!.academicFeeSwipeRefreshLayout.isRefreshing = false
        // Unlike the error states, empty replaces the list even when master data is already
        // loaded.
        if (show!!) {
            binding!!.academicFeeRecyclerView.visibility = View.GONE
            binding!!.errorTextView.visibility = View.GONE
            binding!!.emptyTextView.visibility = View.VISIBLE
        }
    }

    private fun onAcademicFeeConfigChanged(config: AcademicFeeConfigVM?) {
        academicFeeConfig = config
    }

    /**
     * The spinner is cleared right away, so a swipe shows no progress while loading.
     */
    private fun onSwipeRefresh() {
        viewModel!!.loadAcademicFee()
        binding!!.academicFeeSwipeRefreshLayout.isRefreshing = false
    }

    private fun onPayAmountClicked(view: View) {
        showPayOptionsPopup()
    }

    private fun openOrderConfirmation(orderId: Long?) {
        val intent = Intent(activity, PaymentOrderConfirmationActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("fromActivity", "academicFee")
        startActivity(intent)
        activity?.finish()
    }

    private fun setupRecyclerView() {
        adapter = AcademicFeeV2RecyclerAdapter(this, activity, masterData, viewModel)
        binding!!.academicFeeRecyclerView.adapter = adapter
        binding!!.academicFeeRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * After the switcher is shown, the pay button is visible only if at least one payment option
     * applies.
     */
    private fun updatePayAmountView() {
        binding?.payAmountViewSwitcher?.visibility = View.VISIBLE
        // Switch back from the configure-fees view to the pay-amount view
        if (binding?.payAmountViewSwitcher?.currentView?.id == R.id.configureFeesTextView)
            binding?.payAmountViewSwitcher?.showPrevious()
        val options = buildPaymentOptions()
        if (options.size > 0) {
            binding?.payAmountTextView?.visibility = View.VISIBLE
        } else {
            binding?.payAmountTextView?.visibility = View.GONE
        }
    }

    /**
     * With config present, dues present, instalments enabled and partial payment allowed the list
     * is Pay Full Amount, Pay Instalments, Pay Other Amount; with config null, no dues and
     * instalments enabled it is just View Instalments.
     */
    private fun buildPaymentOptions(): ArrayList<String> {
        val options = ArrayList<String>()
        // The nested if means Pay Full Amount is offered only when a config is cached and dues are
        // present; !! throws if the view model is null.
        if (academicFeeConfig != null) if (viewModel?.isDuesPresent()!!)
            options.add("Pay Full Amount")
        // Instalments are offered whether or not dues exist; only the label changes between paying
        // and viewing.
        if (viewModel?.isInstalmentEnabled(activity)!!)
            if (viewModel?.isDuesPresent()!!)
                options.add("Pay Instalments")
            else
                options.add("View Instalments")
        academicFeeConfig?.apply {
            if (allowExcessPayment || allowPartialPayment)
                options.add("Pay Other Amount")
        }
        return options
    }

    private fun showPayOptionsPopup() {
        popupWindow = ListPopupWindow(activity)
        // Each row is inflated from pay_amount_each_item, which must be a TextView for
        // onItemClick's type check to pass.
        popupWindow?.setAdapter(ArrayAdapter(activity, R.layout.pay_amount_each_item, buildPaymentOptions()))
        popupWindow?.anchorView = binding!!.payAmountTextView
        popupWindow?.isModal = true
        popupWindow?.setOnItemClickListener(this)
        popupWindow?.show()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (view is TextView) {
            // Matching is by displayed text, so any change to a label here must also be made in
            // buildPaymentOptions.
            when (view.text.toString()) {
                "Pay Full Amount" -> {
                    if (masterData != null && viewModel != null) {
                        val masterData = masterData?.masterData
                        if (masterData != null) {
                            // The map's dueAmount entry must be a SingleItemVM, otherwise this
                            // cast throws.
                            val dueAmount = masterData["dueAmount"] as SingleItemVM
                            // The order result comes back through the orderId observer, which
                            // opens the confirmation screen.
                            viewModel?.placeOrder(dueAmount.amount)
                        }
                    }
                    popupWindow?.dismiss()
                }
                "Pay Instalments", "View Instalments" -> {
                    val intent = Intent(activity, PayInInstalmentsActivity::class.java)
                    intent.putExtra("studentFeeId", viewModel?.getStudentFeeId())
                    intent.putExtra("currency", viewModel?.currency)
                    activity?.startActivity(intent)
                    popupWindow?.dismiss()
                }
                "Pay Other Amount" -> {
                    if (masterData != null) {
                        val masterData = masterData?.masterData
                        if (masterData != null) {
                            val dueAmount = masterData["dueAmount"] as SingleItemVM
                            val intent = Intent(activity, PayOtherAmountActivity::class.java)
                            intent.putExtra("studentFeeId", viewModel?.getStudentFeeId())
                            // The header entry is passed as the fee plan and may be null.
                            intent.putExtra("feePlan", masterData["header"] as String?)
                            intent.putExtra("currency", dueAmount.currency)
                            intent.putExtra("dueAmount", dueAmount.amount)
                            // The minimum and the two config flags let the next screen bound the
                            // amount the user may enter.
                            intent.putExtra("minimumAmount", viewModel?.fetchMinimumAmount())
                            intent.putExtra("allowExcessPayment", academicFeeConfig?.allowExcessPayment)
                            intent.putExtra("allowPartialPayment", academicFeeConfig?.allowPartialPayment)
                            startActivity(intent)
                        }
                    }
                    popupWindow?.dismiss()
                }
            }
        }
    }

    /**
     * markItemSelected returns the affected row position or -1; only a valid position triggers a
     * single-row update, and !! throws if the view model is null.
     */
    override fun setItemSelected(key: String) {
        val pos = viewModel?.markItemSelected(key)!!
        if (pos > -1) {
            adapter?.updateItem(pos)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments; all data is loaded through the view model after the view is created.
         */
        fun newInstance(): AcademicFeeV2Fragment {
            return AcademicFeeV2Fragment()
        }
    }
}
