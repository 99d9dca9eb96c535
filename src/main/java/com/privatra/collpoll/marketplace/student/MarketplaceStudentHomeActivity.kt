/*
 * Shows the student marketplace home: vendor categories as tabs over a view pager, with
 * pull-to-refresh and menu shortcuts to history and search. Loading is a chain driven by the view
 * model's LiveData: getVendorTypes publishes vendorType, whose observer calls fetchVendors, which
 * publishes isVendorsFetched. That result either shows the content and rebuilds the pager or shows
 * the error container, and the refresh spinner is hidden either way. A true value on switchVendor
 * opens VendorListingActivity for the view model's current selection. Pull-to-refresh restarts the
 * same chain from getVendorTypes.
 */
package com.privatra.collpoll.marketplace.student

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityMarketplaceStudentHomeBinding
import com.privatra.collpoll.databinding.LayoutTabEachCategoryBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceVendorType
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceStudentHomeViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.apache.commons.lang3.StringUtils

class MarketplaceStudentHomeActivity : AbstractActivity() {

    /**
     * Assigned in onCreate before any observer or posted task can run, yet every use still goes
     * through a safe call.
     */
    private var viewModel: MarketplaceStudentHomeViewModel? = null
    private lateinit var binding: ActivityMarketplaceStudentHomeBinding
    /**
     * Replaced with a new instance on every successful fetch, so its page count always matches the
     * latest getTotalCount.
     */
    private lateinit var adapter: MarketplaceHomePagerAdapter
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_marketplace_student_home)
        viewModel = ViewModelProvider(this)[MarketplaceStudentHomeViewModel::class.java]
        setupActionBar()

        binding.studentHomeSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )

        // Posted so the first load and its spinner start only after the layout has been queued on
        // the view's message loop rather than during onCreate.
        binding.studentHomeSwipeRefreshLayout.post {
            startInitialLoad()
        }
        binding.studentHomeSwipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        // Vendor types arriving only act as a trigger for the vendor fetch; the list itself is not
        // read here.
        viewModel?.vendorType?.observe(this) {
            onVendorTypesLoaded(it)
        }

        viewModel?.isVendorsFetched?.observe(this) {
            onVendorsFetchedChanged(it)
        }

        // Only a true value opens the listing; false and null are ignored.
        viewModel?.switchVendor?.observe(this) {
            openVendorListing(it)
        }
    }

    private fun startInitialLoad() {
        showRefreshing()
        viewModel?.getVendorTypes()
    }

    private fun openVendorListing(switchVendor: Boolean?) {
        if (switchVendor == true) {
            val intent = Intent(this@MarketplaceStudentHomeActivity, VendorListingActivity::class.java)
            // Both extras come from the view model's selection at the moment the event fires, so
            // that selection must be set before switchVendor turns true.
            intent.putExtra("filterName", viewModel?.selectedVendorName)
            intent.putExtra("data", viewModel?.selectedVendor)
            startActivity(intent)
        }
    }

    private fun onVendorTypesLoaded(vendorTypes: ArrayList<MarketplaceVendorType>?) {
        viewModel?.fetchVendors()
    }

    private fun onVendorsFetchedChanged(fetched: Boolean?) {
        // A false or null result shows the error view only when the view model reports no data, so
        // content from an earlier load stays on screen after a failed refresh. The spinner is
        // hidden in every case.
        if (fetched == true) {
            binding.errorContainer.visibility = View.GONE
            binding.parentContainer.visibility = View.VISIBLE
            setupViewPager()
        } else if (!viewModel?.isDataPresent()!!) {
            binding.errorContainer.visibility = View.VISIBLE
            binding.parentContainer.visibility = View.GONE
        }
        hideRefreshing()
    }

    private fun setupViewPager() {
        tabMediator?.detach()
        tabSelectedListener?.let { binding.marketplaceHomeTabs.removeOnTabSelectedListener(it) }
        // The page count falls back to 0 when the view model is null, which leaves an empty pager.
        adapter = MarketplaceHomePagerAdapter(this, viewModel?.totalCount ?: 0)
        binding.vendorCategoriesViewpager.adapter = adapter
        // Recolors the custom tab view built by the mediator below; tabs without a custom view are
        // skipped.
        val tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                val view = tab?.customView
                if (view != null) {
                    val textView = view.findViewById<TextView>(R.id.tab_name_text_view)
                    textView.setTextColor(
                        ContextCompat.getColor(
                            this@MarketplaceStudentHomeActivity,
                            R.color.primary_color
                        )
                    )
                    val imageView = view.findViewById<ImageView>(R.id.tab_icon_image_view)
                    // With more than five categories, position 4 is the "More" tab and gets a
                    // fixed indicator icon. For example, with 7 categories tab 4 shows the black
                    // "more" icon, but with exactly 5 it shows its own type icon. The same test is
                    // repeated in onTabUnselected and in the mediator, so all three places must
                    // stay in step.
                    if (position == 4 && (viewModel?.totalCount ?: 0) > 5) {
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@MarketplaceStudentHomeActivity,
                                R.drawable.ic_indicator_more_black
                            )
                        )
                    } else
                        imageView.setImageDrawable(
                            viewModel?.getDrawableForType(position, true)
                        )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                val view = tab?.customView
                if (view != null) {
                    val textView = view.findViewById<TextView>(R.id.tab_name_text_view)
                    textView.setTextColor(
                        ContextCompat.getColor(
                            this@MarketplaceStudentHomeActivity,
                            R.color.gray_7
                        )
                    )
                    val imageView = view.findViewById<ImageView>(R.id.tab_icon_image_view)
                    // Same "More" rule as in onTabSelected, using the gray variant for the
                    // unselected state.
                    if (position == 4 && (viewModel?.totalCount ?: 0) > 5) {
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@MarketplaceStudentHomeActivity,
                                R.drawable.ic_indicator_more_gray
                            )
                        )
                    } else
                        imageView.setImageDrawable(
                            viewModel?.getDrawableForType(position, false)
                        )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
        tabSelectedListener = tabListener
        binding.marketplaceHomeTabs.addOnTabSelectedListener(tabListener)
        // The mediator calls this block once per page position to build that tab. attach() links
        // tab taps and page swipes, so selecting a tab moves the pager and the reverse.
        tabMediator = TabLayoutMediator(
            binding.marketplaceHomeTabs,
            binding.vendorCategoriesViewpager
        ) { tab, position ->
            val vendorType = viewModel?.getVendorNamesForPosition(position)
            val itemBinding =
                DataBindingUtil.inflate<LayoutTabEachCategoryBinding>(
                    LayoutInflater.from(this),
                    R.layout.layout_tab_each_category,
                    null,
                    false
                )
            // A null type or a null or empty name gives an empty label. Other names are lowercased
            // here and capitalized below, so "FOOD" becomes "Food".
            val tabName = if (vendorType != null) {
                vendorType.name?.takeIf{ it.isNotEmpty() }?.lowercase()?:""
            } else
                ""
            // With more than five categories the fifth tab becomes a "More" tab
            if (position == 4 && (viewModel?.totalCount ?: 0) > 5) {
                // A plain literal, so this label is not taken from string resources.
                itemBinding.tabNameTextView.text = "More"
                itemBinding.tabIconImageView
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            this@MarketplaceStudentHomeActivity, R.drawable.ic_indicator_more_gray
                        )
                    )
            } else {
                itemBinding.tabNameTextView.text = StringUtils.capitalize(tabName)
                itemBinding.tabIconImageView
                    .setImageDrawable(viewModel?.getDrawableForType(position, false))
            }
            // A custom view is required because the selection listener looks up the text and icon
            // views inside it.
            tab.customView = itemBinding.root
        }
        tabMediator?.attach()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_student_marketplace_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home item returns true directly. History and search start their activity and
        // then fall through to the result of super.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_history -> {
                startActivity(Intent(this, MarketplaceStudentHistoryActivity::class.java))
            }
            R.id.action_search -> {
                startActivity(Intent(this, MarketplaceVendorSearchActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onRefresh() {
        // The swipe gesture already shows the spinner, so this only restarts the load chain;
        // onVendorsFetchedChanged hides the spinner again.
        viewModel?.getVendorTypes()
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setTitle(getString(R.string.title_marketplace_home))
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Sets isRefreshing only when it differs, so a spinner that is already running is left alone.
     */
    private fun showRefreshing() {
        binding.studentHomeSwipeRefreshLayout.apply {
            if (!isRefreshing)
                isRefreshing = true
        }
    }

    private fun hideRefreshing() {
        if (binding.studentHomeSwipeRefreshLayout.isRefreshing)
            binding.studentHomeSwipeRefreshLayout.isRefreshing = false
    }

}
