/*
 * Lists the vendor type names from the activity-shared home view model in a vertical RecyclerView.
 * The names are fetched once when the view is created. The adapter receives them together with the
 * view model itself. Unlike the vendor listing, there is no error state: when there is nothing to
 * show, the RecyclerView is simply left without an adapter.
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
import com.privatra.collpoll.databinding.LayoutVendorTypesBinding
import com.privatra.collpoll.marketplace.student.adapter.VendorTypesRecyclerAdapter
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceStudentHomeViewModel

class VendorTypesFragment: AbstractFragment() {

    private lateinit var vendorBinding: LayoutVendorTypesBinding
    private var adapter: VendorTypesRecyclerAdapter? = null
    private var viewModel: MarketplaceStudentHomeViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment sees the same home view model as the vendor
        // listing fragments.
        viewModel = ViewModelProvider(requireActivity()).get(MarketplaceStudentHomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vendorBinding = DataBindingUtil.inflate(inflater, R.layout.layout_vendor_types, container, false)
        setupVendorTypes(viewModel?.getVendorTypeNames())
        return vendorBinding.root
    }

    private fun setupVendorTypes(vendorTypes: ArrayList<String>?) {
        // The list is set up only when the names are non-null and non-empty and the view model
        // exists; the last check makes the later non-null assertion hold.
        if (vendorTypes != null && vendorTypes.isNotEmpty() && viewModel != null) {
            adapter = VendorTypesRecyclerAdapter(activity, viewModel!!, vendorTypes)
            vendorBinding.vendorTypeRecyclerView.adapter = adapter
            vendorBinding.vendorTypeRecyclerView.layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments, because everything it shows comes from the shared view model.
         */
        fun newInstance() = VendorTypesFragment()
    }
}
