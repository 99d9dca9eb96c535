/*
 * Shows asset products chosen by category, then subcategory, and narrowed by search text, with
 * menu and button entry points to a QR scanner and an add-product screen. onCreate binds the
 * layout, gets the view model, asks it to load categories and products, and then wires clicks and
 * LiveData observers. The view model holds the selections, the query and the product list, and the
 * activity only renders what it publishes. Choosing a category calls updateCategory and then
 * prefillSubCategory. The observed prefill sets the subcategory label and calls updateProductList,
 * whose productList drives renderProductList.
 */
package com.privatra.collpoll.assetmanagement

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.adapter.AssetCategoriesListAdapter
import com.privatra.collpoll.assetmanagement.adapter.AssetProductListAdapter
import com.privatra.collpoll.assetmanagement.adapter.AssetSubCategoriesListAdapter
import com.privatra.collpoll.assetmanagement.dto.AssetProduct
import com.privatra.collpoll.assetmanagement.viewmodel.AssetCategoriesViewModel
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.ActivityAssetCategoriesBinding
import com.google.android.material.snackbar.Snackbar

class AssetCategoriesActivity : AbstractActivity() {
    private lateinit var binding: ActivityAssetCategoriesBinding
    /**
     * Nullable, but onCreate assigns it before setupListeners runs; every use goes through ?., so
     * a missing instance skips the work without error.
     */
    private var viewModel: AssetCategoriesViewModel? = null
    /**
     * Replaced by a new adapter each time a non-empty product list is rendered.
     */
    private var productListAdapter: AssetProductListAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_asset_categories)
        viewModel = ViewModelProvider(this)[AssetCategoriesViewModel::class.java]

        setupActionBar()
        // The load starts before the observers are attached. LiveData hands its latest value to an
        // observer once it becomes active, so a result set before setupListeners runs still
        // reaches the screen.
        viewModel?.getAssetCategoriesAndProducts()
        setupListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_asset_categories, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // The scan branch starts the scanner and then falls through to the super call instead
            // of returning true.
            R.id.action_qr_code_scan -> {
                val intent = Intent(this, AssetQRScannerActivity::class.java)
                startActivity(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = getString(R.string.title_asset_management)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
        }
    }

    private fun setupListeners() {
        binding.categoryNameTextView.setOnClickListener {
            // isNullOrEmpty on the safe-call result treats a null view model the same as an empty
            // category list.
            if (viewModel?.masterData.isNullOrEmpty()) {
                Toast.makeText(this, "No categories found", Toast.LENGTH_SHORT).show()
            } else
                showCategoryPopup(it)
        }
        binding.subCategoryNameTextView.setOnClickListener {
            // Order matters: without a chosen category there are no subcategories to check, so the
            // category message wins.
            if (viewModel?.selectedCategory == null)
                Toast.makeText(this, "Select a category", Toast.LENGTH_SHORT).show()
            else if (viewModel?.getSubCategories().isNullOrEmpty())
                Toast.makeText(this, "No sub categories found", Toast.LENGTH_SHORT).show()
            else
                showSubCategoryPopup(it)
        }

        // Runs after every category change through prefillSubCategory. A null or empty name blanks
        // the label, and the product list is refreshed either way, so stale products never stay
        // under a cleared subcategory.
        viewModel?.prefillSubCategory?.observe(this, Observer {
            if (!it.isNullOrEmpty())
                binding.subCategoryNameTextView.text = it
            else
                binding.subCategoryNameTextView.text = ""
            viewModel?.updateProductList()
        })

        // Only an explicit true selects the first category; null and false are ignored.
        viewModel?.autoPopulateCategory?.observe(this, Observer {
            if (it != null && it)
                selectDefaultCategory()
        })

        // Null or empty messages reach these observers but are dropped by the show helpers.
        viewModel?.infoMessage?.observe(this, Observer {
            showInfoMessage(this, it)
        })

        viewModel?.successMessage?.observe(this, Observer {
            showSuccessMessage(this, it)
        })
        viewModel?.errorMessage?.observe(this, Observer {
            showErrorMessage(this, it)
        })

        viewModel?.productList?.observe(this, Observer {
            renderProductList(this, it)
        })

        // Every text change stores the query and refilters at once. Submit returns false, so
        // SearchView keeps its default submit handling.
        binding.assetCategoriesSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel?.query = newText
                viewModel?.performFiltering()
                return true
            }

        })

        binding.addProductFloatingActionButton.setOnClickListener {
            val intent = Intent(this, AddProductActivity::class.java)
            // 129: add product request code
            startActivityForResult(intent, Constants.REQUEST_CODE_ADD_PRODUCT_ACTIVITY)
        }

    }

    private fun showInfoMessage(activity: AssetCategoriesActivity, s: String?) {
        if (!s.isNullOrEmpty()) {
            activity.showSnackbar(s, null)
        }
    }

    private fun showSuccessMessage(activity: AssetCategoriesActivity, s: String?) {
        if (!s.isNullOrEmpty()) {
            // Success snackbars are tinted green, errors use the primary colour, and info messages
            // pass null to keep the default background.
            activity.showSnackbar(s, R.color.material_green)
        }
    }

    private fun showErrorMessage(activity: AssetCategoriesActivity, s: String?) {
        if (!s.isNullOrEmpty()) {
            activity.showSnackbar(s, R.color.primary_color)
        }
    }

    /**
     * A null or empty list hides the recycler and shows the error text. "Please select…" appears
     * while either selection is missing, otherwise "No results found".
     */
    private fun renderProductList(activity: AssetCategoriesActivity, list: ArrayList<AssetProduct>?) {
        if (!list.isNullOrEmpty()) {
            activity.binding.errorContainer.visibility = View.GONE
            activity.binding.assetProductsRecyclerView.visibility = View.VISIBLE
            setupProductList(list)
        } else {
            binding.errorContainer.visibility = View.VISIBLE
            binding.assetProductsRecyclerView.visibility = View.GONE
            if (viewModel?.selectedCategory == null || viewModel?.selectedSubCategory == null) {
                binding.errorContentTextView.text = "Please select a category and subcategory"
            } else
                binding.errorContentTextView.text = "No results found"
        }
    }

    /**
     * Builds a new adapter and layout manager on every render, passing the current subcategory to
     * the adapter.
     */
    private fun setupProductList(it: java.util.ArrayList<AssetProduct>?) {
        productListAdapter = AssetProductListAdapter(this, it, viewModel?.selectedSubCategory)
        binding.assetProductsRecyclerView.adapter = productListAdapter
        binding.assetProductsRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun showCategoryPopup(v: View) {
        // Dropping search focus before the popup opens keeps the search field from holding focus
        // while a category is picked.
        if (binding.assetCategoriesSearchView.hasFocus())
            binding.assetCategoriesSearchView.clearFocus()
        val popupWindow = ListPopupWindow(this)
        popupWindow.anchorView = v
        popupWindow.setAdapter(AssetCategoriesListAdapter(this, viewModel?.masterData))
        popupWindow.setDropDownGravity(Gravity.END)
        // The popup is as wide as the label it is anchored to.
        popupWindow.setContentWidth(v.width)
        popupWindow.isModal = true
        popupWindow.setOnItemClickListener { _, _, position, _ ->
            binding.assetCategoriesSearchView.setQuery("", true)
            val item = viewModel?.getCategoryFromPosition(position)
            if (item != null) {
                binding.categoryNameTextView.text = item.name
                // updateCategory must run before prefillSubCategory, so the prefill is worked out
                // for the newly selected category.
                viewModel?.updateCategory(position)
                viewModel?.prefillSubCategory()
            }
            popupWindow.dismiss()
        }
        popupWindow.show()
    }

    /**
     * Unlike the category popup, this leaves the search query in place and sets
     * selectedSubCategory directly before refreshing the list.
     */
    private fun showSubCategoryPopup(v: View) {
        if (binding.assetCategoriesSearchView.hasFocus())
            binding.assetCategoriesSearchView.clearFocus()
        val popupWindow = ListPopupWindow(this)
        popupWindow.anchorView = v
        popupWindow.setAdapter(AssetSubCategoriesListAdapter(this, viewModel?.getSubCategories()))
        popupWindow.setDropDownGravity(Gravity.END)
        popupWindow.setContentWidth(v.width)
        popupWindow.isModal = true
        popupWindow.setOnItemClickListener { _, _, position, _ ->
            val item = viewModel?.getSubCategoryFromPosition(position)
            if (item != null) {
                binding.subCategoryNameTextView.text = item.name
                viewModel?.selectedSubCategory = item
                viewModel?.updateProductList()
            }
            popupWindow.dismiss()
        }
        popupWindow.show()
    }

    /**
     * Repeats the category click path for index 0, e.g. with categories [Laptops, Chairs] it shows
     * "Laptops" and prefills its subcategory; an empty list gives null and nothing changes.
     */
    private fun selectDefaultCategory() {
        val item = viewModel?.getCategoryFromPosition(0)
        if (item != null) {
            binding.categoryNameTextView.text = item.name
            viewModel?.updateCategory(0)
            viewModel?.prefillSubCategory()
        }
    }

    private fun showSnackbar(content: String, color: Int?) {
        if (color != null)
            // The snackbar is attached to the window's content root, so it does not depend on any
            // view in the layout.
            Snackbar.make(findViewById(android.R.id.content), content, Snackbar.LENGTH_SHORT)
                    .setBackgroundTint(ContextCompat.getColor(this, color)).show()
        else
            Snackbar.make(findViewById(android.R.id.content), content, Snackbar.LENGTH_SHORT).show()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed child screens never trigger a reload.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 128: product details request code
                Constants.REQUEST_CODE_ASSET_PRODUCT_ACTIVITY -> {
                    // With no result intent both flags are null and nothing reloads; e.g.
                    // allotmentStatus=false and returnStatus=true still reloads.
                    val allotmentStatus = data?.getBooleanExtra("allotmentStatus", false)
                    val returnStatus = data?.getBooleanExtra("returnStatus", false)
                    if ((allotmentStatus != null && allotmentStatus) || (returnStatus != null && returnStatus))
                        viewModel?.getAssetCategoriesAndProducts()
                }
                // 129: add product request code
                Constants.REQUEST_CODE_ADD_PRODUCT_ACTIVITY -> {
                    // A successful add always reloads categories and products from scratch.
                    viewModel?.getAssetCategoriesAndProducts()
                }
            }
        }
    }
}
