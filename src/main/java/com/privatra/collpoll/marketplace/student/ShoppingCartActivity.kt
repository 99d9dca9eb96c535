/*
 * Runs a vendor's marketplace shopping screen in one container and switches it between an item
 * listing fragment and a user cart fragment. The fragments report back through listener callbacks
 * (view cart, submit, use wallet), and the activity passes the work on to a shared
 * MarketplaceShoppingCartViewModel. Launch extras are copied into that view model in onCreate. Its
 * currentFragment value records which fragment is showing and decides what back does. Submitting
 * an order shows a progress dialog until the view model's orderPlaced value arrives, which can
 * also open the order history screen.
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
import com.privatra.collpoll.databinding.ActivityShoppingCartBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.marketplace.dto.PaymentInfo
import com.privatra.collpoll.marketplace.student.fragment.PaymentConfirmationFragment
import com.privatra.collpoll.marketplace.student.fragment.UserCartFragment
import com.privatra.collpoll.marketplace.student.fragment.VendorItemListingFragment
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceShoppingCartViewModel

class ShoppingCartActivity : AbstractActivity(), VendorItemListingFragment.OnCartInteractionListener,
    UserCartFragment.OnCartInteractionListener, PaymentConfirmationFragment.OnWalletInteractionListener {
    private lateinit var binding: ActivityShoppingCartBinding
    /**
     * Assigned in onCreate, so every use goes through a safe call.
     */
    private var viewModel: MarketplaceShoppingCartViewModel? = null
    private lateinit var progressDialog: ProgressDialog
    /**
     * Stays null when the launch intent has no such key, which onBackPressed treats like -1.
     */
    private var categoryId: Int? = null
    private var subCategoryId: Int? = null
    private var shopInfo: MarketplaceVendor? = null
    private var categoryName: String? = null
    private var subCategoryName: String? = null

    /**
     * If the value is null, nothing opens. If it is true, order history opens. If it is false,
     * nothing opens. In all three cases the dialog shown by onSubmit is dismissed.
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
            // The title is the vendor's displayName when vendor data came with the intent, and
            // otherwise the generic marketplace title.
            title = when {
                shopInfo != null -> {
                    shopInfo?.displayName
                }
                else -> {
                    getString(R.string.title_marketplace_home)
                }
            }
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    private fun showUserCart() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // An empty container gets an add and a filled one gets a replace, so only one fragment
        // sits in parentContainer at a time.
        if (supportFragmentManager.findFragmentById(R.id.parentContainer) == null) {
            transaction.add(R.id.parentContainer, UserCartFragment.newInstance(), USER_CART_FRAGMENT).commit()
        } else {
            transaction.replace(R.id.parentContainer, UserCartFragment.newInstance(), USER_CART_FRAGMENT).commit()
        }
        // Recorded so that back from the cart returns to the listing instead of leaving the
        // screen.
        viewModel?.currentFragment = USER_CART_FRAGMENT
    }

    /**
     * fetchItems is passed to the fragment as given: onCreate passes true, and returning from the
     * cart passes false.
     */
    private fun showItemListing(fetchItems: Boolean) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (supportFragmentManager.findFragmentById(R.id.parentContainer) == null) {
            transaction.add(R.id.parentContainer,
                    VendorItemListingFragment.newInstance(fetchItems),
                    ITEM_LISTING_FRAGMENT).commit()
        } else {
            transaction.replace(R.id.parentContainer,
                    VendorItemListingFragment.newInstance(fetchItems),
                    ITEM_LISTING_FRAGMENT).commit()
        }
        viewModel?.currentFragment = ITEM_LISTING_FRAGMENT
    }

    override fun onBackPressed() {
        // When the cart is showing, back swaps the listing in and returns, so the rest of the
        // method is skipped.
        if (!viewModel?.currentFragment.isNullOrEmpty()) {
            viewModel?.currentFragment.let {
                if (viewModel?.currentFragment == USER_CART_FRAGMENT) {
                    showItemListing(false)
                    return
                }
            }
        }

        // Without a category (or with category -1) go back to the marketplace home
        if (viewModel?.categoryId == null || viewModel?.categoryId == -1) {
            val intent = Intent(this, MarketplaceStudentHomeActivity::class.java)
            // If the home activity is already in the task, the activities above it are cleared
            // instead of a new copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_cart)
        viewModel = ViewModelProvider(this).get(MarketplaceShoppingCartViewModel::class.java)
        // Each field is set only when its key is present, so a missing extra leaves the field null
        // rather than -1 or empty.
        intent.extras?.let {
            if (it.containsKey("categoryId")) {
                categoryId = intent.getIntExtra("categoryId", -1)
            }
            if (it.containsKey("subCategoryId")) {
                subCategoryId = intent.getIntExtra("subCategoryId", -1)
            }
            if (it.containsKey("data")) {
                shopInfo = intent.getParcelableExtra<MarketplaceVendor>("data")
            }

            if (it.containsKey("categoryName")) {
                categoryName = intent.getStringExtra("categoryName")
            }
            if (it.containsKey("subCategoryName")) {
                subCategoryName = intent.getStringExtra("subCategoryName")
            }
        }
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Placing your order. Please wait...")
        // The fragments and onBackPressed read these values from the view model, so they are
        // copied before any fragment is shown.
        viewModel?.shopInfo = shopInfo
        viewModel?.categoryId = categoryId
        viewModel?.subCategoryId = subCategoryId
        viewModel?.categoryName = categoryName
        viewModel?.subCategoryName = subCategoryName
        setupActionBar()
        showItemListing(true)
        // The observer is bound to this activity's lifecycle, so order results are only handled
        // while the activity is alive.
        viewModel?.orderPlaced?.observe(this, Observer<Boolean> { t -> handleOrderPlaced(t) })
    }

    companion object {
        /**
         * These are used both as fragment tags and as the values stored in currentFragment.
         */
        const val ITEM_LISTING_FRAGMENT = "itemListingFragment"
        const val USER_CART_FRAGMENT = "userCartFragment"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow follows the same cart-to-listing-to-exit rules as the back
        // button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog stays up until handleOrderPlaced dismisses it, and that happens only when
     * orderPlaced emits.
     */
    override fun onSubmit() {
        progressDialog.show()
        viewModel?.placeOrder()
    }

    override fun viewCart() {
        showUserCart()
    }

    /**
     * A null payment info is ignored. Otherwise a confirmation dialog opens with the amount and
     * currency, tagged with the dialog class's simple name.
     */
    override fun useWallet(amount: PaymentInfo?) {
        amount?.let {
            val confirmationDialog= PaymentConfirmationFragment.newInstance(it.amount,it.currency)
            confirmationDialog.show(supportFragmentManager,PaymentConfirmationFragment::class.simpleName)

        }
    }
}
