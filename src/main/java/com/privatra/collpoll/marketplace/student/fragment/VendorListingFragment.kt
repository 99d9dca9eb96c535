/*
 * Shows the vendors for one position, taken from the activity-shared home view model, as a
 * vertical list. The position comes in through the arguments set by newInstance. The list is read
 * once in onCreateView rather than observed, so it reflects the view model's data when the view is
 * created. A null or empty list shows the error container instead.
 */
package com.privatra.collpoll.marketplace.student.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutVendorListingBinding
import com.privatra.collpoll.marketplace.student.adapter.VendorListingRecyclerAdapter
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceStudentHomeViewModel

class VendorListingFragment: AbstractFragment() {
    /**
     * Stays -1 until onCreateView reads the argument.
     */
    private var position = -1
    lateinit var vendorBinding: LayoutVendorListingBinding
    private var adapter: VendorListingRecyclerAdapter? = null
    private var viewModel: MarketplaceStudentHomeViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(MarketplaceStudentHomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vendorBinding = DataBindingUtil.inflate(inflater, R.layout.layout_vendor_listing, container, false)
        // Needs arguments to exist, as newInstance guarantees; if the key is missing,
        // Bundle.getInt returns 0.
        position = arguments!!.getInt("position")
        showVendorList(viewModel?.getVendorListForPosition(position))
        return vendorBinding.root
    }

    /**
     * Toggles between the list and the error container, so exactly one of them is visible.
     */
    private fun showVendorList(vendorList: ArrayList<Any>?) {
        if (vendorList != null && vendorList.isNotEmpty()) {
            vendorBinding.errorContainer.visibility = View.GONE
            vendorBinding.vendorsRecyclerView.visibility = View.VISIBLE
            // The activity and the list are passed to the adapter as given; the list is not copied
            // here.
            adapter = VendorListingRecyclerAdapter(activity, vendorList)
            vendorBinding.vendorsRecyclerView.adapter = adapter
            vendorBinding.vendorsRecyclerView.layoutManager = LinearLayoutManager(activity)
        }
        else {
            vendorBinding.errorContainer.visibility = View.VISIBLE
            vendorBinding.vendorsRecyclerView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the position under the "position" key that onCreateView reads.
         */
        fun newInstance(position: Int) = VendorListingFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
            }
        }
    }
}
