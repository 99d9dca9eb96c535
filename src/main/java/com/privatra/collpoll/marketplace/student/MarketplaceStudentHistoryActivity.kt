/*
 * Shows a student's marketplace order history in one container, switching between a history list
 * fragment and an order details fragment. The view model stores the tag of the fragment now shown,
 * and back navigation reads that tag to decide where to go. A filter menu item opens a
 * single-selection bottom sheet built from the view model's entries, and the chosen position goes
 * back to the view model. onCreate must bind the layout and get the view model before
 * showOrderHistory runs, because both fragment methods read the binding and record a tag.
 */
package com.privatra.collpoll.marketplace.student

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.components.widgets.SingleSelectionBottomSheetFragment
import com.privatra.collpoll.databinding.ActivityMarketplaceStudentHistoryBinding
import com.privatra.collpoll.marketplace.student.adapter.OrderListRecyclerAdapter
import com.privatra.collpoll.marketplace.student.fragment.OrderDetailsFragment
import com.privatra.collpoll.marketplace.student.fragment.OrderHistoryFragment
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceStudentHistoryViewModel

class MarketplaceStudentHistoryActivity : AbstractActivity(),
    OrderListRecyclerAdapter.OnOrderHistoryInteractionListener,
    SingleSelectionBottomSheetFragment.OnItemSelectionListener {
    private lateinit var binding: ActivityMarketplaceStudentHistoryBinding
    /**
     * Nullable but assigned in onCreate; every use is a safe call, so tag tracking and filtering
     * are skipped if it is null.
     */
    private var viewModel: MarketplaceStudentHistoryViewModel? = null

    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = getString(R.string.title_marketplace_order_history)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Add is used while the container holds no fragment and replace afterwards, so only
     * one fragment sits in parentContainer. A null position is passed on unchanged.
     */
    private fun showOrderDetails(position: Int?) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (supportFragmentManager.findFragmentById(R.id.parentContainer) == null) {
            transaction.add(
                R.id.parentContainer,
                OrderDetailsFragment.newInstance(
                    position
                ),
                ORDER_ITEMS_FRAGMENT
            ).commit()
        } else {
            transaction.replace(
                R.id.parentContainer, OrderDetailsFragment.newInstance(position),
                ORDER_ITEMS_FRAGMENT
            ).commit()
        }
        // Recording this tag is what makes back return to the history list instead of leaving the
        // activity.
        viewModel?.currentFragment = ORDER_ITEMS_FRAGMENT
    }

    /**
     * Always builds a new OrderHistoryFragment, so coming back from details creates the list
     * again.
     */
    private fun showOrderHistory() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (supportFragmentManager.findFragmentById(R.id.parentContainer) == null) {
            transaction.add(
                R.id.parentContainer,
                OrderHistoryFragment.newInstance(),
                ORDER_HISTORY_FRAGMENT
            ).commit()
        } else {
            transaction.replace(
                R.id.parentContainer, OrderHistoryFragment.newInstance(),
                ORDER_HISTORY_FRAGMENT
            ).commit()
        }
        viewModel?.currentFragment = ORDER_HISTORY_FRAGMENT
    }

    private fun showFilterSheet() {
        // viewModel?.entries is null when the view model is null; the entries are built by
        // generateFilters in onCreate.
        val modalBottomSheetFragment =
            SingleSelectionBottomSheetFragment.newInstance(
                "Choose",
                "marketplace history",
                viewModel?.entries
            )
        modalBottomSheetFragment.show(
            supportFragmentManager,
            "SingleSelectionBottomSheetFragment"
        )
    }

    /**
     * Transactions are never added to the back stack, so this tag check does the navigation.
     * Example: on details, back shows history; back again starts the home activity with
     * FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an existing home instance, and
     * finishes this one. A null tag takes the same path to home.
     */
    override fun onBackPressed() {
        if (viewModel?.currentFragment != null) {
            if (viewModel?.currentFragment == ORDER_ITEMS_FRAGMENT) {
                showOrderHistory()
            } else {
                val i = Intent(this, MarketplaceStudentHomeActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
                finish()
            }
        } else {
            val i = Intent(this, MarketplaceStudentHomeActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_marketplace_student_history)
        viewModel = ViewModelProvider(this).get(MarketplaceStudentHistoryViewModel::class.java)
        setupActionBar()
        viewModel?.generateFilters()
        if (savedInstanceState == null) {
            showOrderHistory()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_student_marketplace_history, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar Up arrow reuses the back logic, so Up and system back behave the
                // same.
                onBackPressed()
                true
            }

            R.id.action_filter -> {
                showFilterSheet()
                // The sheet is shown, but the return value still comes from super.
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onItemSelected(position: Int, feature: String?) {
        // Only the position is used; the feature label is ignored.
        viewModel?.setFilter(position)
    }

    override fun onOrderSelected(position: Int?) {
        showOrderDetails(position)
    }

    companion object {
        /**
         * These strings are both fragment-manager tags and the values onBackPressed compares
         * against.
         */
        const val ORDER_ITEMS_FRAGMENT = "orderItemsFragment"
        const val ORDER_HISTORY_FRAGMENT = "orderHistoryFragment"
    }
}
