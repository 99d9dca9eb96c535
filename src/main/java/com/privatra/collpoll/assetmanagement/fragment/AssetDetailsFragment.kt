/*
 * Shows the category entries for one asset type: the type comes from the fragment arguments and is
 * stored in an AssetDetailsViewModel shared through the host activity. After the view is created
 * it sets the activity title, starts loading the details and observes categoryFetched for the
 * view's lifetime. When a fetched result arrives it shows the entries list if the category list
 * has items, or the error container otherwise. The host must be an AssetDetailsActivity, because
 * the title is set through a cast to it.
 */
package com.privatra.collpoll.assetmanagement.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.AssetDetailsActivity
import com.privatra.collpoll.assetmanagement.adapter.AssetDetailsRecyclerAdapter
import com.privatra.collpoll.assetmanagement.viewmodel.AssetDetailsViewModel
import com.privatra.collpoll.databinding.FragmentAssetDetailsBinding

class AssetDetailsFragment : AbstractFragment() {

    private lateinit var binding: FragmentAssetDetailsBinding
    
    private var viewModel: AssetDetailsViewModel? = null
    private var adapter: AssetDetailsRecyclerAdapter? = null

    companion object {
        fun newInstance(type: String): AssetDetailsFragment {
            val fragment = AssetDetailsFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Kept in the companion and given the fragment explicitly; a null or false result leaves
         * visibility unchanged, so only a true result switches between the list and the error
         * view.
         */
        private fun onCategoryFetched(
            fragment: AssetDetailsFragment,
            categoryFetched: Boolean?
        ) {
            if (categoryFetched != null && categoryFetched) {
                if (fragment.viewModel?.categoryList != null && fragment.viewModel?.categoryList!!.isNotEmpty()) {
                    fragment.binding.errorContainer.visibility = View.GONE
                    fragment.binding.categoryEntriesRecyclerView.visibility = View.VISIBLE
                    fragment.setupCategoryRecycler()
                }else {
                    fragment.binding.errorContainer.visibility = View.VISIBLE
                    fragment.binding.categoryEntriesRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_asset_details, container, false)
        viewModel = ViewModelProvider(requireActivity()).get(AssetDetailsViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The type must be stored before the title update and the fetch below, since both read
            // it from the view model.
            viewModel?.categoryType = it.getString("type")
        }

        (activity as AssetDetailsActivity).updateTitle(viewModel?.categoryType)

        observeCategoryFetched()

    }

    private fun observeCategoryFetched() {
        // The fetch starts before the observer is added; a value already posted is still delivered
        // when observation starts, because LiveData replays its latest value.
        viewModel?.getCategoryDetails()
        // Bound to the view lifecycle, so results stop arriving after onDestroyView and a new
        // observer is added if the view is recreated.
        viewModel?.categoryFetched?.observe(viewLifecycleOwner, Observer {
            onCategoryFetched(this, it)
        })
    }

    private fun setupCategoryRecycler() {
        val context = activity
        // Called only when onCategoryFetched has found the list non-empty, which is what makes the
        // non-null assertion hold.
        adapter = AssetDetailsRecyclerAdapter(context, viewModel?.categoryList!!, viewModel?.currency)
        binding.categoryEntriesRecyclerView.adapter = adapter
        binding.categoryEntriesRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
