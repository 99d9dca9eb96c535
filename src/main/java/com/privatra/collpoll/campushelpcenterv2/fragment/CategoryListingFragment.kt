/*
 * Shows categories from a view model shared with the host activity in a grid, or an error
 * container when none are returned. The view model is taken in onCreate and the binding is
 * inflated in onCreateView. filterByQuery later sends the view model's filtered results through
 * the same renderCategories path.
 */
package com.privatra.collpoll.campushelpcenterv2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenterv2.adapter.CategoryListingGridAdapter
import com.privatra.collpoll.campushelpcenterv2.viewmodel.ComposeServiceRequestViewModel
import com.privatra.collpoll.databinding.LayoutServiceCategoryListingBinding

class CategoryListingFragment : AbstractFragment() {
    private var viewModel: ComposeServiceRequestViewModel? = null

    private var gridAdapter: CategoryListingGridAdapter? = null

    /**
     * Makes exactly one of the grid and the error container visible, and both a null list and an
     * empty list show the error. Each call builds a new adapter instead of updating the old one.
     */
    private fun renderCategories(categories: ArrayList<Any>?){
        if (!categories.isNullOrEmpty()) {
            categoryBinding.errorContainer.visibility = View.GONE
            categoryBinding.categoriesGridView.visibility = View.VISIBLE
            gridAdapter = CategoryListingGridAdapter(activity, categories)
            categoryBinding.categoriesGridView.adapter = gridAdapter
        } else {
            categoryBinding.errorContainer.visibility = View.VISIBLE
            categoryBinding.categoriesGridView.visibility = View.GONE
        }
    }

    /**
     * Assigned in onCreateView. renderCategories, and so filterByQuery, throws if it is called
     * before this is set.
     */
    lateinit var categoryBinding: LayoutServiceCategoryListingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment sees the same view model instance as anything
        // else that requests it from that activity.
        viewModel = ViewModelProvider(requireActivity())[ComposeServiceRequestViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        categoryBinding = DataBindingUtil.inflate(inflater, R.layout.layout_service_category_listing, container, false)
        // If the view model is null, the null result reaches renderCategories and the error
        // container is shown.
        renderCategories(viewModel?.fetchCategories(0))
        return categoryBinding.root
    }

    /**
     * A null result from filterCategory, or a null view model, shows the error container instead
     * of the grid.
     */
    fun filterByQuery(query: String){
        renderCategories(viewModel?.filterCategory(query))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): CategoryListingFragment {
            return CategoryListingFragment()
        }
    }
}
