/*
 * Hosts a four-tab pager of gate-pass lists and opens a bottom sheet for each non-null parent the
 * view model reports as selected. onCreate binds the layout and gets a GatePassViewModel scoped to
 * this activity. It then sets up the toolbar and pager, asks the view model for KPIs, hostels and
 * options, and finally observes selectedParent. The tab labels come from one list, which also sets
 * the number of adapter pages and the offscreen limit.
 */
package com.privatra.collpoll.gatepassmanagement

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.privatra.collpoll.BaseActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityGatePassManagementBinding
import com.privatra.collpoll.gatepassmanagement.adapter.GatePassPagerAdapter
import com.privatra.collpoll.gatepassmanagement.dto.GatePassParent
import com.privatra.collpoll.gatepassmanagement.fragment.GatePassParentBottomSheetFragment
import com.privatra.collpoll.gatepassmanagement.viewmodel.GatePassViewModel
import com.google.android.material.tabs.TabLayoutMediator

class GatePassManagementActivity : BaseActivity() {
    
    private lateinit var binding: ActivityGatePassManagementBinding
    private lateinit var viewModel: GatePassViewModel
    lateinit var viewPager: ViewPager2
    private lateinit var adapter: GatePassPagerAdapter
    
    /**
     * Tab positions follow this order, because the mediator labels each tab by indexing this list
     * with the pager position it is given.
     */
    private val tabTitles = listOf(
        "Hostellers",
        "Day Scholars", 
        "Resident Staff",
        "Non-Resident Staff"
    )
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gate_pass_management)
        viewModel = ViewModelProvider(this).get(GatePassViewModel::class.java)
        
        setupToolbar()
        setupViewPager()
        
        // Fetch initial data
        viewModel.fetchKpis(null)
        viewModel.fetchHostels()
        viewModel.fetchOptions()
        // The observer is registered after the fetch calls, and it is tied to this activity's
        // lifecycle.
        viewModel.selectedParent.observe(this) { parent: GatePassParent? ->
            handleParentSelection(parent)
        }
    }
    
    private fun setupToolbar() {
        supportActionBar?.y("Gate Pass Management")
        supportActionBar?.o(true)
        supportActionBar?.q(true)
    }
    
    private fun setupViewPager() {
        viewPager = binding.viewPager
        adapter = GatePassPagerAdapter(supportFragmentManager, lifecycle, tabTitles)
        binding.viewPager.adapter = adapter
        // With four tabs this limit is 4, so every page's fragment is kept once created and
        // switching tabs does not rebuild it.
        binding.viewPager.offscreenPageLimit = tabTitles.size 
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    private fun handleParentSelection(parent: GatePassParent?) {
        // Null emissions are ignored, so no sheet opens for them.
        if (parent == null) {
            return
        }
        showParentSheet(parent)
    }

    private fun showParentSheet(parent: GatePassParent) {
        val sheet = GatePassParentBottomSheetFragment.newInstance(parent)
        // No existing sheet with this tag is looked up first, so each call shows a new instance.
        sheet.show(supportFragmentManager, "GatePassParentBottomSheetFragment")
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow acts as back, and the value returned is whatever the superclass
                // handler gives, not a fixed true.
                super.onBackPressed()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
