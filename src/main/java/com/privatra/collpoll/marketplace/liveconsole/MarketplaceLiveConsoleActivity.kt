/*
 * Runs a marketplace live console screen. It copies the shop id and role flags from the launching
 * intent into a shared view model, then builds a tab pager that cannot be swiped, with tab labels
 * taken from the view model. Selecting a tab records the current section (ORDERS, ITEMS or
 * HISTORY) in the view model, restyles the tab's icon and text colour, and shows or hides a
 * calendar menu action. The calendar opens a date picker seeded from the date stored for the
 * current section, and writes the picked date back through the view model. A QR action opens a
 * scanner screen for the same shop id.
 */
package com.privatra.collpoll.marketplace.liveconsole

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityMarketplaceLiveConsoleBinding
import com.privatra.collpoll.databinding.LayoutTabAdminCategoryBinding
import com.privatra.collpoll.marketplace.liveconsole.adapter.MarketplaceLiveConsolePagerAdapter
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceLiveConsoleViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Calendar
import java.util.Locale
import org.apache.commons.lang3.StringUtils

class MarketplaceLiveConsoleActivity: AbstractActivity() {
    private lateinit var binding: ActivityMarketplaceLiveConsoleBinding
    private lateinit var pagerAdapter: MarketplaceLiveConsolePagerAdapter
    private lateinit var viewModel: MarketplaceLiveConsoleViewModel
    /**
     * Taken from the "filterName" extra. When it is null, updateActionBar falls back to a string
     * resource.
     */
    private var title: String? = null
    /**
     * Stays null until onCreateOptionsMenu runs. updateCalendarVisibility uses safe calls, so
     * calls made before the menu exists do nothing.
     */
    private var calendarItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_marketplace_live_console)
        viewModel = ViewModelProvider(this).get(MarketplaceLiveConsoleViewModel::class.java)

        // Each extra is applied only if its key is present, so missing keys leave the view model's
        // own defaults in place.
        intent.extras?.let { extras ->
            if (extras.containsKey("filterId"))
                viewModel.shopId = intent.getIntExtra("filterId", -1)

            if (extras.containsKey("filterName"))
                title = intent.getStringExtra("filterName")

            if (extras.containsKey("isSingleEntry"))
                viewModel.isSingleEntry(intent.getBooleanExtra("isSingleEntry", false))

            if (extras.containsKey("isAdmin"))
                viewModel.isAdmin(intent.getBooleanExtra("isAdmin", false))

            if (extras.containsKey("isInchargeCoordinator"))
                viewModel.isInchargeCoordinator(intent.getBooleanExtra("isInchargeCoordinator", false))
        }

        // Swiping is turned off, so pages change only when a tab is tapped, through the mediator.
        binding.liveConsoleCategoriesViewpager.isUserInputEnabled = false
        viewModel.setCurrentDate(System.currentTimeMillis())
        updateActionBar()
        setupTabs()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_live_console, menu)
        calendarItem = menu.findItem(R.id.action_calendar)
        // Uses the pager's current page as the selected tab when the menu is built or rebuilt.
        updateCalendarVisibility(binding.liveConsoleCategoriesViewpager.currentItem)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_calendar -> {
                val calendar = Calendar.getInstance()
                val year: Int
                val month: Int
                val day: Int
                // No tab selection has recorded a section yet, so the picker opens on today.
                if (viewModel.currentFragment.isNullOrEmpty()) {
                    year = calendar[Calendar.YEAR]
                    month = calendar[Calendar.MONTH]
                    day = calendar[Calendar.DAY_OF_MONTH]
                } else {
                    val selectedDate =
                        if (viewModel.currentFragment == "HISTORY")
                            viewModel.selectedCompletedDate
                        else
                            viewModel.selectedPendingDate
                    // The stored date must have three numeric parts split by "-", and the !!
                    // throws if it is null. The stored month is 1-based while the picker's month
                    // is 0-based, so a stored month of 3 opens the picker at index 2.
                    val dateArray = selectedDate!!.split("-")
                    year = dateArray[0].toInt()
                    month = dateArray[1].toInt() - 1
                    day = dateArray[2].toInt()
                }
                DatePickerDialog(
                    this, dateSetListener,
                    year, month, day
                ).show()
            }

            R.id.action_qr_code_scan -> {
                val intent = Intent(this, MarketplaceQRScannerActivity::class.java)
                intent.putExtra("filterId", viewModel.shopId)
                startActivity(intent)
            }
        }
        // Only the home case returns true directly. The calendar and QR cases still fall through
        // to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Adds 1 to the 0-based picker month and zero-pads it. For example, picker month 0 and day 5
     * give "-01-05" after the year. Any section other than HISTORY, including none, updates the
     * pending date.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val date = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth)

            if (viewModel.currentFragment.isNullOrEmpty())
                viewModel.updatePendingDate(date)
            else if (viewModel.currentFragment == "HISTORY")
                viewModel.updateCompletedDate(date)
            else
                viewModel.updatePendingDate(date)
        }

    /**
     * The page count comes from viewModel.size. The selection listener is added before the
     * mediator attaches, so it also sees the selection made during attach.
     */
    private fun setupTabs() {
        val noOfVendors = viewModel.getSize()
        pagerAdapter = MarketplaceLiveConsolePagerAdapter(this, noOfVendors)
        binding.liveConsoleCategoriesViewpager.adapter = pagerAdapter

        binding.liveConsoleHomeTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customLayout = tab?.customView
                // The tab may be null, in which case position falls back to 0 for both the name
                // lookup and the calendar check.
                val position = tab?.position

                val tabName = viewModel.getVendorNamesForPosition(position ?: 0)

                customLayout?.run {
                    val tabNameView = findViewById<TextView>(R.id.tab_name_text_view)
                    val tabIcon = findViewById<ImageView>(R.id.tab_icon_image_view)

                    tabNameView.setTextColor(ContextCompat.getColor(this@MarketplaceLiveConsoleActivity, R.color.primary_color))
                    // Names are compared in lowercase with Locale.ROOT. A name other than the
                    // three known ones still gets the primary colour, but its icon and
                    // currentFragment stay unchanged.
                    when (tabName.lowercase(Locale.ROOT)) {
                        "orders" -> {
                            tabIcon.setImageDrawable(
                                ContextCompat.getDrawable(this@MarketplaceLiveConsoleActivity, R.drawable.ic_indicator_info_selected)
                            )
                            viewModel.currentFragment = "ORDERS"
                        }
                        "items" -> {
                            tabIcon.setImageDrawable(
                                ContextCompat.getDrawable(this@MarketplaceLiveConsoleActivity, R.drawable.ic_marketplace_all_selected)
                            )
                            viewModel.currentFragment = "ITEMS"
                        }
                        "history" -> {
                            tabIcon.setImageDrawable(
                                ContextCompat.getDrawable(this@MarketplaceLiveConsoleActivity, R.drawable.ic_indicator_history_selected)
                            )
                            viewModel.currentFragment = "HISTORY"
                        }
                    }
                }

                // The calendar is re-evaluated on every selection, because its visibility depends
                // on the position.
                updateCalendarVisibility(position ?: 0)
            }

            // Only restores the gray colour and gray icons. currentFragment keeps its value until
            // another known tab is selected.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customLayout = tab?.customView
                val position = tab?.position

                val tabName = viewModel.getVendorNamesForPosition(position ?: 0)

                customLayout?.run {
                    val tabNameView = findViewById<TextView>(R.id.tab_name_text_view)
                    val tabIcon = findViewById<ImageView>(R.id.tab_icon_image_view)

                    tabNameView.setTextColor(ContextCompat.getColor(this@MarketplaceLiveConsoleActivity, R.color.gray_7))
                    when(tabName.lowercase(Locale.ROOT)) {
                        "orders" -> tabIcon.setImageDrawable(
                            ContextCompat.getDrawable(this@MarketplaceLiveConsoleActivity, R.drawable.ic_indicator_info_gray)
                        )

                        "items" -> tabIcon.setImageDrawable(
                            ContextCompat.getDrawable(this@MarketplaceLiveConsoleActivity, R.drawable.ic_marketplace_all_gray)
                        )

                        "history" -> tabIcon.setImageDrawable(
                            ContextCompat.getDrawable(this@MarketplaceLiveConsoleActivity, R.drawable.ic_indicator_history_default)
                        )
                    }
                }
            }

            // Reselecting a tab changes nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The mediator asks configureTab for each position's custom view. The adapter is assigned
        // above because attach needs it.
        TabLayoutMediator(
            binding.liveConsoleHomeTabs,
            binding.liveConsoleCategoriesViewpager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTab(this, tab, position)
        }.attach()
    }

    /**
     * Inflates the custom tab layout without a parent, because the tab takes ownership through
     * customView. StringUtils.capitalize uppercases only the first character, so "orders" becomes
     * "Orders". The orders tab starts with its selected icon and the others start gray.
     */
    private fun configureTab(context: Context, tab: TabLayout.Tab, position: Int) {
        val tabText = viewModel.getVendorNamesForPosition(position)
        val layoutInflater = LayoutInflater.from(context)
        val tabBinding = DataBindingUtil.inflate<LayoutTabAdminCategoryBinding>(
            layoutInflater,
            R.layout.layout_tab_admin_category,
            null,
            false
        )
        tabBinding.tabNameTextView.text = StringUtils.capitalize(tabText)
        when (tabText.lowercase(Locale.ROOT)) {
            "orders" -> tabBinding.tabIconImageView.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_indicator_info_selected)
            )

            "items" -> tabBinding.tabIconImageView.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_marketplace_all_gray)
            )

            "history" -> tabBinding.tabIconImageView.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_indicator_history_default)
            )
        }
        // The selection listeners later find the name and icon views inside this root by id.
        tab.customView = tabBinding.root
    }

    private fun updateActionBar() {
        val actionBar: ActionBar? = supportActionBar
        actionBar?.run {
            // The outer title is qualified with the activity, because inside run a plain title
            // would refer to the action bar's own property.
            this.title = this@MarketplaceLiveConsoleActivity.title ?: getString(R.string.title_marketplace_home)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * The calendar shows only when there are exactly three tabs and the position is not 1. So
     * positions 0 and 2 show it and 1 hides it, and any other tab count always hides it.
     */
    private fun updateCalendarVisibility(position: Int) {
        if (viewModel.getSize() == 3) {
            calendarItem?.isVisible = position != 1
        } else {
            calendarItem?.isVisible = false
        }
    }
}
