/*
 * Shows the items of one marketplace shop from the activity-wide cart view model, and lets the
 * user pull to refresh, search and open the cart. The fragment asks the view model for work
 * through getVendorItemsForCategory, syncItinerary, setQuery and performFiltering. It then reacts
 * to two LiveData streams: vendorItems rebuilds the list or the empty message, and refreshUI
 * redraws the cart footer. The host activity must implement OnCartInteractionListener, which
 * onAttach enforces. The shouldRefresh flag travels from newInstance through the arguments Bundle
 * and is read in onCreateView.
 */
package com.privatra.collpoll.marketplace.student.fragment

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutVendorItemListingBinding
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.student.adapter.VendorItemListingRecyclerAdapter
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceShoppingCartViewModel
import java.util.Locale

class VendorItemListingFragment: AbstractFragment() {

    /**
     * Assigned only in onCreateView, so the refresh helpers and updateFooter must run only while
     * the view exists.
     */
    lateinit var vendorBinding: LayoutVendorItemListingBinding
    private var adapter: VendorItemListingRecyclerAdapter? = null
    private var cartViewModel: MarketplaceShoppingCartViewModel? = null
    /**
     * Set in onAttach and cleared in onDetach, so a footer tap after detaching does nothing.
     */
    private var listener: OnCartInteractionListener? = null
    /**
     * Stays true when no arguments or no "shouldRefresh" key are given, so a bare instance reloads
     * its items.
     */
    private var shouldRefresh = true

    interface OnCartInteractionListener {
        fun viewCart()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails immediately with a RuntimeException,
        // instead of failing later when the footer is tapped.
        if (context is OnCartInteractionListener) {
            listener = context
        }
        else {
            throw RuntimeException("$context must implement OnCartInteractionListener")
        }
    }

    private fun hideRefreshIndicator() {
        if (vendorBinding.vendorItemsSwipeRefreshLayout.isRefreshing) {
            vendorBinding.vendorItemsSwipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment of that activity shares this instance and its
        // cart state.
        cartViewModel = ViewModelProvider(requireActivity()).get(MarketplaceShoppingCartViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vendorBinding = DataBindingUtil.inflate(inflater, R.layout.layout_vendor_item_listing, container, false)

        vendorBinding.vendorItemsSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light
        )

        if (arguments != null) {
            if (arguments!!.containsKey("shouldRefresh")) {
                shouldRefresh = arguments!!.getBoolean("shouldRefresh")
            }
        }
        // Reload the items when asked to, otherwise only sync the itinerary
        vendorBinding.vendorItemsSwipeRefreshLayout.post{
            // Runs inside a post on the refresh layout, so the spinner and the load start after
            // onCreateView has returned the view.
            if (shouldRefresh) {
                showRefreshIndicator()
                cartViewModel?.getVendorItemsForCategory()
            }
            else {
                cartViewModel?.syncItinerary()
            }
        }

        // A pull gesture already shows the spinner, so only the reload is requested here; the
        // vendorItems observer hides the spinner again.
        vendorBinding.vendorItemsSwipeRefreshLayout.setOnRefreshListener {
            cartViewModel?.getVendorItemsForCategory()
        }

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed;
        // every emission, empty or not, ends by hiding the spinner.
        cartViewModel?.vendorItems?.observe(viewLifecycleOwner, { vendor ->
            if (vendor != null && vendor.isNotEmpty()) {
                vendorBinding.errorContainer.visibility = View.GONE
                vendorBinding.parentContainer.visibility = View.VISIBLE
                setupVendorList(vendor)
            }
            else {
                vendorBinding.errorContainer.visibility = View.VISIBLE
                vendorBinding.parentContainer.visibility = View.GONE
                // A null or -1 categoryId is treated as the whole-shop listing; for example,
                // displayName "X" gives "X have no items", while any real category id gives "No
                // data found".
                if (cartViewModel?.categoryId == null || cartViewModel?.categoryId == -1) {
                    if (cartViewModel?.shopInfo?.displayName != null && cartViewModel?.shopInfo?.displayName!!.isNotEmpty()) {
                        vendorBinding.message = "${cartViewModel?.shopInfo?.displayName} have no items"
                    }
                    else {
                        vendorBinding.message = "This shop have no items"
                    }
                }
                else {
                    vendorBinding.message = "No data found"
                }
                hideRefreshIndicator()
            }
            hideRefreshIndicator()
        })

        // Only a true value redraws the footer; false or null are ignored.
        cartViewModel?.refreshUI?.observe(viewLifecycleOwner, { shouldRefresh ->
            if (shouldRefresh == true) {
                updateFooter()
            }
        })

        vendorBinding.footerTextView.setOnClickListener {
            listener?.viewCart()
        }

        // Filtering is driven only by text changes, and submit is consumed without extra work.
        vendorBinding.vendorItemsSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                cartViewModel?.query = newText
                cartViewModel?.performFiltering()
                return true
            }

        })

        return vendorBinding.root
    }

    private fun setupVendorList(vendorList: ArrayList<VendorShopItem>) {
        // A new adapter is built for every emitted list; the non-null assertion relies on onCreate
        // having set the view model.
        adapter = VendorItemListingRecyclerAdapter(activity, cartViewModel!!, vendorList)
        vendorBinding.vendorItemsRecyclerView.adapter = adapter
        vendorBinding.vendorItemsRecyclerView.layoutManager = LinearLayoutManager(activity)
        // Redrawn after the list is rebuilt, so the footer matches the cart state the adapter now
        // shows.
        updateFooter()
    }

    private fun showRefreshIndicator() {
        if (!vendorBinding.vendorItemsSwipeRefreshLayout.isRefreshing) {
            vendorBinding.vendorItemsSwipeRefreshLayout.isRefreshing = true
        }
    }

    private fun updateFooter() {
        // The footer shows only when the amount is above zero and the itinerary has entries; for
        // example, amount 0.0 hides it even when items are listed.
        if (cartViewModel?.amount != null && cartViewModel?.amount!! > 0.0 && cartViewModel?.itineraryMap!!.size > 0) {
            vendorBinding.footerTextView.visibility = View.VISIBLE
            // A null currency falls back to "INR"; otherwise the code is upper-cased with
            // Locale.ROOT, so "inr" becomes "INR" whatever the device locale is.
            val currencyType = if (cartViewModel?.currencytype != null) cartViewModel?.currencytype?.uppercase(Locale.ROOT) else "INR"
            // For currency "INR" and formatted amount "250.00", this gives "<small><b>INR
            // 250.00</b></small><br>View Cart": a small bold total above the label.
            val footerHtml = String.format("<small><b>%s %s</b></small><br>%s", currencyType, cartViewModel?.getFormattedAmount(), "View Cart")
            vendorBinding.footerTextView.text = Html.fromHtml(footerHtml)
        }
        else {
            vendorBinding.footerTextView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference means the fragment no longer points at its former activity.
        listener = null
    }

    companion object {
        /**
         * Stores the flag under the same "shouldRefresh" key that onCreateView reads.
         */
        fun newInstance(shouldRefresh: Boolean) = VendorItemListingFragment().apply {
            arguments = Bundle().apply {
                putBoolean("shouldRefresh", shouldRefresh)
            }
        }
    }
}
