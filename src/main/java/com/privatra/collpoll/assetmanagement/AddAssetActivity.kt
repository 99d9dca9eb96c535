/*
 * Runs a stepped form for creating an asset. A view pager holds one form page per cluster of the
 * view model's master data, and a tab stepper above it mirrors those pages. Startup copies intent
 * extras into AddAssetViewModel, starts its fetches and waits for mappingFetchStatus to turn true
 * before it builds the data set, the pager and the tabs. Form fragments report edits through the
 * listener callbacks, which pass them to the view model, while view model LiveData drives page
 * refreshes, tab icons and the final jump to the asset list. Attachments take two steps:
 * onActivityResult records the target group and child positions, and onUploadComplete later uses
 * them to store the media and refresh that page.
 */
package com.privatra.collpoll.assetmanagement

import android.app.Activity
import android.content.DialogInterface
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
import com.privatra.collpoll.assetmanagement.adapter.AddAssetFormRecyclerAdapter
import com.privatra.collpoll.assetmanagement.adapter.AddAssetPagerAdapter
import com.privatra.collpoll.assetmanagement.dto.AssetMedia
import com.privatra.collpoll.assetmanagement.fragment.AddAssetFormFragment
import com.privatra.collpoll.assetmanagement.viewmodel.AddAssetViewModel
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.classroomv2.faculty.fragment.SessionResourceUploadFragment
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.databinding.ActivityAddAssetBinding
import com.privatra.collpoll.databinding.LayoutTabStepBinding
import com.privatra.collpoll.studentform.dto.StepInfo
import com.privatra.collpoll.util.AlertUtil
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Receives form edits from the pager's fragments, upload results from
 * SessionResourceUploadFragment, and the download dialog listener's preview and download calls.
 */
class AddAssetActivity : AbstractActivity(), AddAssetFormRecyclerAdapter.OnAddAssetInteractionListener,
    SessionResourceUploadFragment.OnResourceUploadListener, DownloadDialogFragment.DownloadListener {

    /**
     * Null until onCreate sets it; the pager and tab code reach their views through it.
     */
    private var binding: ActivityAddAssetBinding? = null
    private var viewModel: AddAssetViewModel? = null
    /**
     * Assigned only in setupPagerAndTabs, so reading it earlier, for example from an upload or
     * attachment callback, throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: AddAssetPagerAdapter
    /**
     * Updated by the tab listener in setupPagerAndTabs whenever a tab is selected.
     */
    private var selectedTabPosition: Int = 0

    /**
     * Page index and field index of the attachment being uploaded, taken from the picker result;
     * -1 means no page is refreshed. The values persist between uploads, so a result without
     * argsBundle reuses the previous pair.
     */
    private var groupPosition: Int? = -1
    private var childPosition: Int? = -1

    companion object {
        /**
         * Alias for the toolbar's up button id, matched in onOptionsItemSelected.
         */
        private const val HOME_UP: Int = android.R.id.home
        /**
         * Request code that routes the resource picker's result in onActivityResult.
         */
        private const val RC_PICK_RESOURCE = 14
    }

    /**
     * colour is a color resource id resolved through ContextCompat; null leaves the snackbar with
     * its default background.
     */
    private fun showSnackbar(content: String, colour: Int?) {
        colour?.let {
            Snackbar.make(findViewById(android.R.id.content), content, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ContextCompat.getColor(this, colour))
                .show()
        } ?: Snackbar.make(findViewById(android.R.id.content), content, Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * Fills one stepper tab with the step name and an icon. The icon is green when completed is
     * true and blank when it is false or null; a null stepInfo leaves the tab as inflated.
     */
    private fun updateStepView(stepView: LayoutTabStepBinding, stepInfo: StepInfo?) {
        stepInfo?.let {
            stepView.statusContentTextView.text = stepInfo.name
            if (it.completed != null && it.completed!!) {
                stepView.statusIconTextView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.shape_circle_attendance_green
                    )
                )
            } else {
                stepView.statusIconTextView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.shape_circle_attendance_blank
                    )
                )
            }
        }
    }

    /**
     * Changes the icon of the tab at the view model's selectedClusterIndex, falling back to 0,
     * which need not be the tab the user last tapped; nothing happens if that tab has no custom
     * view.
     */
    private fun updateTabStatus(status: Boolean) {
        val tabView =
            binding?.stepperTabLayout?.getTabAt(this.viewModel?.selectedClusterIndex ?: 0)?.customView
        tabView?.let {
            if (status)
                it.findViewById<ImageView>(R.id.statusIconTextView).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.shape_circle_attendance_green
                    )
                )
            else
                it.findViewById<ImageView>(R.id.statusIconTextView).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.shape_circle_attendance_blank
                    )
                )
        }
    }

    private fun setupPagerAndTabs() {
        // The page count comes from masterData, so this must run after generateDataSet; with no
        // data the pager is empty.
        pagerAdapter = AddAssetPagerAdapter(this, this.viewModel?.masterData?.size ?: 0)
        binding?.contentViewPager?.let { it.adapter = pagerAdapter }
        binding?.stepperTabLayout?.let {
            // Recolours the step labels so only the selected tab shows the primary colour;
            // reselecting a tab changes nothing.
            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.statusContentTextView)
                        ?.setTextColor(ContextCompat.getColor(this@AddAssetActivity, R.color.gray_2))
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    selectedTabPosition = tab?.position ?: 0
                    tab?.customView?.findViewById<TextView>(R.id.statusContentTextView)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                this@AddAssetActivity,
                                R.color.primary_color
                            )
                        )
                }
            })
        }
        // The mediator builds each tab from layout_tab_step as the pager reports pages. binding is
        // non-null here because onCreate sets it before registering the observer that leads to
        // this call.
        TabLayoutMediator(binding!!.stepperTabLayout, binding!!.contentViewPager) { tab, position ->
            val tabLayoutView =
                DataBindingUtil.inflate<LayoutTabStepBinding>(
                    LayoutInflater.from(this),
                    R.layout.layout_tab_step,
                    null,
                    false
                )
            // Hide the connector lines at the outer ends of the stepper
            val lastItemIndex = (this.viewModel?.masterData?.size ?: 0) - 1
            // Example with three clusters: lastItemIndex is 2, so tab 0 loses its left line, tab 2
            // loses its right line and tab 1 keeps both. With one cluster lastItemIndex is 0, and
            // the else branch hides both lines.
            if (lastItemIndex > 0) {
                when (position) {
                    0 -> {
                        tabLayoutView.leftContinuationView.visibility = View.GONE
                    }
                    lastItemIndex -> {
                        tabLayoutView.rightContinuationView.visibility = View.GONE
                    }
                }
            } else {
                tabLayoutView.leftContinuationView.visibility = View.GONE
                tabLayoutView.rightContinuationView.visibility = View.GONE
            }
            val stepInfo = this.viewModel?.getStepInfo(position)
            updateStepView(tabLayoutView, stepInfo)
            tab.customView = tabLayoutView.root
        }.attach()
        // When refreshCode is true, the fragment on page 0 gets notifyChanges(2), but only if that
        // page is registered and holds an AddAssetFormFragment; false or null does nothing.
        viewModel?.refreshCode?.observe(this, {
            it?.let {
                if (it) this.pagerAdapter.getRegisteredFragment(0)?.let { baseFragment ->
                    if (baseFragment is AddAssetFormFragment) baseFragment.notifyChanges(2)
                }
            }
        })
        // Same pattern for refreshCount, aimed at page 2 with notifyChanges(3).
        viewModel?.refreshCount?.observe(this, {
            it?.let {
                if (it) this.pagerAdapter.getRegisteredFragment(2)?.let { baseFragment ->
                    if (baseFragment is AddAssetFormFragment) baseFragment.notifyChanges(3)
                }
            }
        })
        // A true clusterStatus marks the current cluster's tab green, and false resets it to
        // blank.
        viewModel?.clusterStatus?.observe(this, {
            updateTabStatus(it)
        })
        // On completion this opens the product asset list with a success flag and the category
        // details. CLEAR_TOP finishes any activities above an existing instance of that list,
        // including this form.
        viewModel?.flowComplete?.observe(this, {
            it?.let {
                if (it) {
                    val intent = Intent(this, ProductAssetListActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("assetCreateStatus", true)
                    intent.putExtra("filterName", viewModel?.subCategoryName)
                    intent.putExtra("filterId", viewModel?.productId)
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * Only successful results for RC_PICK_RESOURCE are handled; any other request code or a
     * cancelled pick is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RC_PICK_RESOURCE -> data!!.let {
                    val inputUri = it.getStringExtra("inputUri")
                    // Bundle.getInt returns 0 for a missing key, so an argsBundle without
                    // positions targets page 0, field 0.
                    if (it.hasExtra("argsBundle")) {
                        this.groupPosition =
                            it.getBundleExtra("argsBundle")!!
                                .getInt("groupPosition")
                        this.childPosition =
                            it.getBundleExtra("argsBundle")!!
                                .getInt("childPosition")
                    }
                    // Opens the upload dialog for the picked resource; its result returns through
                    // onUploadComplete.
                    val fragment = SessionResourceUploadFragment.newInstance(
                        inputUri,
                        null,
                        "OPEN"
                    )
                    fragment.show(
                        supportFragmentManager,
                        SessionResourceUploadFragment::class.simpleName
                    )
                }
            }
        }
    }

    private fun onExitCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Calls the superclass directly so the override's exit warning is not shown again.
     */
    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        super.onBackPressed()
    }

    /**
     * Only a true status builds the form; null or false leaves the form container's visibility as
     * it is. The data set must exist before setupPagerAndTabs reads its size, so the order of
     * these calls matters.
     */
    private fun onMappingFetched(granted: Boolean?) {
        granted?.let {
            if (granted) {
                this.viewModel?.generateDataSet()
                setupPagerAndTabs()
                binding?.parentContainer?.let {
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Removes the media from the view model. If the media names a page index of 0 or more, it then
     * refreshes that page at the media's child position.
     */
    override fun onAttachmentRemoved(assetMedia: AssetMedia?) {
        this.viewModel?.removeMediaInfo(assetMedia = assetMedia)
        assetMedia?.groupPosition?.let {
            if (it > -1) {
                pagerAdapter.getRegisteredFragment(assetMedia.groupPosition!!)?.let { baseFragment ->
                    if (baseFragment is AddAssetFormFragment) baseFragment.refreshScreen(
                        assetMedia.childPosition
                    )
                }
            }
        }
    }

    /**
     * Asks for confirmation before leaving only when the view model reports that the user has
     * started the form; otherwise it goes back at once.
     */
    override fun onBackPressed() {
        if (this.viewModel?.hasUserAttempted()!!) AlertUtil.getAlertDialog(
            this,
            null,
            getString(R.string.asset_form_exit_warning),
            getString(R.string.action_ok)
        )
            .setPositiveButton(R.string.yes, this::onExitConfirmed)
            .setNegativeButton(R.string.no, this::onExitCancelled)
            .show()
        else
            super.onBackPressed()
    }

    /**
     * Steps run in order: binding and view model first, then intent extras into the view model,
     * then the fetches, and the observer last so that onMappingFetched finds everything ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_add_asset)
        this.viewModel = ViewModelProvider(this).get(AddAssetViewModel::class.java)
        this.supportActionBar!!.title = "Add Asset"
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar!!.setDisplayShowTitleEnabled(true)
        // Extras are copied only when present, so the view model keeps its own values otherwise;
        // the -1 fallback of getIntExtra is never used because hasExtra is checked first.
        this.intent.extras?.let {
            if (intent.hasExtra("filterId")) this.viewModel?.subCategoryId = intent.getIntExtra("filterId", -1)
            if (intent.hasExtra("categoryId")) this.viewModel?.productId = intent.getIntExtra("categoryId", -1)
            if (it.containsKey("categoryName")) this.viewModel?.subCategoryName = intent.getStringExtra("categoryName")
        }
        this.viewModel?.getVendors()
        this.viewModel?.getConditions()
        this.viewModel?.getAssetFields()

        // Shown without a colour, so the snackbar keeps its default tint while the fetches run.
        showSnackbar("Generating form. Please wait...", null)
        this.viewModel?.mappingFetchStatus?.observe(this, this::onMappingFetched)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_asset, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            HOME_UP -> {
                onBackPressed()
                return true
            }
            R.id.action_add_asset -> {
                // Adds the asset only when the view model finds the form valid; otherwise a
                // primary-coloured snackbar asks for the mandatory fields. Unlike the up button,
                // this branch falls through to the superclass's return value.
                if (this.viewModel?.isFormValid()!!) this.viewModel?.addAsset()
                else {
                    val msg = getString(R.string.chc_warning_mandatory_field)
                    showSnackbar(msg, R.color.primary_color)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the uploaded media against the positions recorded in onActivityResult, then refreshes
     * that page at childPosition when groupPosition is 0 or more.
     */
    override fun onUploadComplete(type: String?, details: UploadDetails) {
        this.viewModel?.addMediaInfo(details.mediaId, details.mediaName, details.mediaType, groupPosition, childPosition)
        groupPosition?.let { groupIndex ->
            if (groupIndex > -1) {
                pagerAdapter.getRegisteredFragment(groupPosition!!)?.let { baseFragment ->
                    if (baseFragment is AddAssetFormFragment) baseFragment.refreshScreen(childPosition)
                }
            }
        }
    }

    /**
     * A null autoGenerate is treated as false before it reaches the view model.
     */
    override fun onCodeEntered(clusterPosition: Int?,fieldPosition: Int?,content: String?,autoGenerate: Boolean?
    ) {
        this.viewModel?.updateCode(clusterPosition, fieldPosition, content, autoGenerate ?: false)
    }

    /**
     * Downloads are ignored here; only previews do anything.
     */
    override fun onDownload(signedUri: String, fileName: String?, mediaType: String?) = Unit

    /**
     * Opens the signed URI in an external app chosen by its media type.
     */
    override fun onPreview(signedUri: String, mediaType: String?) {
        Utils.previewWithExternalApp(this, signedUri, mediaType)
    }

    /**
     * Passes the QR auto-generate switch state to the view model, treating null as false.
     */
    override fun onSwitchChecked(clusterPosition: Int?, fieldPosition: Int?,
        autoGenerate: Boolean?) {
        this.viewModel?.updateQRStatus(clusterPosition, fieldPosition, autoGenerate ?: false)
    }

    /**
     * Text edits go straight to the view model, keyed by cluster and field position.
     */
    override fun onTextEntered(clusterPosition: Int?, fieldPosition: Int?, content: String?) {
        this.viewModel?.updateText(clusterPosition, fieldPosition, content)
    }

}
