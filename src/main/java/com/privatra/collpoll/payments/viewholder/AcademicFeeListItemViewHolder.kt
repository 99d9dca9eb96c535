/*
 * Displays one expandable fee item. bind stores the context, view models and currency, and sets
 * the header title and dropdown icon. populateViews then builds the detail rows from those stored
 * values, so bind must run first. Whether the item is expanded comes from its isSelected flag.
 */
package com.privatra.collpoll.payments.viewholder

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAcademicFeeListItemBinding
import com.privatra.collpoll.databinding.LayoutAcademicFeeListItemEntryBinding
import com.privatra.collpoll.payments.viewmodel.AcademicFeeItemVM
import com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel

class AcademicFeeListItemViewHolder(private val binding: LayoutAcademicFeeListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    private var context: Context? = null
    private var itemVM: AcademicFeeItemVM? = null
    private var viewModel: AcademicFeeViewModel? = null
    private var currency: String? = null

    fun bind(context: Context?, currency: String?,
             viewModel: AcademicFeeViewModel?,
             itemVM: AcademicFeeItemVM) {
        this.context = context
        this.itemVM = itemVM
        this.viewModel = viewModel
        this.currency = currency
        binding.viewModel = viewModel
        binding.feeItemVM = itemVM
        binding.title = if (this.itemVM != null) this.itemVM!!.getTitle() else ""
        if (this.viewModel != null && this.itemVM != null) {
            // The view model supplies the dropdown icon for the expanded or collapsed state, taken
            // from the item's selection flag.
            val isExpanded = itemVM.isSelected()
            binding.dropdownImageView
                .setImageDrawable(this.viewModel!!.getDrawable(isExpanded))
        }
    }

    fun populateViews() {
        // The container is hidden and cleared first, so rows from an earlier item on a reused
        // holder do not remain. Collapsed items and items without details stay empty.
        binding.listItemDetailsContainer.visibility = View.GONE
        binding.listItemDetailsContainer.removeAllViews()
        if (itemVM != null && itemVM!!.isSelected()) {
            val itemDetails = itemVM!!.academicFeeItemDetails
            if (itemDetails != null && itemDetails.size > 0 && itemVM != null) {
                binding.listItemDetailsContainer.visibility = View.VISIBLE
                for (itemEntryVM in itemDetails) {
                    // Each detail inflates a fresh entry layout with no parent and adds it to the
                    // container, so three details give three child views.
                    val inflater = LayoutInflater.from(context)
                    val listItemEntryBinding = DataBindingUtil.inflate<LayoutAcademicFeeListItemEntryBinding>(
                        inflater, R.layout.layout_academic_fee_list_item_entry, null, false)
                    listItemEntryBinding.viewModel = viewModel
                    listItemEntryBinding.title = itemEntryVM.name
                    // Each entry takes its currency from the item view model, not from the
                    // currency passed to bind.
                    listItemEntryBinding.currency = itemVM?.currency
                    listItemEntryBinding.amount = itemEntryVM.amount
                    binding.listItemDetailsContainer.addView(listItemEntryBinding.root)
                }
            }
        }
    }

    /**
     * The key goes into the header's tag, so one shared listener can read from the clicked view
     * which item was tapped.
     */
    fun setCollapseListener(key: String, collapseListener: View.OnClickListener) {
        binding.listItemHeaderContainer.tag = key
        binding.listItemHeaderContainer.setOnClickListener(collapseListener)
    }

    /**
     * A null value counts as false and gives normal weight.
     */
    fun setTypeFace(selected: Boolean?) {
        if (selected != null && selected) {
            binding.titleTextView.setTypeface(null, Typeface.BOLD)
            binding.contentTextView.setTypeface(null, Typeface.BOLD)
        } else {
            binding.titleTextView.setTypeface(null, Typeface.NORMAL)
            binding.contentTextView.setTypeface(null, Typeface.NORMAL)
        }
    }

}
