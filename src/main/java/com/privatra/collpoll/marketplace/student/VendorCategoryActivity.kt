/*
 * Runs a vendor's category browsing screen in one container and switches it between a category
 * listing fragment and a user cart fragment. Listener callbacks from the fragments, the recycler
 * adapter and the payment dialog are passed on to a shared MarketplaceVendorCategoryViewModel.
 * That view model holds the vendor, the filter, the current fragment and the category depth. Back
 * first leaves the cart. At depth 0 it exits, after a confirmation when payable items exist.
 * Deeper than that, it asks the view model to go up one layer. Order placement shows a progress
 * dialog until orderPlaced emits.
 */
package com.privatra.collpoll.marketplace.student

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityVendorCategoryBinding
import com.privatra.collpoll.marketplace.dto.PaymentInfo
import com.privatra.collpoll.marketplace.student.adapter.VendorCategoryRecyclerAdapter
import com.privatra.collpoll.marketplace.student.fragment.CategoryItemListingFragment
import com.privatra.collpoll.marketplace.student.fragment.PaymentConfirmationFragment
import com.privatra.collpoll.marketplace.student.fragment.UserCartFragment
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceVendorCategoryViewModel
import com.privatra.collpoll.util.AlertUtil
import com.google.android.material.snackbar.Snackbar

class VendorCategoryActivity : AbstractActivity(), CategoryItemListingFragment.OnCategoryInteractionListener,
    UserCartFragment.OnCartInteractionListener, PaymentConfirmationFragment.OnWalletInteractionListener,VendorCategoryRecyclerAdapter.OnCategoryErrorListener {

    private lateinit var binding: ActivityVendorCategoryBinding
    private var viewModel: MarketplaceVendorCategoryViewModel? = null
    private lateinit var progressDialog: ProgressDialog

    /**
     * A null value only dismisses the dialog. A true value also opens order history first.
     */
    private fun handleOrderPlaced(shouldNavigate: Boolean?) {
        shouldNavigate?.let {
            if (shouldNavigate) {
                val historyIntent = Intent(this, MarketplaceStudentHistoryActivity::class.java)
                startActivity(historyIntent)
            }
        }
        progressDialog.dismiss()
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            // Reads the view model, so it must run after onCreate has copied the extras into it.
            title = if (viewModel?.shopInfo != null) {
                viewModel?.shopInfo?.displayName
            } else {
                getString(R.string.title_marketplace_home)
            }
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    private fun showUserCart() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Adds into an empty container and replaces otherwise, so parentContainer holds a single
        // fragment.
        if (supportFragmentManager.findFragmentById(R.id.parentContainer) == null) {
            transaction.add(R.id.parentContainer, UserCartFragment.newInstance(), USER_CART_FRAGMENT).commit()
        } else {
            transaction.replace(R.id.parentContainer, UserCartFragment.newInstance(), USER_CART_FRAGMENT).commit()
        }
        viewModel?.currentFragment = USER_CART_FRAGMENT
    }

    private fun showCategoryListing() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (supportFragmentManager.findFragmentById(R.id.parentContainer) == null) {
            transaction.add(R.id.parentContainer, CategoryItemListingFragment.newInstance(), CATEGORY_LISTING_FRAGMENT).commit()
        } else {
            transaction.replace(R.id.parentContainer, CategoryItemListingFragment.newInstance(), CATEGORY_LISTING_FRAGMENT).commit()
        }
        viewModel?.currentFragment = CATEGORY_LISTING_FRAGMENT
    }

    override fun onBackPressed() {
        // When the cart is showing, back restores the category listing and stops there.
        if (!viewModel?.currentFragment.isNullOrEmpty()) {
            viewModel?.currentFragment.let {
                if (viewModel?.currentFragment == USER_CART_FRAGMENT) {
                    showCategoryListing()
                    return
                }
            }
        }
        // At index 0, back may leave the screen. Any other index only steps back one category
        // layer.
        if (viewModel?.selectedIndex == 0) {
            // If payableAmount is null, the count counts as 0. For example, a count of 3 brings up
            // the warning, where Clear leaves through the default back and Cancel stays on the
            // screen. A count of 0 leaves at once.
            if ((viewModel?.payableAmount?.count ?: 0) > 0) {
                AlertUtil.getAlertDialog(this, null, getString(R.string.marketplace_cart_exit_warning), getString(android.R.string.ok))
                    .setPositiveButton(R.string.action_clear) { _, _ -> super.onBackPressed() }
                    .setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.cancel() }
                    .show()
            } else {
                super.onBackPressed()

            }
        }
        else{
           // Nothing is finished here. The view model is asked to move to the previous layer.
           viewModel?.decreaseLayer()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vendor_category)
        viewModel = ViewModelProvider(this).get(MarketplaceVendorCategoryViewModel::class.java)
        // Created before the extras are read, so onSubmit can always show it.
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Placing your order. Please wait...")
        intent.extras?.let {
            // filterId and filterType are read only when vendor data is present. A missing
            // filterId becomes -1, and a missing filterType becomes null.
            if (it.containsKey("data")) {
                viewModel?.shopInfo = intent.getParcelableExtra("data")
                viewModel?.selectedCategoryId = it.getInt("filterId", -1)
                viewModel?.type = it.getString("filterType")
            }
        }
        setupActionBar()
        // On every onCreate, the screen starts on the category listing.
        showCategoryListing()
        viewModel?.orderPlaced?.observe(this, Observer { t -> handleOrderPlaced(t) })
    }

    companion object {
        const val CATEGORY_LISTING_FRAGMENT = "categoryListingFragment"
        const val USER_CART_FRAGMENT = "userCartFragment"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow is routed through onBackPressed, so it also triggers the cart warning
            // and layer stepping.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSubmit() {
        // handleOrderPlaced closes the dialog once the view model reports the order result.
        progressDialog.show()
        viewModel?.placeOrder()
    }

    override fun viewCart() {
        showUserCart()
    }

    override fun useWallet(amount: PaymentInfo?) {
        // With no payment info nothing happens. Otherwise a confirmation dialog opens with the
        // amount and currency.
        amount?.let {
            val confirmationDialog= PaymentConfirmationFragment.newInstance(it.amount,it.currency)
            confirmationDialog.show(supportFragmentManager,PaymentConfirmationFragment::class.simpleName)
        }
    }

    /**
     * Null or empty messages are dropped. Other messages appear as a short Snackbar anchored to
     * parentContainer.
     */
    override fun showAlert(message: String?) {
        message?.let{
            if(it.isNotEmpty()){
                Snackbar.make(binding.parentContainer,message,Snackbar.LENGTH_SHORT).show()
            }
        }

    }
}
