/*
 * Shows one expandable fee item: bind stores the context, currency and both view models, then sets
 * the title and a dropdown icon picked by the item's selected state. populateViews must run after
 * bind because it reads the stored item and context to rebuild the detail rows.
 * setCollapseListener tags the header with a key and attaches a caller-supplied click listener,
 * and setTypeFace switches both text views between bold and normal.
 */
package com.privatra.collpoll.paymentsv2.viewholder

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2ListItemBinding
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2ListItemEntryBinding
import com.privatra.collpoll.payments.viewmodel.AcademicFeeItemVM
import com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel

class AcademicFeeListItemV2ViewHolder(listItem: LayoutAcademicFeeV2ListItemBinding) :
    RecyclerView.ViewHolder(listItem.root) {

    private val listItemBinding: LayoutAcademicFeeV2ListItemBinding = listItem

    /**
     * Kept from the last bind so populateViews needs no arguments; all start null, so
     * populateViews before any bind shows no rows.
     */
    private var context: Context? = null
    private var itemVM: AcademicFeeItemVM? = null
    private var viewModel: AcademicFeeV2ViewModel? = null
    private var currency: String? = null


    fun bind(context: Context?, currency: String?, viewModel: AcademicFeeV2ViewModel?, itemVM: AcademicFeeItemVM) {
        this.context = context
        this.itemVM = itemVM
        this.viewModel = viewModel
        this.currency = currency
        listItemBinding.viewModel = this.viewModel
        listItemBinding.feeItemVM = itemVM
        listItemBinding.title = itemVM.getTitle()
        // With no view model the icon is left as it was, possibly from the previous item this
        // holder showed.
        this.viewModel?.let { vm->
            val isSelected = itemVM.isSelected()
            listItemBinding.dropdownImageView.setImageDrawable(vm.getDrawable(isSelected))
        }
    }

    fun populateViews() {
        // Clearing first stops rows of an earlier item piling up on reuse; the container stays
        // hidden unless the item is selected and has at least one detail.
        listItemBinding.listItemDetailsContainer.visibility = View.GONE
        listItemBinding.listItemDetailsContainer.removeAllViews()
        itemVM?.let {itVm->
            if(itVm.isSelected()){
                val list = itVm.academicFeeItemDetails
                if (list != null && list.size > 0) {
                    itemVM?.let {
                        listItemBinding.listItemDetailsContainer.visibility = View.VISIBLE
                        for (item in list) {
                            // Each detail inflates its own entry layout with no parent and adds it
                            // to the container, so three details give three rows.
                            val layoutInflater = LayoutInflater.from(context)
                            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                                layoutInflater,
                                R.layout.layout_academic_fee_v2_list_item_entry,
                                null,
                                false
                            ) as LayoutAcademicFeeV2ListItemEntryBinding
                            binding.viewModel = viewModel
                            binding.title = item.name
                            // Entry currency comes from the item view model, not from the currency
                            // passed to bind.
                            binding.currency = itemVM?.currency
                            binding.amount = item.amount
                            listItemBinding.listItemDetailsContainer.addView(binding.root)
                        }
                    }
                }
            }
        }
    }

    /**
     * The key on the header's tag lets one shared listener read, from the clicked view, which item
     * was tapped.
     */
    fun setCollapseListener(key: String, collapseListener: View.OnClickListener) {
        listItemBinding.listItemHeaderContainer.tag = key
        listItemBinding.listItemHeaderContainer.setOnClickListener(collapseListener)
    }

    /**
     * Both null and false give the normal style.
     */
    fun setTypeFace(selected: Boolean?) = if (selected == true) {
        listItemBinding.titleTextView.setTypeface(null, Typeface.BOLD)
        listItemBinding.contentTextView.setTypeface(null, Typeface.BOLD)
    } else {
        listItemBinding.titleTextView.setTypeface(null, Typeface.NORMAL)
        listItemBinding.contentTextView.setTypeface(null, Typeface.NORMAL)
    }
}
