/*
 * Shows a user's payment history as tabs backed by a view pager. onCreate first sets the view
 * model's currency from the stored college config, then reads the order id and the user type.
 * setupTabs then fills the tab layout and the fragments list in step, so tab i always shows
 * fragments[i]. That list goes to the pager adapter, and two listeners keep the selected tab and
 * the visible page in sync. setupTabs must run before the adapter is built and before
 * offscreenPageLimit reads the tab count.
 */
package com.privatra.collpoll.payments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.auth.login.dto.CollegeConfig
import com.privatra.collpoll.databinding.ActivityPaymentHistoryBinding
import com.privatra.collpoll.payments.adapter.PaymentsViewPagerAdapter
import com.privatra.collpoll.payments.fragment.AcademicFeeHistoryFragment
import com.privatra.collpoll.payments.fragment.PaymentHistoryFragment
import com.privatra.collpoll.payments.fragment.UserDuesHistoryFragment
import com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel
import com.google.android.material.tabs.TabLayout

class PaymentHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPaymentHistoryBinding
    private var viewModel: PaymentHistoryViewModel? = null
    private var preferences: SharedPreferences? = null
    private var userType: String? = null
    /**
     * Stays -1 when the intent has no extras. It is passed only to the ALL tab's
     * PaymentHistoryFragment.
     */
    private var orderId: Long = -1L
    /**
     * Indices match tab positions, and the pager adapter reads this list.
     */
    private val fragments = ArrayList<Fragment>()
    private var pagerAdapter: PaymentsViewPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_history)
        viewModel = ViewModelProvider(this).get(PaymentHistoryViewModel::class.java)
        preferences = CollPollApplication.getInstance().getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE)
        val info: String? = preferences?.getString("cognitoInfo", null)
        // When stored config exists, its currency is used, with INR if that field is null. If Gson
        // yields a null config, currency is not set here. Malformed JSON makes Gson throw.
        if (info != null && info.isNotEmpty()) {
            val config = CollPollApplication.getInstance().gson.fromJson(info, CollegeConfig::class.java)
            if (config != null) {
                viewModel?.currency = config.currency ?: "INR"
            }
        } else {
            viewModel?.currency = "INR"
        }
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.title = getString(R.string.action_history)
        }
        if (intent.extras != null) {
            orderId = intent.getLongExtra("orderId", -1)
        }
        userType = PaymentUtils.getUserTypeWithReturn(this)
        setupTabs()
        pagerAdapter = PaymentsViewPagerAdapter(supportFragmentManager, fragments)
        binding.paymentHistoryViewPager.adapter = pagerAdapter
        // Uses the tab count already set by setupTabs. Example: with three tabs the limit is 3, so
        // no tab's fragment is destroyed when switching.
        binding.paymentHistoryViewPager.offscreenPageLimit = binding.paymentHistoryTabLayout.tabCount
        binding.paymentHistoryTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab selection drives the pager. A null tab falls back to page 0.
                binding.paymentHistoryViewPager.currentItem = tab?.position ?: 0
            }
        })
        // Page swipes update the selected tab, completing the two-way sync with the listener
        // above.
        binding.paymentHistoryViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.paymentHistoryTabLayout))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupTabs() {
        // Parents get only the academic fee tab. Everyone else gets ALL first, then academic fee
        // if that tab is visible, then dues if no-dues is visible. Example: both flags true gives
        // ALL(0), academic(1), dues(2). Academic hidden with dues shown gives ALL(0), dues(1).
        if (userType == "parent") {
            binding.paymentHistoryTabLayout.addTab(
                    binding.paymentHistoryTabLayout.newTab().setText(getString(R.string.payments_tab_title_academic_fee)))
            fragments.add(0, AcademicFeeHistoryFragment.newInstance())
        } else {
            if (PaymentUtils.getAcademicTabVisibility(this)) {
                binding.paymentHistoryTabLayout.addTab(
                        binding.paymentHistoryTabLayout.newTab().setText("ALL"))
                fragments.add(0, PaymentHistoryFragment.newInstance(orderId))
                binding.paymentHistoryTabLayout.addTab(
                        binding.paymentHistoryTabLayout.newTab().setText(getString(R.string.payments_tab_title_academic_fee)))
                fragments.add(1, AcademicFeeHistoryFragment.newInstance())
                if (PaymentUtils.getNoDuesVisibility(this)) {
                    binding.paymentHistoryTabLayout.addTab(
                            binding.paymentHistoryTabLayout.newTab()
                                    .setText(getString(R.string.payments_tab_title_dues)))
                    fragments.add(2, UserDuesHistoryFragment.newInstance())
                }
            } else {
                binding.paymentHistoryTabLayout.addTab(
                        binding.paymentHistoryTabLayout.newTab().setText("ALL"))
                fragments.add(0, PaymentHistoryFragment.newInstance(orderId))
                if (PaymentUtils.getNoDuesVisibility(this)) {
                    binding.paymentHistoryTabLayout.addTab(
                            binding.paymentHistoryTabLayout.newTab()
                                    .setText(getString(R.string.payments_tab_title_dues)))
                    fragments.add(1, UserDuesHistoryFragment.newInstance())
                }
            }
        }
        // Tabs share the full width instead of hugging their labels.
        binding.paymentHistoryTabLayout.tabGravity = TabLayout.GRAVITY_FILL
    }
}
