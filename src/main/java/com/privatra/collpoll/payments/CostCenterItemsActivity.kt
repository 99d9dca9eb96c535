/*
 * Hosts the cost-center payment flow and switches one container between a list of items and one
 * item's details. It reads a CostCenter from the launching Intent and hands it to
 * CostCenterItemsViewModel. Fragments ask for a screen through switchScreen, and currentScreen
 * records the last screen shown so that Back and Up know whether to leave the activity or return
 * to the list. When the view model publishes an order id, the activity opens the confirmation
 * screen with that id and the cost center, then finishes. An attachment returned through
 * onActivityResult is passed to the view model.
 */
package com.privatra.collpoll.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityCostCenterItemsBinding
import com.privatra.collpoll.payments.dto.CostCenter
import com.privatra.collpoll.payments.fragment.CostCenterItemDetailsFragment
import com.privatra.collpoll.payments.fragment.CostCenterItemsFragment
import com.privatra.collpoll.payments.viewmodel.CostCenterItemsViewModel
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.FilePickerActivity

class CostCenterItemsActivity : AbstractActivity(), CostCenterItemsFragment.OnCostItemSelectionListener {

    private var costCenter: CostCenter? = null
    private var viewModel: CostCenterItemsViewModel? = null
    private var binding: ActivityCostCenterItemsBinding? = null
    /**
     * Empty until a fragment is shown; afterwards it holds one of the companion constants.
     */
    private var currentScreen = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cost_center_items)
        if (null != intent.extras) {
            // The safe cast yields null when the extra is missing or of another type, and the view
            // model then receives null.
            costCenter = intent.getSerializableExtra("costCenter") as? CostCenter
        }
        viewModel = ViewModelProvider(this).get(CostCenterItemsViewModel::class.java)
        viewModel!!.updateCostCenter(costCenter)
        viewModel!!.costCenterName.observe(this) { costCenterName: String? -> updateTitle(costCenterName ?: "") }
        // Every emitted order id opens confirmation and finishes this activity, so Back from
        // confirmation does not return to the items.
        viewModel!!.orderId.observe(this) { orderId: Long? ->
            val intent = Intent(this, PaymentOrderConfirmationActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("costCenter", costCenter)
            startActivity(intent)
            finish()
        }
        // Only on first creation; after recreation the fragment manager restores the fragment that
        // was already in the container.
        if (savedInstanceState == null) {
            showItemsFragment()
        } else {
            currentScreen = supportFragmentManager.findFragmentById(R.id.parentContainer)?.tag ?: ""
        }
    }

    private fun showItemsFragment() {
        if (null != binding?.parentContainer) {
            // True when the container has no child views yet. In that case the fragment is added;
            // otherwise the one on screen is replaced.
            val current = binding?.parentContainer?.childCount == 0
            if (!current) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.parentContainer, CostCenterItemsFragment.newInstance(), costCenterItemsFragment)
                        .commit()
            } else {
                supportFragmentManager.beginTransaction()
                        .add(R.id.parentContainer, CostCenterItemsFragment.newInstance(), costCenterItemsFragment)
                        .commit()
            }
            currentScreen = costCenterItemsFragment
        }
    }

    /**
     * Called by the fragments through the selection listener; names other than the two constants
     * are ignored.
     */
    override fun switchScreen(screen: String) {
        if (screen == costCenterItemsFragment) {
            showItemsFragment()
        } else if (screen == costCenterItemDetailsFragment) {
            showItemDetailsFragment()
        }
    }

    private fun showItemDetailsFragment() {
        if (null != binding?.parentContainer) {
            // Same add-or-replace choice as for the items screen, but with the details fragment
            // and its tag.
            val current = binding?.parentContainer?.childCount == 0
            if (!current) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.parentContainer, CostCenterItemDetailsFragment.newInstance(), costCenterItemDetailsFragment)
                        .commit()
            } else {
                supportFragmentManager.beginTransaction()
                        .add(R.id.parentContainer, CostCenterItemDetailsFragment.newInstance(), costCenterItemDetailsFragment)
                        .commit()
            }
            currentScreen = costCenterItemDetailsFragment
        }
    }

    private fun updateTitle(costCenterName: String?) {
        supportActionBar!!.title = costCenterName ?: ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only an OK result for request 14 is handled; a missing inputUri is passed on as an empty
        // string.
        if (resultCode == Activity.RESULT_OK && requestCode == FilePickerActivity.FILE_PICKER_RESULT_CODE) {
            if (null != intent) {
                val uri = intent.getStringExtra("inputUri")
                viewModel?.fetchAttachment(uri ?: "")
            }
        }
    }

    override fun onBackPressed() {
        when (currentScreen) {
            costCenterItemsFragment -> {
                super.onBackPressed()
            }
            costCenterItemDetailsFragment -> {
                // If the details screen holds user input, a dialog asks before discarding it. Yes
                // resets the item and returns to the list; No keeps the details open. Without
                // input, the activity returns to the list directly.
                if (viewModel?.checkForUserInput()!!) {
                    AlertUtil.getAlertDialog(this, null, getString(R.string.payment_refresh_warning), getString(android.R.string.yes)).setPositiveButton(android.R.string.yes) { dialog, _ ->
                        viewModel?.resetItem()
                        dialog.dismiss()
                        showItemsFragment()
                    }.setNegativeButton(android.R.string.no) { dialog, _ -> dialog.dismiss() }.show()
                } else {
                    showItemsFragment()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow goes through onBackPressed, so it shows the same discard prompt and screen
        // logic as the Back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each constant serves both as the fragment transaction tag and as the value stored in
     * currentScreen.
     */
    companion object {
        // ***** Screen navigation loading variables ******//
        const val costCenterItemDetailsFragment = "costCenterItemDetailsFragment"
        const val costCenterItemsFragment = "costCenterItemsFragment"
    }
}
