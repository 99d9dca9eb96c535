/*
 * Shows the details of one marketplace order and, in "QR" mode, lets the user move the order to
 * its next status or cancel it. onCreate reads the order id and mode from the intent, sets the
 * action-bar title, asks the view model to load the order, and then reacts to three observers. The
 * currentOrder observer swaps between the list and the empty-state text and rebuilds the list.
 * updateActionButtons then wires the confirm and cancel buttons, whose tags carry the order id and
 * action that performAction receives. The swipe-refresh spinner is shared state: showLoading turns
 * it on before each request, and the observers turn it off when results arrive.
 */
package com.privatra.collpoll.marketplace.student

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityMarketplaceOrderDetailsBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrderHistory
import com.privatra.collpoll.marketplace.liveconsole.AdminShopSelectionActivity
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceQRScannerActivity
import com.privatra.collpoll.marketplace.student.adapter.OrderDetailsRecyclerAdapter
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceOrderDetailsViewModel
import com.google.android.material.snackbar.Snackbar

class MarketplaceOrderDetailsActivity : AbstractActivity() {

    private lateinit var binding: ActivityMarketplaceOrderDetailsBinding
    private var viewModel: MarketplaceOrderDetailsViewModel? = null
    private var adapter: OrderDetailsRecyclerAdapter? = null
    /**
     * Stays null when the extra is absent, and every use falls back to -1. It is the id passed to
     * getOrderDetails, and the title shows it only when it is above -1.
     */
    private var filterId: Int? = null
    /**
     * Only the exact value "QR" shows the action buttons and makes back navigation return to the
     * shop selection screen.
     */
    private var modeOfOperation: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_marketplace_order_details)
        viewModel = ViewModelProvider(this).get(MarketplaceOrderDetailsViewModel::class.java)
        intent.extras?.let { bundle ->
            if (bundle.containsKey("filterId")) {
                // The containsKey check keeps filterId null when the extra is missing. The -1
                // default applies only if the stored value is not an int.
                filterId = intent.getIntExtra(
                    "filterId",
                    -1
                )
            }
            if (bundle.containsKey("modeOfOperation")) {
                modeOfOperation = intent.getStringExtra("modeOfOperation")
            }
        }
        setupActionBar()
        // Posting defers the first load until the layout is attached, so turning on the refreshing
        // state actually shows the spinner.
        binding.swipeRefreshLayout.post {
            showLoading()
            viewModel?.getOrderDetails(
                filterId ?: -1
            )
        }
        // Pull-to-refresh reloads the same order. The spinner is cleared by the observers, not
        // here.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel?.getOrderDetails(
                filterId ?: -1
            )
        }
        // A non-null order shows the container and rebuilds the list from generateDataSet; null
        // shows the no-data text. Both branches stop the spinner, so every getOrderDetails result
        // ends the refresh.
        viewModel?.currentOrder?.observe(this, { history: MarketplaceOrderHistory? ->
            if (history != null) {
                binding.noDataFoundTextView.visibility = View.GONE
                binding.parentContainer.visibility = View.VISIBLE
                showOrderItems(viewModel?.generateDataSet())
            } else {
                binding.noDataFoundTextView.visibility = View.VISIBLE
                binding.parentContainer.visibility = View.GONE
            }
            stopRefreshing()
        })
        // A true result means performAction finished, so the order is reloaded to pick up its new
        // status and buttons. Any other value only stops the spinner.
        viewModel?.actionCompleted?.observe(this, { actionCompleted ->
            if (actionCompleted == true) {
                viewModel?.getOrderDetails(
                    filterId ?: -1
                )
            } else {
                stopRefreshing()
            }
        })
        viewModel?.orderStatusMessage?.observe(this, { statusMessage ->
            if (!statusMessage.isNullOrEmpty()) {
                val color: Int =
                    if (statusMessage.contains("Order status updated successfully.")) {
                        resources.getColor(R.color.material_green)
                    } else {
                        resources.getColor(R.color.primary_color)
                    }
                Snackbar.make(binding.root, statusMessage, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(color)
                    .show()
            }
        })
    }

    private fun stopRefreshing() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Creates a fresh adapter on every result instead of updating the old one. Null or empty data
     * leaves the previous list and buttons unchanged.
     */
    private fun showOrderItems(orderDetails: ArrayList<Any>?) {
        if (!orderDetails.isNullOrEmpty()) {
            val fragmentManager = supportFragmentManager
            adapter = OrderDetailsRecyclerAdapter(
                this,
                fragmentManager,
                orderDetails,
                modeOfOperation
            )
            binding.historyItemsRecyclerView.adapter = adapter
            binding.historyItemsRecyclerView.layoutManager = LinearLayoutManager(this)
            // Runs only after a non-empty dataset, so the buttons follow the order that was just
            // loaded.
            updateActionButtons()
        }
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            // For example, filterId 42 gives "ORDER #42", while null or -1 falls back to the
            // marketplace home title.
            val title: String? = if ((filterId ?: -1) > -1) {
                "ORDER #$filterId"
            } else {
                getString(R.string.title_marketplace_home)
            }
            actionBar.title = title
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }
    }

    private fun showLoading() {
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * The buttons appear only when the loaded order has a non-empty status, isCompleted is not
     * true for it, and the mode is "QR". Every other case hides the whole action container.
     */
    private fun updateActionButtons() {
        val orderDetails = viewModel?.getOrderDetails()
        if (orderDetails != null) {
            val orderStatus = orderDetails.status
            if (!orderStatus.isNullOrEmpty() && (viewModel?.isCompleted(
                    orderStatus
                ) != true) && !modeOfOperation.isNullOrEmpty()
                && modeOfOperation == "QR"
            ) {
                binding.actionContainer.visibility = View.VISIBLE
                val action = viewModel?.getFollowingAction(orderStatus)
                val actionText = viewModel?.getFollowingActionText(orderStatus)
                binding.confirmTextView.text = actionText
                // Tags are "<orderId>_<action>" and are parsed back by the click listeners
                binding.confirmTextView.tag = "${orderDetails.orderId}_$action"
                // The cancel tag uses the same format, with the action the view model returns for
                // "cancel".
                binding.cancelTextView.tag =
                    "${orderDetails.orderId}_${viewModel?.getFollowingAction(
                        "cancel"
                    )}"
                binding.confirmTextView.setOnClickListener { v ->
                    val tag = v.tag as String?
                    if (!tag.isNullOrEmpty() && tag.contains("_")) {
                        // The spinner stays on until the actionCompleted observer fires.
                        showLoading()
                        // A tag like "42_abc" splits into "42", parsed to order id 42, and "abc"
                        // as the action. Only the first two parts are read.
                        val actionParts = tag.split("_")
                        val orderId = actionParts[0].toInt()
                        val actionToPerform = actionParts[1]
                        viewModel?.performAction(orderId, actionToPerform)
                    }
                }
                // Parses its tag exactly as the confirm button does, so both buttons share one
                // path into performAction.
                binding.cancelTextView.setOnClickListener { v ->
                    val tag = v.tag as String?
                    if (!tag.isNullOrEmpty() && tag.contains("_")) {
                        showLoading()
                        val actionParts = tag.split("_")
                        val orderId = actionParts[0].toInt()
                        val actionToPerform = actionParts[1]
                        viewModel?.performAction(orderId, actionToPerform)
                    }
                }
            } else {
                binding.actionContainer.visibility = View.GONE
            }
        } else {
            binding.actionContainer.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Picks the previous screen from the mode: shop selection for "QR", student home
        // otherwise.
        val intent = if (!modeOfOperation.isNullOrEmpty() && modeOfOperation == "QR") {
            Intent(this, AdminShopSelectionActivity::class.java)
        } else {
            Intent(this, MarketplaceStudentHomeActivity::class.java)
        }
        // CLEAR_TOP, together with finish, keeps this screen from staying on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_order_details, menu)
        val item: MenuItem? = menu.findItem(R.id.action_qr_code_scan)
        if (item != null) {
            // The scan item is visible only when the mode equals "QR", ignoring case.
            if (modeOfOperation.equals("QR", true)) {
                item.isVisible = true
            } else {
                item.isVisible = false
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow follows the same screen choice as the back button.
                onBackPressed()
                return true
            }
            R.id.action_qr_code_scan -> {
                val intent = Intent(this, MarketplaceQRScannerActivity::class.java)
                // The view model's shopId is sent under the "filterId" key. This screen then
                // finishes, and the method returns whatever the superclass returns.
                intent.putExtra("filterId", viewModel?.getShopId())
                startActivity(intent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
