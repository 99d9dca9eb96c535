/*
 * Shows one product's assets in a swipe-to-refresh list backed by ProductAssetListViewModel, and
 * opens the detail, search and add-asset screens. onCreate copies the launch extras into the view
 * model and the status flags, then setupListeners registers the observers and posts the first
 * load. The view model's infoMessage and errorMessage LiveData decide whether the list is rebuilt
 * from masterData or the error container is shown, and both always stop the spinner. The allotment
 * and return flags are passed back to the calling screen when the user leaves.
 */
package com.privatra.collpoll.assetmanagement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.adapter.ProductAssetRecyclerAdapter
import com.privatra.collpoll.assetmanagement.dto.AssetDetail
import com.privatra.collpoll.assetmanagement.dto.AssetSearchType
import com.privatra.collpoll.assetmanagement.viewmodel.ProductAssetListViewModel
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.ActivityProductAssetListBinding
import com.google.android.material.snackbar.Snackbar

/**
 * Displays the assets of a product with an option to search under it
 */
class ProductAssetListActivity : AbstractActivity(), ProductAssetRecyclerAdapter.OnHeaderInteractionListener {

    /**
     * Assigned in onCreate before setupActionBar and setupListeners run, so every helper that
     * touches it must only run after that point.
     */
    private lateinit var binding: ActivityProductAssetListBinding

    private var viewModel: ProductAssetListViewModel? = null

    private var adapter: ProductAssetRecyclerAdapter? = null

    /**
     * Set only from the launch extras and sent back unchanged in onBackPressed, so the caller
     * learns what the earlier screen reported.
     */
    private var allotmentStatus = false
    private var returnStatus = false

    /**
     * Creates the display title of an asset based on passed information
     */
    private fun buildDisplayTitle(name: String?, code: String?) =
        if (name.isNullOrEmpty() && code.isNullOrEmpty())
            "Asset Details"
        else if (!name.isNullOrEmpty() && !code.isNullOrEmpty())
            "$name - $code"
        else
            if (name.isNullOrEmpty()) code else name

    /**
     * Only clears the spinner when it is showing; both observers call it, so every load ends the
     * spinner whether it succeeds or fails.
     */
    private fun stopRefreshing() {
        if (binding.productAssetsSwipeRefreshLayout.isRefreshing)
            binding.productAssetsSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Set appropriate observers and listeners
     */
    private fun setupListeners() {
        binding.productAssetsSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )

        // Posting delays the first load until the view is laid out, and it runs after
        // setupListeners returns, so both observers are already registered when the result
        // arrives.
        binding.productAssetsSwipeRefreshLayout.post {
            refreshProductDetailsWithSpinner()
        }


        // A swipe already shows the spinner, so this path only asks the view model to reload.
        binding.productAssetsSwipeRefreshLayout.setOnRefreshListener { refreshProductDetails() }

        viewModel?.infoMessage?.observe(this, this::onInfoMessageChanged)

        viewModel?.errorMessage?.observe(this, this::onErrorMessageChanged)

        binding.addAssetFloatingActionButton.setOnClickListener(this::onAddAssetClicked)
    }

    private fun refreshProductDetailsWithSpinner() {
        startRefreshing()
        viewModel?.getProductDetails()
    }

    /**
     * A true value rebuilds the adapter from masterData and hides the error view; false or null
     * leaves the list as it is and only stops the spinner.
     */
    private fun onInfoMessageChanged(isSuccessfulMessage: Boolean?) {
        if (isSuccessfulMessage == true) {
            binding.errorContainer.visibility = View.GONE
            setupRecyclerView()
        }

        stopRefreshing()
    }

    /**
     * A null or empty message changes nothing on screen except stopping the spinner.
     */
    private fun onErrorMessageChanged(errorMessage: String?) {
        if (!errorMessage.isNullOrEmpty()) {
            showSnackbar(errorMessage, R.color.primary_color)
            binding.errorContainer.visibility = View.VISIBLE
        }
        stopRefreshing()
    }

    /**
     * Invoked when add asset is clicked
     */
    private fun onAddAssetClicked(view: View) {
        val intent = Intent(this, AddAssetActivity::class.java)
        // The keys and values differ in meaning: "filterId" carries subCategoryId and "categoryId"
        // carries the product info id, and they must match what AddAssetActivity reads.
        intent.putExtra(
            "filterId", viewModel?.subCategoryId
        )
        intent.putExtra(
            "categoryId", viewModel?.productInfo?.id
        )
        intent.putExtra(
            "categoryName",
            viewModel?.subCategoryName
        )
        // Request code 130 marks this launch so its result can be told apart from other results.
        startActivityForResult(intent, Constants.REQUEST_CODE_ADD_ASSET_ACTIVITY)
    }

    private fun setupRecyclerView() {
        // masterData is force-unwrapped and throws if it is null, which is why this runs only
        // after a successful info message.
        adapter = ProductAssetRecyclerAdapter(this, viewModel?.masterData!!)
        binding.productAssetsRecyclerView.adapter = adapter
        binding.productAssetsRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setupActionBar() {
        supportActionBar?.let { actionBar ->
            actionBar.title = viewModel?.subCategoryName ?: getString(R.string.title_asset_management)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * A null colour gives a snackbar with the default background.
     */
    private fun showSnackbar(content: String, color: Int?) {
        if (color != null) {
            Snackbar.make(findViewById(android.R.id.content), content, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ContextCompat.getColor(this, color))
                .show()
        } else {
            Snackbar.make(findViewById(android.R.id.content), content, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun startRefreshing() {
        if (!binding.productAssetsSwipeRefreshLayout.isRefreshing)
            binding.productAssetsSwipeRefreshLayout.isRefreshing = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_asset_list)
        viewModel = ViewModelProvider(this).get(ProductAssetListViewModel::class.java)
        // Each extra is read only if its key is present, so a missing key keeps the view model's
        // default. For example, extras holding only categoryId=5 set subCategoryId to 5 and leave
        // productId and subCategoryName untouched.
        if(intent.extras != null) {
            if(intent.extras!!.containsKey("filterName")) {
                viewModel?.subCategoryName = intent.getStringExtra("filterName")
            }
            if (intent.extras!!.containsKey("categoryId")) {
                viewModel?.subCategoryId = intent.getIntExtra("categoryId", -1)
            }
            if(intent.extras!!.containsKey("filterId")) {
                viewModel?.productId = intent.getIntExtra("filterId", -1)
            }
            if(intent.extras!!.containsKey("allotmentStatus")) {
                allotmentStatus = intent.getBooleanExtra("allotmentStatus", false)
                if(allotmentStatus) {
                    showSnackbar(
                        "Asset allotted successfully",
                        R.color.material_green
                    )
                }
            }
            if(intent.extras!!.containsKey("returnStatus")) {
                returnStatus = intent.getBooleanExtra("returnStatus", false)
                if (returnStatus) {
                    showSnackbar(
                        "Asset returned successfully",
                        R.color.material_green
                    )
                }
            }
            // Unlike the other two flags this one is not stored, so it is never returned in
            // onBackPressed.
            if(intent.extras!!.containsKey("assetCreateStatus")) {
                val status = intent.getBooleanExtra("assetCreateStatus", false)
                if (status) {
                    showSnackbar("Asset added successfully", R.color.material_green)
                }
            }
        }

        setupActionBar()

        setupListeners()
    }

    /**
     * The title is built from the asset: name "Laptop" with code "L-01" gives "Laptop - L-01", and
     * both empty gives "Asset Details".
     */
    override fun onAssetSelected(asset: AssetDetail) {
        val intent = Intent(this, AssetDetailsActivity::class.java)
        intent.putExtra("filterId", asset.id)
        intent.putExtra("filterName", buildDisplayTitle(asset.name, asset.code))
        intent.putExtra("categoryName", viewModel?.subCategoryName)
        intent.putExtra("data", viewModel?.productInfo)
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through onBackPressed, so it returns the same result flags
        // as the hardware back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSearchSelected() {
        val intent = Intent(this, AssetSearchActivity::class.java)
        intent.putExtra("filterType", AssetSearchType.ASSET)
        intent.putExtra("categoryName", viewModel?.subCategoryName)
        // Pagination is turned off and the loaded productInfo is passed along, so the search
        // screen works on the same product data.
        intent.putExtra("shouldPaginate", false)
        intent.putExtra("data", viewModel?.productInfo)
        startActivity(intent)
    }

    override fun onBackPressed() {
        // callingActivity is non-null only when this screen was started for a result; in that case
        // it returns RESULT_OK with both status flags and finishes.
        if(callingActivity != null) {
            val intent = Intent().setComponent(callingActivity)
            intent.putExtra("allotmentStatus", allotmentStatus)
            intent.putExtra("returnStatus", returnStatus)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // Without a caller it opens the categories screen with CLEAR_TOP and NEW_TASK instead
            // of calling finish, so the stack is cleared down to that screen.
            val intent = Intent(this, AssetCategoriesActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Refreshes the product details
     */
    private fun refreshProductDetails() {
        // No spinner is started here because the swipe gesture that calls this already shows one.
        viewModel?.getProductDetails()
    }
}
