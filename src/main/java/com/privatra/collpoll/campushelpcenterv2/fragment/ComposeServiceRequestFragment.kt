/*
 * Drives a step-by-step category picker for composing a service request, then shows the form list
 * for the picked service. All selection state lives in an activity-scoped
 * ComposeServiceRequestViewModel: level, selectedLevel, selectedCategories and dynamicDataSet.
 * Each level gets one row view in categoriesContainer, and tapping a row opens a single-selection
 * bottom sheet whose pick comes back through onCategorySelected. When a pick has no sub
 * categories, the hosting activity receives the service through OnCHCServiceSelectionListener.
 * Form edits arrive through onUpdate, onSeatSelected, updateFormFieldEdit and
 * updateOnActivityResult.
 */
package com.privatra.collpoll.campushelpcenterv2.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.adapter.ComposeRequestRecyclerAdapter
import com.privatra.collpoll.campushelpcenter.dto.FormItem
import com.privatra.collpoll.campushelpcenter.dto.ServiceDesk
import com.privatra.collpoll.campushelpcenter.dto.ServiceInfo
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.campushelpcenter.fragment.DynamicFormBottomSheetFragment
import com.privatra.collpoll.campushelpcenterv2.customviews.ChcSingleSelectionBottomSheetFragment
import com.privatra.collpoll.campushelpcenterv2.dto.DynamicFormEntry
import com.privatra.collpoll.campushelpcenterv2.viewmodel.ComposeServiceRequestViewModel
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.LayoutChcCategoryItemBinding
import com.privatra.collpoll.databinding.LayoutComposeServiceRequestBinding
import com.privatra.collpoll.util.AlertUtil

/**
 * The hosting activity must implement OnCHCServiceSelectionListener, because onCreate casts the
 * activity to it.
 */
class ComposeServiceRequestFragment : AbstractFragment(), DynamicFormBottomSheetFragment.OnElementSelectionListener {
    private lateinit var categoryBinding: LayoutComposeServiceRequestBinding
    private var adapter: ComposeRequestRecyclerAdapter? = null
    private var viewModel: ComposeServiceRequestViewModel? = null
    /**
     * Holds the latest non-empty list from dynamicDataSet; the adapter is built on it and onUpdate
     * changes its entries in place.
     */
    private var selectedCategories: ArrayList<Any>? = null
    private var listener: OnCHCServiceSelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the activity, so every fragment in that activity gets the
        // same instance and selection state outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity())[ComposeServiceRequestViewModel::class.java]
        listener = activity as OnCHCServiceSelectionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        categoryBinding = DataBindingUtil.inflate(
            inflater, R.layout.layout_compose_service_request, container, false
        )
        viewModel?.apply {
            // Seeds level 0 from the "position" argument; newInstance stores -1 when given null,
            // and a missing arguments bundle passes null.
            setLevelData(0, arguments?.getInt("position"))
        }
        viewModel?.setCategory()
        refreshCategoryViews()
        // Empty or null lists are ignored, so clearing the data set on a new pick leaves the old
        // adapter in place until fresh data arrives.
        viewModel?.dynamicDataSet?.observe(viewLifecycleOwner) { e: ArrayList<Any>? ->
            if (!e.isNullOrEmpty()) {
                selectedCategories = e
                setupVendorsList()
            }
        }
        return categoryBinding.root
    }

    /**
     * The row's view tag is its level, and the click handler reads it back to know which level to
     * reopen; level 0 gets the category hint and every deeper level gets the sub category hint.
     */
    private fun addCategoryView(title: String, content: String?, level: Int) {
        val hint = when (level) {
            0 -> "Select a category"
            else -> "Select a sub category"
        }
        LayoutInflater.from(activity).apply {
            val binding = LayoutChcCategoryItemBinding.inflate(this, null, false).apply {
                titleTextView.text = title
                contentTextView.apply {
                    setHint(hint)
                    text = content
                }
                parentContainer.apply {
                    setOnClickListener {
                        val position = it.tag as Int
                        // Picking a new category resets the data set in onCategorySelected, so
                        // edited forms need a confirmation first.
                        if (viewModel?.isFormEdited()!!) {
                            AlertUtil.getAlertDialog(
                                activity,
                                null,
                                getString(R.string.chc_change_category_warning),
                                getString(R.string.yes),
                            )
                                .setPositiveButton(R.string.yes) { di: DialogInterface, _: Int ->
                                    di.dismiss()
                                    showSelectionSheet(position, hint)
                                }
                                .setNegativeButton(R.string.no) { di: DialogInterface, _: Int -> di.dismiss() }
                                .show()
                        } else {
                            showSelectionSheet(position, hint)
                        }
                    }
                    tag = level
                }
            }
            // Rows are appended in level order, so a row's child index equals its level;
            // removeCategoryViewsFrom depends on this.
            categoryBinding.categoriesContainer.addView(binding.root)
        }
    }

    /**
     * Returns the title only for ServiceDesk or ServiceInfo entries, and null when nothing is
     * selected, so the row shows its hint instead.
     */
    private fun getCategoryTitle(position: Int): String? {
        var categoryTitle: String? = null
        if (!viewModel?.selectedCategories.isNullOrEmpty()) {
            val selectedCategory = viewModel?.selectedCategories?.get(position)
            if (selectedCategory is ServiceDesk) {
                categoryTitle = selectedCategory.title
            } else if (selectedCategory is ServiceInfo) {
                categoryTitle = selectedCategory.title
            }
        }
        return categoryTitle
    }

    /**
     * Rebuilds the rows from scratch: first the category row, then either an empty sub category
     * row with its sheet opened, or hands the selected service to the listener.
     */
    private fun refreshCategoryViews() {
        categoryBinding.categoriesContainer.removeAllViews()

        val title = getCategoryTitle(0)
        addCategoryView("Category", title, viewModel?.level!!)
        // With no selection yet, isSubFound is false, so the listener is called with whatever
        // getSelectedService returns.
        val isSubFound = if (viewModel?.selectedCategories.isNullOrEmpty())
            false else
            viewModel?.isSubCategoriesFound(viewModel?.selectedCategories?.get(0)!!)!!

        when (isSubFound) {
            true -> {
                categoryBinding.vendorsRecyclerView.visibility = View.GONE
                // The level moves down one step before its empty row is added and its sheet is
                // shown straight away.
                viewModel?.level = viewModel?.level!!+1
                addCategoryView("Sub Category", null, viewModel?.level!!)
                showLevelSelectionSheet(viewModel?.level!!)
            }
            false -> {
                listener?.onServiceSelected(viewModel?.getSelectedService())
            }
        }
    }

    /**
     * A new adapter is built each time the data set changes and is bound to the current serviceId.
     */
    private fun setupVendorsList() {
        categoryBinding.vendorsRecyclerView.visibility = View.VISIBLE
        adapter = ComposeRequestRecyclerAdapter(activity, childFragmentManager, selectedCategories,
            viewModel?.serviceId!!, this)
        categoryBinding.vendorsRecyclerView.layoutManager = LinearLayoutManager(activity)
        categoryBinding.vendorsRecyclerView.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onSeatSelected(formPosition: Int, seatPosition: Int) {
        viewModel?.updateSeat(formPosition, seatPosition)
        adapter!!.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onUpdate(selectedPosition: Int?, itemPosition: Int?, formItem: FormItem?) {
        selectedCategories?.apply {
            if (this.isNotEmpty() && selectedPosition != null) {
                if (selectedPosition < this.size && itemPosition != null && formItem != null) {
                    (this@apply[selectedPosition] as DynamicFormEntry?)?.apply {
                        if (!this.formItems.isNullOrEmpty() && itemPosition < this.formItems!!.size) {
                            this.formItems!![itemPosition] = formItem
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes from the last child down so the indices still to be removed stay valid; with rows 0,
     * 1, 2 and level 1, it removes index 2 then 1, leaving row 0.
     */
    private fun removeCategoryViewsFrom(level: Int) {
        for (i in categoryBinding.categoriesContainer.childCount - 1 downTo level) {
            categoryBinding.categoriesContainer.removeViewAt(i)
        }
    }

    private fun showSelectionSheet(selectedLevel: Int, hint: String) {
        // selectedLevel is recorded before the sheet opens, so onCategorySelected knows which
        // level the picked position belongs to.
        viewModel?.selectedLevel = selectedLevel
        val sheet = ChcSingleSelectionBottomSheetFragment.newInstance(
            hint,
            "category",
            -1,
            viewModel?.getSubCategoryEntries(selectedLevel),
        )
        sheet.show(childFragmentManager, "SingleSelectionBottomSheetFragment")
    }

    private fun showLevelSelectionSheet(level: Int) {
        val hint = when (level) {
            0 -> "Select a category"
            else -> "Select a sub category"
        }
        showSelectionSheet(level, hint)
    }

    /**
     * Drops the rows from the edited level onward and clears the current form data. It then
     * records the pick in the ViewModel and re-adds the row with its new title. Finally it either
     * descends one more level or reports the service, based on the selected category at
     * viewModel.level.
     */
    fun onCategorySelected(position: Int) {
        if (viewModel?.selectedLevel != null) removeCategoryViewsFrom(viewModel?.selectedLevel!!)
        (viewModel?.dynamicDataSet?.value as ArrayList<*>?)?.clear()
        viewModel?.resetDataSet()
        viewModel?.addNewCategory(position)
        val hint = when (viewModel?.selectedLevel!!) {
            0 -> "Category"
            else -> "Sub Category"
        }
        addCategoryView(hint, getCategoryTitle(viewModel!!.selectedLevel), viewModel?.selectedLevel!!)
        val isSubFound = if (viewModel != null) viewModel!!.isSubCategoriesFound(
            viewModel?.selectedCategories?.get(viewModel?.level!!)!!) else null
        when (isSubFound!!) {
            true -> {
                categoryBinding.vendorsRecyclerView.visibility = View.GONE
                viewModel?.level = viewModel?.level!!+1
                addCategoryView("Sub Category", null, viewModel?.level!!)
                showLevelSelectionSheet(viewModel?.level!!)
            }
            false -> {
                listener?.onServiceSelected(viewModel?.getSelectedService())
            }
        }
    }

    /**
     * Returns false when a confirmation dialog is shown, meaning the caller should not go on yet;
     * confirming then asks the activity to show the categories screen. Returns true after clearing
     * level data, selections and form data.
     */
    fun resetCategories(): Boolean {
        if (viewModel?.isFormEdited()!!) {
            AlertUtil.getAlertDialog(
                activity,
                null,
                getString(R.string.chc_exit_warning),
                getString(R.string.yes),
            )
                .setPositiveButton(R.string.yes) { di: DialogInterface, _: Int ->
                    di.dismiss()
                    listener?.showCategoriesScreen()
                }
                .setNegativeButton(R.string.no) { di: DialogInterface, _: Int -> di.dismiss() }
                .show()
            return false
        } else {
            viewModel?.levelData?.clear()
            viewModel?.selectedCategories?.clear()
            (viewModel?.dynamicDataSet?.value as ArrayList<*>?)?.clear()
        }
        return true
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateOnActivityResult(requestCode: Int, data: Intent?) {
        data?.apply {
            when (requestCode) {
                // user selection result
                Constants.REQUEST_CODE_SEARCH_USER_ACTIVITY -> {
                    val selectedUser = this.getParcelableExtra<UserCard>("userDetails")
                    adapter!!.updateSelectedUser(selectedUser)
                }
                // slot selection result
                97 -> {
                    val feedPosition = this.getIntExtra("feedListPosition", -1)
                    val slotPosition = this.getIntExtra("childPosition", -1)
                    val amount = this.getDoubleExtra("amount", -1.0)
                    viewModel?.updateSlot(feedPosition, slotPosition, amount)
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        /**
         * A null position is stored as -1, because Bundle.putInt cannot hold null.
         */
        fun newInstance(position: Int?) =
            ComposeServiceRequestFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position ?: -1)
                }
            }
    }

    /**
     * Implemented by the hosting activity: onServiceSelected receives the final service once no
     * deeper level exists, and showCategoriesScreen is called after the user confirms leaving an
     * edited form.
     */
    interface OnCHCServiceSelectionListener {
        fun onServiceSelected(service: ServiceInfo?)
        fun showCategoriesScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Forwards a field edit, identified by its tag, to the ViewModel, which keeps the form state.
     */
    fun updateFormFieldEdit(tag: String?, content: String?) {
        viewModel?.updateFormFields(tag, content)
    }
}
