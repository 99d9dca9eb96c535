/*
 * Shows a list of marketplace vendors handed over by the launching intent. onCreate reads an
 * optional title under "filterName" and a parcelable vendor list under "data", then sets up the
 * action bar. It either passes a copy of the vendors to VendorListingRecyclerAdapter or, when the
 * list is missing or empty, shows the error container instead. The home arrow acts as back.
 */
package com.privatra.collpoll.marketplace.student

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.ActivityVendorListingBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.marketplace.student.adapter.VendorListingRecyclerAdapter

import java.util.ArrayList

class VendorListingActivity : AbstractActivity() {

    /**
     * Starts as an empty list, but the value read from the intent replaces it and may be null.
     */
    private var vendors: ArrayList<MarketplaceVendor>? = ArrayList()
    private var filterName: String? = null
    private lateinit var binding: ActivityVendorListingBinding
    private var adapter: VendorListingRecyclerAdapter? = null

    /**
     * The adapter takes a list of Any, so typed lists are copied into one first; each call
     * attaches a new adapter and layout manager.
     */
    private fun setupRecyclerView(vendorList: ArrayList<Any>) {
        adapter = VendorListingRecyclerAdapter(this, vendorList)
        binding.vendorsRecyclerView.adapter = adapter
        binding.vendorsRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setupActionBar(title: String?) {
        if (supportActionBar != null) {
            supportActionBar?.title = title ?: getString(R.string.title_marketplace_home)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vendor_listing)

        if (intent.extras != null) {
            if (intent.extras!!.containsKey("filterName")) {
                filterName = intent.getStringExtra("filterName")
            }

            if (intent.extras!!.containsKey("data")) {
                vendors = intent.getParcelableArrayListExtra("data")
            }
        }

        setupActionBar(filterName)
        // True only for a non-null list with at least one vendor, so a null list from the intent
        // takes the error branch just like an empty one.
        if (vendors?.isNotEmpty() == true) {
            // Copies the vendors into an ArrayList<Any> to match the adapter's parameter type;
            // later changes to vendors do not reach the adapter.
            val vendorList = ArrayList<Any>().apply {
                addAll(vendors!!)
            }

            binding.errorContainer.visibility = View.GONE
            binding.vendorsRecyclerView.visibility = View.VISIBLE
            setupRecyclerView(vendorList)
        } else {
            binding.errorContainer.visibility = View.VISIBLE
            binding.vendorsRecyclerView.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow enabled in setupActionBar behaves like the system back button
                // rather than opening a parent screen.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
