/*
 * Runs the placement opportunity screen. It asks the view model for placement cycles and shows the
 * content or an error image depending on whether that fetch succeeded. It then lets the user pick
 * a cycle from a bottom sheet, starting with the first one. Each chosen cycle triggers a student
 * status fetch. When that status arrives, the register button or error text is updated and the
 * opportunity tab pager is rebuilt. Choices from the filter sheet go straight to the view model,
 * and a new intent delivered to this activity calls both refresh listeners.
 */
package com.privatra.collpoll.placementv2

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.customviews.AssetSingleSelectionBottomSheetFragment
import com.privatra.collpoll.assetmanagement.dto.AssetFromFieldType
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.components.widgets.FilterOptionsBottomSheetFragment
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.ActivityOpportunityListBinding
import com.privatra.collpoll.placementv2.ui.main.OpportunityListViewModel
import com.privatra.collpoll.placementv2.ui.main.adapter.OpportunitiesPagerAdapter
import com.google.android.material.tabs.TabLayout

class OpportunityListActivity : AbstractActivity(), AssetSingleSelectionBottomSheetFragment.OnItemSelectionListener, FilterOptionsBottomSheetFragment.OnFilterInteractionListener {
    /**
     * Set in onCreate; every view access uses safe calls, so nothing here runs against a missing
     * binding.
     */
    var binding: ActivityOpportunityListBinding? = null
    var opportunityViewModel: OpportunityListViewModel? = null

    /**
     * Assigned from outside this class; onNewIntent calls each one only when it is non-null.
     */
    var opportunityRefreshListener: FragmentRefreshListener? = null
    var myOpportunityRefreshListener: FragmentRefreshListener? = null

    // Cycle index for each entry of the label list shown in the selection sheet.
    private var placementCycleIndices = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_opportunity_list)
        setSupportActionBar(binding?.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.title = featureTitle
        }
        // The view model is scoped to this activity, so a configuration change reuses it instead
        // of refetching from scratch.
        opportunityViewModel = ViewModelProvider(this).get(OpportunityListViewModel::class.java)
        opportunityViewModel?.fetchPlacementCycles()
        // LiveData hands an already-set value to a new observer, so starting the fetch before
        // observing loses no result.
        opportunityViewModel?.isAllCyclesFetched()?.observe(this, androidx.lifecycle.Observer { fetched: Boolean? -> updateContentVisibility(fetched) })
        opportunityViewModel?.isStatusFetched()?.observe(this, androidx.lifecycle.Observer(this::onStatusFetched))
        binding?.registerButton?.setOnClickListener { view: View -> openRegisterPlacementCycle(view) }
        logMetrics()
    }

    /**
     * Uses the custom feature name, falling back to the string resource when it is null or empty.
     */
    private val featureTitle: String
        get() {
            var featureName = Utils.getCustomFeatureName(this, CollPollFeatures.PLACEMENTS)
            if (featureName == null || featureName.isEmpty()) {
                featureName = getString(R.string.placements_title)
            }
            return featureName
        }

    private fun logMetrics() {
        val user = CollPollApplication.getInstance().user
        // A null ukid is passed as null rather than the text "null".
        RegisterLog.registerInfoLog("OpportunityListActivity", AnalyticsTypes.METRICS_PLACEMENT, user.userType, user.ukid?.toString(), user.collegeName)
    }

    /**
     * The selector is rebuilt on every emission, even on failure; only true shows the content,
     * while false or null shows the error image.
     */
    private fun updateContentVisibility(fetched: Boolean?) {
        setupPlacementCycleSelector()
        if (fetched == true) {
            binding?.contentContainer?.visibility = View.VISIBLE
            binding?.errorImageView?.visibility = View.GONE
        } else {
            binding?.contentContainer?.visibility = View.GONE
            binding?.errorImageView?.visibility = View.VISIBLE
        }
    }

    private fun openRegisterPlacementCycle(view: View) {
        val registerPlacementCycleActivityIntent = Intent(this, RegisterPlacementCycleActivity::class.java)
        // Hands the currently selected cycle's name and id to the registration screen.
        registerPlacementCycleActivityIntent.putExtra("filterName", opportunityViewModel?.getPlacementCycleName())
        registerPlacementCycleActivityIntent.putExtra("filterId", opportunityViewModel?.getPlacementCycleId())
        startActivity(registerPlacementCycleActivityIntent)
    }

    /**
     * With cycles present, the current position is kept when it is a valid index, otherwise it is
     * reset to 0, and status is fetched for that cycle; with none, id and position become -1. For
     * example, with three cycles and nothing chosen yet, labels are built for indices 0 to 2, the
     * first cycle's label is shown, and status is requested for the first cycle's id.
     */
    private fun setupPlacementCycleSelector() {
        val placementCycleName = ArrayList<SingleSelectionEntry>()
        if (!opportunityViewModel?.getPlacementCycles().isNullOrEmpty()) {
            val cycles = opportunityViewModel?.getPlacementCycles()!!
            var selected = opportunityViewModel?.getSelectedCyclePosition() ?: -1
            if (selected !in cycles.indices) selected = 0
            opportunityViewModel?.setPlacementCycleId(cycles[selected].id)
            opportunityViewModel?.setSelectedCyclePosition(selected)
            val cycleIndices = ArrayList<Int>()
            // Entries whose custom name is null are skipped, so the label list can be shorter than
            // the cycle list.
            for (placementCycle in opportunityViewModel?.getPlacementCycles()!!.indices) {
                val customName = opportunityViewModel!!.getCustomName(placementCycle)
                if (customName != null) {
                    placementCycleName.add(customName)
                    cycleIndices.add(placementCycle)
                }
            }
            placementCycleIndices = cycleIndices
            // The name is rendered through Html.fromHtml, so markup in it is shown as formatted
            // text.
            binding?.placementCycleTextView?.text = Html.fromHtml(opportunityViewModel?.getCustomName(selected)?.name
                    ?: "Select Placement Cycle")
            opportunityViewModel?.getPlacementStudentStatus()
        } else {
            binding?.placementCycleTextView?.hint = "Select Placement Cycle"
            opportunityViewModel?.setPlacementCycleId(-1)
            opportunityViewModel?.setSelectedCyclePosition(-1)
        }
        // The click listener captures this call's label list, so it is replaced each time the
        // selector is rebuilt.
        binding?.placementCycleTextView?.setOnClickListener { view: View -> showPlacementCycleSheet(placementCycleName, view) }
    }

    private fun showPlacementCycleSheet(placementCycleName: ArrayList<SingleSelectionEntry>, view: View) {
        if (placementCycleName.isNotEmpty()) {
            // The sheet opens with the view model's current position preselected.
            val bottomSheetFragment = AssetSingleSelectionBottomSheetFragment.newInstance("Select Placement Cycle", AssetFromFieldType.company, opportunityViewModel?.getSelectedCyclePosition()?.let { placementCycleIndices.indexOf(it) }, placementCycleName)
            bottomSheetFragment.show(supportFragmentManager, "SingleSelectionBottomSheetFragment")
        } else
            Toast.makeText(this, "No placement cycle found", Toast.LENGTH_SHORT).show()
    }

    /**
     * Called back by the selection sheet. It stores the position, refetches status for the new
     * cycle and shows its label, or the prompt text when no name exists.
     */
    override fun onItemSelected(type: AssetFromFieldType?, position: Int) {
        val cycleIndex = placementCycleIndices.getOrElse(position) { position }
        opportunityViewModel?.setSelection(cycleIndex)
        opportunityViewModel?.getPlacementStudentStatus()
        binding?.placementCycleTextView?.text = Html.fromHtml(opportunityViewModel?.getCustomName(cycleIndex)?.name
                ?: "Select Placement Cycle")
    }

    /**
     * The emitted value is ignored; any emission refreshes the register state and the pager.
     */
    private fun onStatusFetched(statusFetched: Boolean?) {
        refreshStatus()
    }

    /**
     * The register button shows only when registerStatus is exactly true; otherwise the error text
     * is shown only if a non-empty message exists.
     */
    private fun refreshStatus() {
        if (opportunityViewModel?.getRegisterStatus() == true) {
            binding?.registerButton?.visibility = View.VISIBLE
            binding?.errorTextView?.visibility = View.GONE
        } else {
            binding?.registerButton?.visibility = View.GONE
            if (!opportunityViewModel?.getErrorMessage().isNullOrEmpty()) {
                binding?.errorTextView?.visibility = View.VISIBLE
                binding?.errorTextView?.text = opportunityViewModel?.getErrorMessage()
            } else
                binding?.errorTextView?.visibility = View.GONE
        }


        // A fresh adapter is attached on every status emission. An offscreenPageLimit of 3 keeps
        // up to three pages on each side of the current tab alive.
        val sectionsPagerAdapter = OpportunitiesPagerAdapter(this, supportFragmentManager)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        val tabs = findViewById<TabLayout>(R.id.tabs)
        viewPager.adapter = sectionsPagerAdapter
        tabs.setupWithViewPager(viewPager)
        viewPager.offscreenPageLimit = 3
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        opportunityRefreshListener?.onRefresh()
        myOpportunityRefreshListener?.onRefresh()
    }

    /**
     * The Up arrow is treated as Back; false is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return false
    }

    override fun onFilterOptionSelected(action: String?) {
        // The action string is passed to the view model unchanged.
        opportunityViewModel?.updateEligibility(action)
    }

    override fun onSortByOrderSelected(order: String?) {}

    override fun onSubmitSelected() {}

    /**
     * Implemented by whoever fills the two listener fields; onRefresh takes no arguments, so any
     * data to reload must be fetched by the implementer.
     */
    interface FragmentRefreshListener {
        fun onRefresh()
    }

}
