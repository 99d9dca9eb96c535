/*
 * Loads the shops the user can manage through the view model, then either opens the live console
 * directly or lists the shops. onCreate reads the admin and coordinator flags from shared
 * preferences and observes the view model's shop LiveData. Loading starts once after layout and
 * again on each pull-to-refresh. Each emission sets the screen: one shop opens
 * MarketplaceLiveConsoleActivity and closes this screen, several rebuild the list, and none shows
 * the error container. The spinner is stopped in every case.
 */
package com.privatra.collpoll.marketplace.liveconsole

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityAdminShopSelectionBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.marketplace.liveconsole.adapter.ShopSelectionRecyclerAdapter
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceAdminShopsViewModel

class AdminShopSelectionActivity : AbstractActivity() {
    private lateinit var binding: ActivityAdminShopSelectionBinding
    private var viewModel: MarketplaceAdminShopsViewModel? = null

    private lateinit var shopAdapter: ShopSelectionRecyclerAdapter

    private var isAdmin: Boolean? = null
    private var isCoordinator: Boolean? = null

    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin_shop_selection)
        viewModel = ViewModelProvider(this).get(MarketplaceAdminShopsViewModel::class.java)
        sharedPreferences = getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE)

        // getBoolean returns false for a key that was never stored, so a missing key means the
        // user has neither role.
        isAdmin = sharedPreferences.getBoolean("isAdmin", false)
        isCoordinator = sharedPreferences.getBoolean("isCoordinator", false)

        setupActionBar()
        binding.studentHomeSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        // Posting defers the first load and the spinner until the swipe layout's queued work runs
        // after layout.
        binding.studentHomeSwipeRefreshLayout.post { beginLoadingShops() }

        // The refresh gesture already shows its own spinner, so this calls fetchShops, which skips
        // startRefreshing.
        binding.studentHomeSwipeRefreshLayout.setOnRefreshListener { fetchShops() }

        // This observer is the only place that stops the spinner or switches the view. Each
        // getAdminShops call therefore needs a new value posted here, or the spinner keeps
        // running.
        viewModel?.adminShops?.observe(this, { vendors ->
            if (!vendors.isNullOrEmpty()) {
                // For example, a list with one vendor skips the list and opens that shop's
                // console, while two or more vendors are shown as a list.
                if (vendors.size == 1)
                    openLiveConsole(vendors[0].shopId, vendors[0].displayName)
                else {
                    binding.errorContainer.visibility = View.GONE
                    binding.shopsRecyclerView.visibility = View.VISIBLE
                    showShopList(vendors)
                }
            } else {
                // A null or empty result hides the list and shows the error container.
                binding.errorContainer.visibility = View.VISIBLE
                binding.shopsRecyclerView.visibility = View.GONE
            }
            stopRefreshing()
        })
    }

    private fun beginLoadingShops() {
        startRefreshing()
        viewModel?.loadAdminShops()
    }

    private fun fetchShops() {
        viewModel?.loadAdminShops()
    }

    private fun stopRefreshing() {
        if (binding.studentHomeSwipeRefreshLayout.isRefreshing)
            binding.studentHomeSwipeRefreshLayout.isRefreshing = false
    }

    private fun showShopList(vendorList: ArrayList<MarketplaceVendor>) {
        // A new adapter is built on every emission, so refreshed data replaces the old list
        // wholesale. Null role flags fall back to false.
        shopAdapter =
            ShopSelectionRecyclerAdapter(this, vendorList, isAdmin ?: false, isCoordinator ?: false)
        binding.shopsRecyclerView.adapter = shopAdapter
        binding.shopsRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = getString(R.string.title_marketplace_home)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    private fun startRefreshing() {
        if (!binding.studentHomeSwipeRefreshLayout.isRefreshing)
            binding.studentHomeSwipeRefreshLayout.isRefreshing = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * This screen is finished after the launch, so Back from the console does not return to a
     * chooser that held only one shop.
     */
    private fun openLiveConsole(shopId: Int?, shopName: String?) {
        val intent = Intent(this, MarketplaceLiveConsoleActivity::class.java)
        // Both the id and the name may be null, since they come straight from the vendor fields.
        intent.putExtra("filterId", shopId)
        intent.putExtra("filterName", shopName)
        intent.putExtra("isSingleEntry", true)

        // Send authorization data
        intent.putExtra("isAdmin", isAdmin)
        // The coordinator flag is sent under the key isInchargeCoordinator, and the console has to
        // read that exact name.
        intent.putExtra("isInchargeCoordinator", isCoordinator)
        startActivity(intent)
        finish()
    }
}
