/*
 * Hosts the gateway step of a payment. It copies the order id, source screen and optional cost
 * center from the launching intent into a GatewaySelectionViewModel. It then shows the gateway
 * listing in parent_container and swaps in a loan or order confirmation fragment when the listing
 * calls back through confirmOrder. A non-empty URL from the view model's grayQuestUrl opens in a
 * custom tab and flags the activity, so the next onResume sends the user to payment history. Back
 * and the up arrow both go through a leave-confirmation dialog, whose target depends on whether a
 * cost center was passed in.
 */
package com.privatra.collpoll.payments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityGatewaySelectionBinding
import com.privatra.collpoll.payments.dto.CostCenter
import com.privatra.collpoll.payments.fragment.GatewayListingFragment
import com.privatra.collpoll.payments.fragment.LoanConfirmationFragment
import com.privatra.collpoll.payments.fragment.OrderConfirmationFragment
import com.privatra.collpoll.payments.viewmodel.GatewaySelectionViewModel
import com.privatra.collpoll.payments.viewmodel.GatewaySelectionViewModelFactory
import com.privatra.collpoll.util.AlertUtil

class GatewaySelectionActivity : AbstractActivity(),
    GatewayListingFragment.OnPaymentSelectionListener {
    lateinit var viewModel: GatewaySelectionViewModel
    lateinit var binding: ActivityGatewaySelectionBinding

    /**
     * Tag of the fragment most recently placed in parent_container; each show method writes it
     * after committing its transaction.
     */
    private var currentFragmentTag: String? = null

    // Set once the GrayQuest URL has been opened outside this screen, so that
    // returning here leads to the payment history.
    private var awaitingBrowserReturn = false

    companion object {
        /**
         * Fragment tags passed to the fragment manager, so a shown fragment can later be found by
         * tag.
         */
        const val gatewayListingFragment = "gatewayListingFragment"
        const val orderConfirmationFragment = "orderConfirmationFragment"
        const val loanConfirmationFragment = "loanConfirmationFragment"

        /**
         * A null or empty URL does nothing, so a null emission from grayQuestUrl opens no page;
         * otherwise the tab toolbar takes primary_color.
         */
        private fun openCustomTab(activity: GatewaySelectionActivity, url: String?) {
            if (!url.isNullOrEmpty()) {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.primary_color
                    )
                )
                val customTabsIntent = builder.build()
                val uri = Uri.parse(url)
                activity.launchCustomTab(activity, customTabsIntent, uri)
            }
        }

        /**
         * Runs on the dialog's positive button; which is not read. With a cost center, the user
         * returns to CostCenterItemsActivity carrying that same cost center; without one,
         * PaymentsActivity opens with the academic-fee flag from the view model.
         */
        private fun navigateOnLeaveConfirmed(
            activity: GatewaySelectionActivity,
            dialog: DialogInterface,
            which: Int,
        ) {
            dialog.dismiss()
            if (activity.viewModel.getCostCenter() != null) {
                val intent = Intent(activity, CostCenterItemsActivity::class.java)
                intent.putExtra("costCenter", activity.viewModel.getCostCenter())
                activity.startActivity(intent)
                // Both branches finish this activity, so the gateway step is not left on the back
                // stack.
                activity.finish()
            } else {
                val intent = Intent(activity, PaymentsActivity::class.java)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                intent.putExtra("showAcademicFee", activity.viewModel.isAcademicFee())
                activity.startActivity(intent)
                activity.finish()
            }
        }

        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private fun launchCustomTab(
        activity: Activity,
        customTabsIntent: CustomTabsIntent,
        uri: Uri,
    ) {
        // Set before either launch path, so whichever path runs, the next onResume redirects to
        // payment history.
        awaitingBrowserReturn = true
        if (packageName != null) {
            // Pins the custom tab to one fixed browser package before launching.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(this, uri)
        } else {
            // Plain ACTION_VIEW fallback that lets the system pick a handler for the URL.
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private fun setupActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.title = getString(R.string.payments_title)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
        }
    }

    private fun initViewModelAndBinding() {
        // Must run before any show method, because they read binding.parentContainer; onCreate
        // keeps that order.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gateway_selection)
        val collpollApplication = application as CollPollApplication
        val factory = GatewaySelectionViewModelFactory(collpollApplication)
        viewModel = ViewModelProvider(
            this,
            factory
        )[GatewaySelectionViewModel::class.java]
        // Extras are copied only when present, so view model defaults survive otherwise; -1 comes
        // back only if the extra exists but is not a long.
        if (intent.hasExtra("orderId")) {
            viewModel.setOrderId(intent.getLongExtra("orderId", -1))
        }
        if (intent.hasExtra("fromActivity")) {
            viewModel.setFromActivity(intent.getStringExtra("fromActivity"))
        }
        if (intent.hasExtra("costCenter")) {
            // This cost center later decides where a confirmed back press leads.
            viewModel.setCostCenter(intent.getSerializableExtra("costCenter") as CostCenter)
        }
    }

    /**
     * Clears activities above PaymentsActivity and finishes this one, passing the same orderId
     * with showHistory set.
     */
    private fun navigateToPaymentHistory() {
        val intent = Intent(this, PaymentsActivity::class.java)
        intent.putExtra("showHistory", true)
        intent.putExtra("orderId", viewModel.getOrderId())
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    private fun showGatewayListing() {
        // An empty container takes add and a filled one takes replace. In onCreate the container
        // is empty, so the listing is added; a later confirmOrder finds a child and replaces it.
        if (binding.parentContainer.childCount != 0) {
            supportFragmentManager.beginTransaction().replace(
                R.id.parent_container,
                GatewayListingFragment(),
                gatewayListingFragment
            ).commit()
        } else {
            supportFragmentManager.beginTransaction().add(
                R.id.parent_container,
                GatewayListingFragment(),
                gatewayListingFragment
            ).commit()
        }
        currentFragmentTag = gatewayListingFragment
    }

    private fun showLoanConfirmation() {
        if (binding.parentContainer.childCount != 0) {
            supportFragmentManager.beginTransaction().replace(
                R.id.parent_container,
                LoanConfirmationFragment(),
                loanConfirmationFragment
            ).commit()
        } else {
            supportFragmentManager.beginTransaction().add(
                R.id.parent_container,
                LoanConfirmationFragment(),
                loanConfirmationFragment
            ).commit()
        }
        currentFragmentTag = loanConfirmationFragment
    }

    private fun showOrderConfirmation() {
        if (binding.parentContainer.childCount != 0) {
            supportFragmentManager.beginTransaction().replace(
                R.id.parent_container,
                OrderConfirmationFragment(),
                orderConfirmationFragment
            ).commit()
        } else {
            supportFragmentManager.beginTransaction().add(
                R.id.parent_container,
                OrderConfirmationFragment(),
                orderConfirmationFragment
            ).commit()
        }
        currentFragmentTag = orderConfirmationFragment
    }

    private fun observeGrayQuestUrl() {
        // Observed with this activity as lifecycle owner, so each URL emitted while the activity
        // is active opens a tab.
        viewModel.getGrayQuestUrl().observe(this) { url ->
            openCustomTab(
                this, url
            )
        }
    }

    /**
     * Listing callback: view model's isLoanPayment picks loan confirmation over order
     * confirmation.
     */
    override fun confirmOrder() {
        if (viewModel.isLoanPayment()) {
            showLoanConfirmation()
        } else {
            showOrderConfirmation()
        }
    }

    /**
     * super is never called, so back always shows the dialog first; only the positive button
     * leaves the screen.
     */
    override fun onBackPressed() {
        val alertDialog = AlertUtil.getAlertDialog(
            this, null,
            getString(R.string.payment_back_press_warning),
            getString(R.string.yes)
        )
        alertDialog.setPositiveButton(
            R.string.yes
        ) { dialog: DialogInterface, which: Int ->
            navigateOnLeaveConfirmed(
                this, dialog, which
            )
        }.setNegativeButton(
            android.R.string.no
        ) { dialog: DialogInterface, which: Int ->
            dismissDialog(
                dialog, which
            )
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        initViewModelAndBinding()
        observeGrayQuestUrl()

        // After recreation the fragment manager restores its fragments itself, so adding the
        // listing again would stack a second copy.
        if (savedInstanceState == null) {
            showGatewayListing()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow uses the same confirmation dialog as the back key.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The flag is not cleared, but navigateToPaymentHistory finishes this activity.
        if (awaitingBrowserReturn) {
            // Back from the GrayQuest page: show the payment history.
            navigateToPaymentHistory()
        }
    }
}
