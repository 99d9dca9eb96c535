/*
 * Shows marketplace search results that can be narrowed to all results, shops only or items only,
 * and by a name query typed in the action bar. Tab clicks and query events write shopOnly,
 * itemOnly or query into the shared view model and call performFiltering. The view model reports
 * completion through isVendorsFetched, and the observer either shows the error container or
 * rebuilds the list from masterData. The swipe-refresh spinner is turned on before a tab-driven
 * search and turned off whenever a result arrives, whether or not it succeeded.
 */
package com.privatra.collpoll.marketplace.student

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.components.widgets.SingleSelectionBottomSheetFragment
import com.privatra.collpoll.databinding.ActivityMarketplaceStudentSearchBinding
import com.privatra.collpoll.marketplace.student.adapter.SearchListingRecyclerAdapter
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceVendorSearchViewModel

class MarketplaceVendorSearchActivity : AbstractActivity(), SingleSelectionBottomSheetFragment.OnItemSelectionListener {

    private lateinit var binding: ActivityMarketplaceStudentSearchBinding
    private lateinit var adapter: SearchListingRecyclerAdapter
    /**
     * Assigned once in onCreate, before anything reads it; every later access still goes through
     * safe calls, so a null value makes those steps do nothing.
     */
    private var viewModel: MarketplaceVendorSearchViewModel? = null
    private var searchView: SearchView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_marketplace_student_search)
        viewModel = ViewModelProvider(this)[MarketplaceVendorSearchViewModel::class.java]
        binding.searchSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light
        )

        setupActionBar()
        // The first search starts before the observer below is registered; LiveData hands an
        // observer its latest value once the lifecycle is active, so an early result is not lost.
        performSearch()

        // A null or false flag, or a fetch that yields no rows, all show the error view and hide
        // the list, so an empty search looks the same as a failed one.
        viewModel?.isVendorsFetched?.observe(this) { b ->
            if (b == null || !b || viewModel?.masterData.isNullOrEmpty()) {
                binding.errorContainer.visibility = View.VISIBLE
                binding.historyItemsRecyclerView.visibility = View.GONE
                hideRefreshing()
                return@observe
            }

            binding.errorContainer.visibility = View.GONE
            binding.historyItemsRecyclerView.visibility = View.VISIBLE
            // The non-null assertion relies on the isNullOrEmpty check above having already
            // returned for a null list.
            showVendors(viewModel?.masterData!!)
            hideRefreshing()
        }

        // All clears both flags, so it always selects the unfiltered view.
        binding.allTextView.setOnClickListener {
            viewModel?.shopOnly = false
            viewModel?.itemOnly = false
            updateTabHighlight()
            performSearch()
        }

        binding.shopTextView.setOnClickListener {
            // Shops toggles its own flag and clears itemOnly, which keeps at most one flag true;
            // tapping Shops twice goes false to true to false, leaving both flags false so All is
            // highlighted again.
            viewModel?.shopOnly = !(viewModel?.shopOnly ?: false)
            viewModel?.itemOnly = false
            updateTabHighlight()
            performSearch()
        }

        binding.itemsTextView.setOnClickListener {
            viewModel?.shopOnly = false
            viewModel?.itemOnly = !(viewModel?.itemOnly ?: false)
            updateTabHighlight()
            performSearch()
        }
    }

    /**
     * Picks one highlighted tab from the two flags. Since the click handlers never leave both
     * flags true, the middle branch means shopOnly is true; with a null viewModel both comparisons
     * are false and the Items branch runs.
     */
    private fun updateTabHighlight() {
        if (viewModel?.shopOnly == false && viewModel?.itemOnly == false) {
            binding.allTextView.background = ContextCompat.getDrawable(this, R.drawable.border_full_primary_rounded)
            binding.allTextView.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.shopTextView.background = ContextCompat.getDrawable(this, R.drawable.border_full_gray_rounded)
            binding.shopTextView.setTextColor(ContextCompat.getColor(this, R.color.gray_5))
            binding.itemsTextView.background = ContextCompat.getDrawable(this, R.drawable.border_full_gray_rounded)
            binding.itemsTextView.setTextColor(ContextCompat.getColor(this, R.color.gray_5))
        } else if (viewModel?.itemOnly == false) {
            binding.shopTextView.background = ContextCompat.getDrawable(this, R.drawable.border_full_primary_rounded)
            binding.shopTextView.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.allTextView.background = ContextCompat.getDrawable(this, R.drawable.border_full_gray_rounded)
            binding.allTextView.setTextColor(ContextCompat.getColor(this, R.color.gray_5))
            binding.itemsTextView.background = ContextCompat.getDrawable(this, R.drawable.border_full_gray_rounded)
            binding.itemsTextView.setTextColor(ContextCompat.getColor(this, R.color.gray_5))
        } else {
            binding.itemsTextView.background = ContextCompat.getDrawable(this, R.drawable.border_full_primary_rounded)
            binding.itemsTextView.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.shopTextView.background = ContextCompat.getDrawable(this, R.drawable.border_full_gray_rounded)
            binding.shopTextView.setTextColor(ContextCompat.getColor(this, R.color.gray_5))
            binding.allTextView.background = ContextCompat.getDrawable(this, R.drawable.border_full_gray_rounded)
            binding.allTextView.setTextColor(ContextCompat.getColor(this, R.color.gray_5))
        }
    }

    /**
     * Shows the spinner first so the observer's hideRefreshing has something to clear when the
     * result comes back.
     */
    private fun performSearch() {
        showRefreshing()
        viewModel?.performFiltering()
    }

    /**
     * Only writes isRefreshing when it would change, so repeated calls are harmless.
     */
    private fun showRefreshing() {
        if (!binding.searchSwipeRefreshLayout.isRefreshing) {
            binding.searchSwipeRefreshLayout.isRefreshing = true
        }
    }

    private fun hideRefreshing() {
        if (binding.searchSwipeRefreshLayout.isRefreshing) {
            binding.searchSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * A fresh adapter and layout manager are attached on every successful fetch instead of
     * updating the existing adapter, so scroll position starts over with each result.
     */
    private fun showVendors(masterData: ArrayList<Any>) {
        adapter = SearchListingRecyclerAdapter(this, masterData)
        binding.historyItemsRecyclerView.adapter = adapter
        binding.historyItemsRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = getString(R.string.search_title)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_student_marketplace_search, menu)
        val searchItem = menu.findItem(R.id.action_search)
        searchView = searchItem?.actionView as SearchView
        // Keeps the search field expanded instead of collapsing it to an icon.
        searchView?.setIconifiedByDefault(false)
        searchView?.queryHint = "Search by name"
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Dropping focus takes the cursor out of the field; unlike the tab handlers, this path
            // calls performFiltering directly, so the spinner is not switched on here.
            override fun onQueryTextSubmit(s: String): Boolean {
                searchView?.clearFocus()
                viewModel?.query = s
                viewModel?.performFiltering()
                return true
            }

            override fun onQueryTextChange(s: String): Boolean {
                // While typing, only an emptied query is applied; other queries wait for submit
                if (s.isEmpty()) {
                    viewModel?.query = s
                    viewModel?.performFiltering()
                }
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The up arrow in the action bar behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemSelected(position: Int, feature: String?) {

    }

}
