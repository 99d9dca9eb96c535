/*
 * Shows an academic fee breakdown whose rows are the keys of MasterDataVM.masterData, captured
 * when the fragment constructor runs. Each key's name picks a row kind: header, single amount or
 * expandable fee list. The value stored under that key in masterData is then cast to the type that
 * row kind expects: String, SingleItemVM or AcademicFeeItemVM. Tapping an expandable list row
 * passes its key to the owning AcademicFeeFragment through OnUserInteractionListener, and
 * updateItem redraws one row by position. Positions map to keys by the key set's iteration order,
 * so masterData must keep a stable key order while the list is shown.
 */
package com.privatra.collpoll.payments.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAcademicFeeHeaderItemBinding
import com.privatra.collpoll.databinding.LayoutAcademicFeeListItemBinding
import com.privatra.collpoll.databinding.LayoutAcademicFeeSingleItemBinding
import com.privatra.collpoll.payments.fragment.AcademicFeeFragment
import com.privatra.collpoll.payments.viewholder.AcademicFeeHeaderViewHolder
import com.privatra.collpoll.payments.viewholder.AcademicFeeListItemViewHolder
import com.privatra.collpoll.payments.viewholder.AcademicFeeSingleItemViewHolder
import com.privatra.collpoll.payments.viewmodel.AcademicFeeItemVM
import com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel
import com.privatra.collpoll.payments.viewmodel.MasterDataVM
import com.privatra.collpoll.payments.viewmodel.SingleItemVM

class AcademicFeeRecyclerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Internal view type codes. The header code (0) also serves as the fallback for unknown keys
     * and out-of-range positions.
     */
    private val headerViewType = 0
    private val singleItemViewType = 1
    private val listItemViewType = 2
    private var activity: Activity? = null
    private var interactionListener: OnUserInteractionListener? = null
    /**
     * Stays empty when the no-argument constructor is used or masterData is null, which gives zero
     * rows.
     */
    private var itemKeys: Set<String> = mutableSetOf()
    private var masterDataViewModel: MasterDataVM? = null
    private var academicFeeViewModel: AcademicFeeViewModel? = null

    /**
     * Relays the row's key to the fragment, reading it from the clicked view's tag; the tag must
     * hold the key as a String for the cast to succeed.
     */
    private val itemClickListener = View.OnClickListener {
        val itemKey = it.tag as String
        interactionListener?.setItemSelected(itemKey)
    }

    /**
     * The fragment itself becomes the interaction listener, so it must implement
     * OnUserInteractionListener. itemKeys is assigned from masterData here and nowhere else in
     * this class.
     */
    constructor(
        fragment: AcademicFeeFragment,
        activity: Activity?,
        masterDataVM: MasterDataVM?,
        viewModel: AcademicFeeViewModel?
    ) : this() {
        this.activity = activity
        interactionListener = fragment
        masterDataViewModel = masterDataVM
        academicFeeViewModel = viewModel
        if (masterDataVM?.masterData != null) {
            itemKeys = masterDataVM.masterData?.keys!!
        }
    }

    interface OnUserInteractionListener {
        fun setItemSelected(key: String)
    }

    /**
     * Maps the key at this position to a row kind. For example, "penalty" gives the single-item
     * type 1, "scholarships" gives the list type 2, and "header" or any unrecognised key gives 0.
     * elementAt walks the set from the start, so each lookup costs time in proportion to the
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position != -1 && itemKeys.size > position) {
            val key = itemKeys.elementAt(position)
            when (key) {
                "header" -> headerViewType
                "totalAmount", "dueAmount",
                "excessAmount", "paidAmount",
                "carryOver", "penalty",
                "minimumAmount" -> singleItemViewType
                "applicableFees", "scholarships" -> listItemViewType
                else -> headerViewType
            }
        } else {
            headerViewType
        }
    }

    /**
     * A type outside the three codes binds nothing. The cast relies on onCreateViewHolder having
     * built the holder class for the same code.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position != -1 && itemKeys.size > position) {
            when (viewHolder.itemViewType) {
                headerViewType -> bindHeaderItem(
                    viewHolder as AcademicFeeHeaderViewHolder,
                    position
                )
                singleItemViewType -> bindSingleItem(
                    viewHolder as AcademicFeeSingleItemViewHolder,
                    position
                )
                listItemViewType -> bindListItem(
                    viewHolder as AcademicFeeListItemViewHolder,
                    position
                )
            }
        }
    }

    /**
     * viewHolder stays null only for a viewType outside the three codes. getItemViewType never
     * returns such a value, so the final !! always has a holder here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == headerViewType) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater, R.layout.layout_academic_fee_header_item, parent, false
            ) as LayoutAcademicFeeHeaderItemBinding
            viewHolder = AcademicFeeHeaderViewHolder(binding)
        } else if (viewType == singleItemViewType) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater, R.layout.layout_academic_fee_single_item, parent, false
            ) as LayoutAcademicFeeSingleItemBinding
            viewHolder = AcademicFeeSingleItemViewHolder(binding)
        } else if (viewType == listItemViewType) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater, R.layout.layout_academic_fee_list_item, parent, false
            ) as LayoutAcademicFeeListItemBinding
            viewHolder = AcademicFeeListItemViewHolder(binding)
        }
        return viewHolder!!
    }

    /**
     * The value stored under a header key must be a String naming the header type. A null value
     * skips binding, while a non-String value makes the cast throw.
     */
    private fun bindHeaderItem(headerViewHolder: AcademicFeeHeaderViewHolder, position: Int) {
        if (position != -1 && position < itemKeys.size) {
            masterDataViewModel?.let { viewModel ->
                viewModel.masterData?.let { masterData ->
                    val key = itemKeys.elementAt(position)
                    val headerType = masterDataViewModel?.masterData?.get(key) as String?
                    headerType?.let { type ->
                        headerViewHolder.bind(type, academicFeeViewModel, activity)
                    }
                }
            }
        }
    }

    /**
     * The value stored under a list key must be an AcademicFeeItemVM. After binding, the row is
     * populated and setTypeFace receives the item's selected flag. Only items with at least one
     * detail entry get the collapse listener from this adapter.
     */
    private fun bindListItem(listItemViewHolder: AcademicFeeListItemViewHolder, position: Int) {
        if (position != -1 && position < itemKeys.size) {
            masterDataViewModel?.let { viewModel ->
                viewModel.masterData?.let { masterData ->
                    val key = itemKeys.elementAt(position)
                    val feeItem = masterDataViewModel?.masterData?.get(key) as AcademicFeeItemVM?
                    feeItem?.let { item ->
                        listItemViewHolder.bind(
                            activity,
                            item.currency,
                            academicFeeViewModel,
                            item
                        )
                        listItemViewHolder.populateViews()
                        listItemViewHolder.setTypeFace(item.isSelected())
                        if (item.academicFeeItemDetails.size > 0) {
                            listItemViewHolder.setCollapseListener(key, itemClickListener)
                        }
                    }
                }
            }
        }
    }

    /**
     * The value stored under a single-item key must be a SingleItemVM, whose title, currency and
     * amount are passed straight to the holder.
     */
    private fun bindSingleItem(singleItemViewHolder: AcademicFeeSingleItemViewHolder, position: Int) {
        if (position != -1 && position < itemKeys.size) {
            masterDataViewModel?.let { viewModel ->
                viewModel.masterData?.let { masterData ->
                    val key = itemKeys.elementAt(position)
                    val feeItem = masterDataViewModel?.masterData?.get(key) as SingleItemVM?
                    feeItem?.let { item ->
                        singleItemViewHolder.bind(
                            item.title,
                            item.currency,
                            item.amount,
                            academicFeeViewModel
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return itemKeys.size
    }

    /**
     * pos must be an adapter position below getItemCount.
     */
    fun updateItem(pos: Int) {
        notifyItemChanged(pos)
    }

}
