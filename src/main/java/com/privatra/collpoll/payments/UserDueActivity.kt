/*
 * Hosts the pending-dues screens, swapping a dues list fragment and a single-due fragment in
 * parentContainer. onCreate reads filter and currency extras from the intent, asks
 * PendingDuesViewModel to fetch dues, and shows the due item fragment each time duesFetched emits.
 * The fragments call back through switchScreen to move between the two views, and each switch also
 * updates the action bar title. When the back button is pressed while the view model reports
 * loading, a confirmation dialog appears before the activity is left.
 */
package com.privatra.collpoll.payments

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityUserDueBinding
import com.privatra.collpoll.payments.dto.FinancialDue
import com.privatra.collpoll.payments.fragment.PendingDueItemFragment
import com.privatra.collpoll.payments.fragment.PendingDuesFragment
import com.privatra.collpoll.payments.viewmodel.PendingDuesViewModel
import com.privatra.collpoll.util.AlertUtil

class UserDueActivity : AbstractActivity(), PendingDuesFragment.OnDueSelectionListener {
    private var binding: ActivityUserDueBinding? = null
    private var viewModel: PendingDuesViewModel? = null
    /**
     * "INR" holds only when the intent has no extras at all. If extras exist but lack this key,
     * getStringExtra returns null and replaces it.
     */
    private var currencyFormat: String? = "INR"
    private var dues: List<FinancialDue>? = null
    private var filterName: String? = null
    private var filterContent: String? = null
    /**
     * -1 means no specific due was requested; getIntExtra returns it when the key is missing.
     */
    private var filterId: Int? = null
    /**
     * Holds one of the companion tag constants, naming the fragment shown last.
     */
    private var currentScreen: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_due)
        viewModel = ViewModelProvider(this).get(PendingDuesViewModel::class.java)
        if (intent.extras != null) {
            filterName = intent.getStringExtra("filterName")
            filterContent = intent.getStringExtra("filterContent")
            dues = intent.getParcelableArrayListExtra("data")
            currencyFormat = intent.getStringExtra("currencyFormat")
            filterId = intent.getIntExtra("filterId", -1)
        }
        updateTitle(filterName)
        // The fetch is started before the observer is registered. Each duesFetched emission, true
        // or false, shows the due item fragment.
        viewModel?.fetchUserDues()
        viewModel?.duesFetched?.observe(
            this
        ) { isDuesFetched: Boolean? ->
            var filterId = -1
            // Both null and -1 become position -1; any other id is passed on unchanged. For
            // example, an extra of 4 gives position 4.
            if (this.filterId != null && this.filterId != -1) {
                filterId = this.filterId as Int
            }
            showDueItemFragment(filterId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showDueItemFragment(position: Int) {
        // The fragment is added when the container is empty and replaced otherwise, so only one
        // fragment sits in it. The tag constant lets the fragment be found later.
        if (binding != null && binding!!.parentContainer != null && binding!!.parentContainer.childCount == 0) {
            supportFragmentManager.beginTransaction().add(
                R.id.parentContainer,
                PendingDueItemFragment.newInstance(position), pendingDueItemFragment
            ).commit()
        } else {
            supportFragmentManager.beginTransaction().replace(
                R.id.parentContainer,
                PendingDueItemFragment.newInstance(position), pendingDueItemFragment
            ).commit()
        }
        // The title comes from the view model for this position. It becomes empty if the view
        // model or its title is null.
        updateTitle(viewModel?.getTitle(position))
        currentScreen = pendingDueItemFragment
    }

    private fun showDuesFragment() {
        if (binding != null && binding!!.parentContainer != null && binding!!.parentContainer.childCount == 0) {
            supportFragmentManager.beginTransaction().add(
                R.id.parentContainer,
                PendingDuesFragment.newInstance(currencyFormat, filterContent), pendingDuesFragment
            ).commit()
        } else {
            supportFragmentManager.beginTransaction().replace(
                R.id.parentContainer,
                PendingDuesFragment.newInstance(currencyFormat, filterContent), pendingDuesFragment
            ).commit()
        }
        updateTitle(filterName)
        currentScreen = pendingDuesFragment
    }

    private fun updateTitle(title: String?) {
        // Requires the activity to have an action bar, because the !! throws otherwise. A null
        // title shows as an empty string.
        supportActionBar!!.title = title ?: ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
    }

    /**
     * Screens are chosen by comparing against the tag constants; any other string does nothing.
     */
    override fun switchScreen(screen: String, position: Int) {
        if (pendingDuesFragment == screen) {
            showDuesFragment()
        } else if (pendingDueItemFragment == screen) {
            showDueItemFragment(position)
        }
    }

    override fun onBackPressed() {
        // Warn before leaving while a payment is still in progress
        if (viewModel?.isLoading != null && viewModel?.isLoading!!) {
            AlertUtil.getAlertDialog(
                this,
                null,
                getString(R.string.warning_incomplete_payment),
                getString(
                    android.R.string.ok
                )
            )
                .setPositiveButton(
                    android.R.string.yes
                ) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    // The activity is left only after the user confirms; choosing no just closes
                    // the dialog and stays.
                    super.onBackPressed()
                }
                .setNegativeButton(android.R.string.no) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                }
                .show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * These strings serve both as the screen ids in switchScreen and as the fragment transaction
     * tags.
     */
    companion object {
        const val pendingDueItemFragment = "pendingDueItemFragment"
        const val pendingDuesFragment = "pendingDuesFragment"
    }
}
