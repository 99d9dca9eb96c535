/*
 * Hosts the payments screen as a tab strip over a view pager, choosing which fee, pay and dues
 * pages to show from the user type and feature flags. onCreate reads the launch extras, builds the
 * tabs and their fragments in matching order, and hands the fragment list to the pager adapter. It
 * then links the tabs and the pager so each follows the other. The starting tab is found by
 * searching that same fragment list, so the list order must match the tab order. Toolbar actions
 * open payment history with the launch order id, back can reset the task to the home screen, and
 * choosing a due opens a detail screen through the listener callback.
 */
package com.privatra.collpoll.payments

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.databinding.ActivityPaymentsBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.payments.adapter.PaymentsViewPagerAdapter
import com.privatra.collpoll.payments.fragment.AcademicFeeFragment
import com.privatra.collpoll.payments.fragment.CostCenterListFragment
import com.privatra.collpoll.payments.fragment.PendingDuesFragment
import com.privatra.collpoll.paymentsv2.fragment.AcademicFeeV2Fragment
import com.google.android.material.tabs.TabLayout

class PaymentsActivity : AbstractActivity(), PendingDuesFragment.OnDueSelectionListener {
    private var pagerAdapter: PaymentsViewPagerAdapter? = null
    private var binding: ActivityPaymentsBinding? = null
    /**
     * Launch flags that pick the starting tab in selectInitialTab; both stay false when the intent
     * carries no extras.
     */
    private var switchToNoDues: Boolean = false
    private var showAcademicFee: Boolean = false
    /**
     * When true, back and the up arrow restart at the home screen instead of returning to the
     * previous screen.
     */
    private var backButtonLeadsToHome = false
    /**
     * -1 means no order id was supplied; it is forwarded unchanged to payment history.
     */
    private var orderId: Long = -1L
    /**
     * Pages for the pager. Index i must hold the page for tab i, because tab clicks, page swipes
     * and selectInitialTab all work by position.
     */
    private val fragments = ArrayList<Fragment>()
    private var userType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payments)
        userType = PaymentUtils.getUserTypeWithReturn(this)
        supportActionBar!!.title = getScreenTitle()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        // Extras are read only when a bundle exists, so a plain launch keeps every default.
        intent.extras?.let {
            switchToNoDues = intent.getBooleanExtra(
                "switchToNoDues",
                false
            )
            showAcademicFee = intent.getBooleanExtra("showAcademicFee", false)
            orderId = intent.getLongExtra("orderId", -1L)
            backButtonLeadsToHome =
                it.getBoolean("backButtonLeadsToHomeActivity", false)
        }

        // Create pager fragments and fill it
        setupTabs()
        val tabCount = binding?.paymentsTabLayout?.tabCount ?: 0

        // The adapter receives the list that setupTabs filled, so setupTabs must run first.
        pagerAdapter = PaymentsViewPagerAdapter(supportFragmentManager, fragments)
        binding?.paymentsViewPager?.adapter = pagerAdapter
        binding?.paymentsViewPager?.offscreenPageLimit = tabCount

        //Tab selection
        binding?.paymentsTabLayout?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding?.paymentsViewPager?.currentItem = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })
        binding?.paymentsViewPager?.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding?.paymentsTabLayout
            )
        )
        // Runs after the pager and both listeners exist, so selecting a tab also moves the pager
        // to it.
        selectInitialTab()
        logPaymentsMetrics()
    }

    /**
     * Each tab is added together with its fragment, and the insertion index always equals the
     * list's current size, so the list grows in tab order. Parents get a single academic fee page,
     * V2 or legacy depending on the ACADEMIC_FEE_V2 flag. Other users with V2 get the V2 fee page
     * plus an optional dues page. Without V2 they get the legacy fee and pay pages when the
     * academic tab is visible, or the pay page alone otherwise, and in both cases a dues page
     * follows when no-dues visibility is on.
     */
    private fun setupTabs(){
        if(userType == "parent"){
            if(Utils.isFeatureEnabled(this, CollPollFeatures.ACADEMIC_FEE_V2)){
                binding?.paymentsTabLayout?.addTab(
                    binding!!.paymentsTabLayout.newTab().setText(
                        getString(
                            R.string.payments_tab_title_academic_fee
                        )
                    )
                )
                fragments.add(0, AcademicFeeV2Fragment.newInstance())
            }else {
                binding?.paymentsTabLayout?.addTab(
                    binding!!.paymentsTabLayout.newTab().setText(
                        getString(
                            R.string.payments_tab_title_academic_fee
                        )
                    )
                )
                fragments.add(0, AcademicFeeFragment.newInstance())
            }
        }else {
            if(Utils.isFeatureEnabled(this, CollPollFeatures.ACADEMIC_FEE_V2)){
                binding?.paymentsTabLayout?.addTab(
                    binding!!.paymentsTabLayout.newTab().setText(
                        getString(
                            R.string.payments_tab_title_academic_fee
                        )
                    )
                )
                fragments.add(0, AcademicFeeV2Fragment.newInstance())
                if (PaymentUtils.getNoDuesVisibility(this)) {
                    binding?.paymentsTabLayout?.addTab(
                        binding!!.paymentsTabLayout.newTab().setText(
                            getString(
                                R.string.payments_tab_title_dues
                            )
                        )
                    )
                    fragments.add(1, PendingDuesFragment.newInstance(null,null))
                }
            }else {
                if (PaymentUtils.getAcademicTabVisibility(this)) {
                    binding?.paymentsTabLayout?.addTab(
                        binding!!.paymentsTabLayout.newTab().setText(
                            getString(
                                R.string.payments_tab_title_academic_fee
                            )
                        )
                    )
                    fragments.add(0, AcademicFeeFragment.newInstance())

                    binding?.paymentsTabLayout?.addTab(
                        binding!!.paymentsTabLayout.newTab().setText(
                            getString(
                                R.string.payements_tab_title_pay
                            )
                        )
                    )
                    fragments.add(1, CostCenterListFragment.newInstance())

                    if (PaymentUtils.getNoDuesVisibility(this)) {
                        binding?.paymentsTabLayout?.addTab(
                            binding!!.paymentsTabLayout.newTab().setText(
                                getString(
                                    R.string.payments_tab_title_dues
                                )
                            )
                        )
                        fragments.add(2, PendingDuesFragment.newInstance(null,null))
                    }
                } else {
                    binding?.paymentsTabLayout?.addTab(
                        binding!!.paymentsTabLayout.newTab().setText(
                            getString(
                                R.string.payements_tab_title_pay
                            )
                        )
                    )
                    fragments.add(0, CostCenterListFragment.newInstance())

                    if (PaymentUtils.getNoDuesVisibility(this)) {
                        binding?.paymentsTabLayout?.addTab(
                            binding!!.paymentsTabLayout.newTab().setText(
                                getString(
                                    R.string.payments_tab_title_dues
                                )
                            )
                        )
                        fragments.add(1, PendingDuesFragment.newInstance(null,null))
                    }
                }
            }
        }
        // Tabs fill the strip's width instead of keeping their natural size.
        binding?.paymentsTabLayout?.tabGravity = TabLayout.GRAVITY_FILL

    }

    /**
     * Non-parents get the custom PAYMENT feature name. Parents get the custom FEES name when that
     * feature is enabled, and the default title otherwise. A null or empty custom name also falls
     * back to the default payments title.
     */
    private fun getScreenTitle(): String? {
        var title: String? = null
        title = if (userType != "parent") {
            Utils.getCustomFeatureName(this, CollPollFeatures.PAYMENT)
        } else {
            if (Utils.isFeatureEnabled(this, CollPollFeatures.FEES)) {
                Utils.getCustomFeatureName(this, CollPollFeatures.FEES)
            } else {
                getString(R.string.payments_title)
            }
        }
        if (title.isNullOrEmpty()) title = getString(R.string.payments_title)
        return title
    }

    /**
     * Sends a metrics info log with the current user's type, the ukid as text (null when absent)
     * and the college name, tagged with this class's simple name.
     */
    private fun logPaymentsMetrics() {
        val user = CollPollApplication.getInstance().user
        val ukid = user.ukid?.toString()
        RegisterLog.registerInfoLog(
            PaymentsActivity::class.java.simpleName,
            AnalyticsTypes.METRICS_PAYMENTS,
            user.userType,
            ukid,
            user.collegeName
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_payments_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Picks the first page of the wanted type and defaults to tab 0. showAcademicFee is checked
     * before switchToNoDues, so it wins when both are set. Example: with pages [AcademicFee,
     * CostCenterList, PendingDues] and only switchToNoDues true, the loop stops at index 2. If no
     * PendingDues page exists, tab 0 stays selected.
     */
    private fun selectInitialTab() {
        var defaultTab = 0
        for (index in fragments.indices) {
            when {
                showAcademicFee -> {
                    if (fragments[index] is AcademicFeeFragment) {
                        defaultTab = index
                        break
                    }
                }
                switchToNoDues -> {
                    if (fragments[index] is PendingDuesFragment) {
                        defaultTab = index
                        break
                    }
                }
            }
        }
        binding?.paymentsTabLayout?.getTabAt(defaultTab)?.select()
    }

    /**
     * The up arrow goes through onBackPressed, so it also honours backButtonLeadsToHome.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.action_history -> {
            val paymentsHistoryIntent =
                Intent(this@PaymentsActivity, PaymentHistoryActivity::class.java)
            // Passes the launch order id, or -1 when none was given.
            paymentsHistoryIntent.putExtra("orderId", orderId)
            startActivity(paymentsHistoryIntent)
            super.onOptionsItemSelected(item)
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        if (backButtonLeadsToHome) {
            val startActivity = Intent(this, HomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops the existing task so home becomes its only screen,
            // and finish then closes this screen as well.
            startActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            startActivity(startActivity)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called by PendingDuesFragment when a due is chosen. The position is sent as filterId and the
     * screen string as filterName to UserDueActivity.
     */
    override fun switchScreen(screen: String, position: Int) {
        val selectedDueIntent = Intent(this@PaymentsActivity, UserDueActivity::class.java)
        selectedDueIntent.putExtra("filterId", position)
        selectedDueIntent.putExtra("filterName", screen)
        startActivity(selectedDueIntent)
    }
}
