/*
 * Shows one asset's details, moving between a home fragment and a category-specific details
 * fragment that share this activity's view model. On creation it reads the currency from the
 * stored college config JSON, copies any launch extras into the view model, and starts on the home
 * fragment. Choosing a category swaps in the details fragment and rebuilds the menu, and back
 * steps from details to home before leaving for the product asset list. The menu shows either
 * allot or return, based on the view model's return status, and launches that screen with the view
 * model's current data.
 */
package com.privatra.collpoll.assetmanagement

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.dto.AssetProduct
import com.privatra.collpoll.assetmanagement.fragment.AssetDetailsFragment
import com.privatra.collpoll.assetmanagement.fragment.AssetHomeFragment
import com.privatra.collpoll.assetmanagement.viewmodel.AssetDetailsViewModel
import com.privatra.collpoll.auth.login.dto.CollegeConfig
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.databinding.ActivityAssetDetailsBinding

class AssetDetailsActivity : AbstractActivity(), AssetHomeFragment.OnAssetCategoryInteractionListener,
    DownloadDialogFragment.DownloadListener {
    private lateinit var binding: ActivityAssetDetailsBinding
    /**
     * Obtained from an activity-scoped ViewModelProvider, so it survives configuration changes and
     * holds all screen state: currency, launch extras, current fragment tag and return status.
     */
    private var viewModel: AssetDetailsViewModel? = null
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Assigned only in onCreateOptionsMenu, so both menu items are null until the menu has been
     * inflated.
     */
    private var allotMenuItem: MenuItem? = null
    private var returnMenuItem: MenuItem? = null

    companion object {
        /**
         * Tags written to viewModel.currentFragment; onBackPressed compares against
         * FRAGMENT_DETAILS to pick between going back to home and leaving the activity.
         */
        const val FRAGMENT_HOME = "homeFragment"
        const val FRAGMENT_DETAILS = "detailsFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_asset_details)
        viewModel = ViewModelProvider(this).get(AssetDetailsViewModel::class.java)
        sharedPreferences = CollPollApplication.getInstance().getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE)
        // The stored value is JSON parsed into CollegeConfig; the currency becomes "INR" when the
        // value is missing or empty, or when the config's currency is null. If parsing yields
        // null, the currency is left unchanged.
        val college = sharedPreferences?.getString("cognitoInfo", null)
        if (college != null && college.isNotEmpty()) {
            val collegeConfig = CollPollApplication.getInstance().gson.fromJson(college, CollegeConfig::class.java)
            collegeConfig?.let {
                viewModel?.currency = it.currency ?: "INR"
            }
        } else {
            viewModel?.currency = "INR"
        }
        setupActionBar()
        // Each extra is copied only when its key is present, so absent keys leave the view model's
        // existing values alone; a "filterId" that is present but not an Int reads as -1.
        intent.extras?.let {
            if (intent.extras!!.containsKey("filterId")) {
                viewModel?.assetId = intent.getIntExtra("filterId", -1)
            }
            if (intent.extras!!.containsKey("couponCode")) {
                viewModel?.assetCode = intent.getStringExtra("couponCode")
            }
            if (intent.extras!!.containsKey("filterName")) {
                viewModel?.assetName = intent.getStringExtra("filterName")
            }
            if (intent.extras!!.containsKey("modeOfOperation")) {
                viewModel?.mode = intent.getStringExtra("modeOfOperation")
            }
            if (intent.extras!!.containsKey("categoryName")) {
                viewModel?.subCategoryName = intent.getStringExtra("categoryName")
            }
            if (intent.extras!!.containsKey("data")) {
                viewModel?.productInfo = intent.getParcelableExtra<AssetProduct>("data")
            }

        }
        // Runs on every onCreate, so a recreated activity always restarts on the home fragment.
        showHomeFragment()

    }

    private fun setupActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.setTitle("Asset Details")
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
        }
    }

    override fun onCategorySelected(type: String) {
        showDetailsFragment(type)
        // Forces onCreateOptionsMenu to run again, so allot/return visibility follows the view
        // model's current return status.
        invalidateOptionsMenu()
    }

    /**
     * Uses replace without addToBackStack, so the system back stack holds no fragment history;
     * onBackPressed uses currentFragment instead.
     */
    private fun showHomeFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.asset_details_container, AssetHomeFragment())
        ft.commit()
        viewModel?.currentFragment = FRAGMENT_HOME
    }

    private fun showDetailsFragment(type: String) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.asset_details_container, AssetDetailsFragment.newInstance(type))
        ft.commit()
        viewModel?.currentFragment = FRAGMENT_DETAILS
    }

    override fun onBackPressed() {
        // Any state other than details, including null, leaves the activity: the product list is
        // started with CLEAR_TOP and this activity finishes.
        if (viewModel?.currentFragment == null || viewModel?.currentFragment != FRAGMENT_DETAILS) {
            val intent = Intent(this, ProductAssetListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("allotmentStatus", false)
            intent.putExtra("filterName", viewModel?.subCategoryName)
            intent.putExtra("filterId", viewModel?.assetProductId)
            startActivity(intent)
            finish()
        } else {
            // Clears the stored QR result before the home fragment is shown again.
            viewModel?.qrGenerated?.value = null
            showHomeFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_asset_details, menu)
        allotMenuItem = menu.findItem(R.id.action_asset_allot)
        returnMenuItem = menu.findItem(R.id.action_asset_return)
        // A null returnStatus hides both items; true shows only return, false shows only allot.
        viewModel?.returnStatus?.let {
            allotMenuItem?.isVisible = !it
            returnMenuItem?.isVisible = it
        } ?: run {
            allotMenuItem?.isVisible = false
            returnMenuItem?.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The allot and return branches start their activity and then fall through to the superclass
     * result rather than returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_asset_allot -> {
                val intent = Intent(this, AllotAssetActivity::class.java)
                // Passes the view model's productAssetId under "filterId" and assetProductId under
                // "categoryId", together with the parcelable product.
                intent.putExtra("filterId", viewModel?.productAssetId)
                intent.putExtra("categoryName", viewModel?.subCategoryName)
                intent.putExtra("data", viewModel?.productInfo)
                intent.putExtra("categoryId", viewModel?.assetProductId)
                startActivity(intent)
            }
            R.id.action_asset_return -> {
                val intent = Intent(this, ReturnAssetActivity::class.java)
                intent.putExtra("filterId", viewModel?.productAssetId)
                intent.putExtra("categoryName", viewModel?.subCategoryName)
                intent.putExtra("data", viewModel?.productInfo)
                intent.putExtra("allotmentDetails", viewModel?.allottedEntry)
                intent.putExtra("categoryId", viewModel?.assetProductId)
                startActivity(intent)
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null title falls back to the default "Asset Details".
     */
    fun updateTitle(title: String?) {
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(title ?: "Asset Details")
        }
    }

    /**
     * Hands the dialog's signed URI straight to the inherited downloadAttachment.
     */
    override fun onDownload(signedUri: String, fileName: String?, mediaType: String?) {
        downloadAttachment(signedUri, fileName, mediaType)
    }

    override fun onPreview(signedUri: String, mediaType: String?) {

    }
}
