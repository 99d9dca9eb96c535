/*
 * Shows an academic fee summary in a RecyclerView, with one row per key of the master data map
 * held by MasterDataVM. getItemViewType turns each key into one of three row types, and
 * onCreateViewHolder inflates the matching data-binding layout. onBindViewHolder then fetches that
 * key's value and casts it to header text, a SingleItemVM or an AcademicFeeItemVM before handing
 * it to the view holder. The fragment passed in must implement OnUserInteractionListener, which
 * receives the key of a tapped list row; updateItem lets the caller redraw a single row
 * afterwards.
 */
package com.privatra.collpoll.paymentsv2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2HeaderItemBinding
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2ListItemBinding
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2SingleItemBinding
import com.privatra.collpoll.payments.viewmodel.AcademicFeeItemVM
import com.privatra.collpoll.payments.viewmodel.MasterDataVM
import com.privatra.collpoll.payments.viewmodel.SingleItemVM
import com.privatra.collpoll.paymentsv2.fragment.AcademicFeeV2Fragment
import com.privatra.collpoll.paymentsv2.viewholder.AcademicFeeHeaderV2ViewHolder
import com.privatra.collpoll.paymentsv2.viewholder.AcademicFeeListItemV2ViewHolder
import com.privatra.collpoll.paymentsv2.viewholder.AcademicFeeSingleItemV2ViewHolder
import com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel

class AcademicFeeV2RecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type 0 is also the fallback for unknown keys and out-of-range positions, so such rows are
     * built and bound as headers.
     */
    private var headerViewType = 0
    private val singleItemViewType = 1
    private val listItemViewType = 2
    /**
     * Position n shows the n-th key in this set's iteration order, so the set's order fixes the
     * row order; it stays empty with the no-arg constructor, giving zero rows.
     */
    private var itemKeys: Set<String> = mutableSetOf()
    // The clicked view's tag holds the key of the item to select
    private val clickListener: View.OnClickListener = View.OnClickListener {
        // The tag must be a String or this cast throws; with the no-arg constructor
        // interactionListener is null, so the click does nothing.
        val key = it.tag as String
        interactionListener?.setItemSelected(key)
    }
    private var activity: Activity? = null
    private var interactionListener: OnUserInteractionListener? = null
    private var masterDataVM: MasterDataVM? = null
    private var viewModel: AcademicFeeV2ViewModel? = null

    /**
     * Leaves every field unset, so the adapter reports zero items and binds nothing.
     */
    constructor()


    constructor(
        fragment: AcademicFeeV2Fragment,
        activity: Activity?,
        masterDataVM: MasterDataVM?,
        viewModel: AcademicFeeV2ViewModel?
    ) {
        this.activity = activity
        // Throws ClassCastException if the fragment does not implement OnUserInteractionListener.
        interactionListener = fragment as OnUserInteractionListener
        this.masterDataVM = masterDataVM
        this.viewModel = viewModel
        // When masterData is null the keys stay empty and the list shows no rows.
        masterDataVM?.masterData?.let {
            itemKeys = it.keys
        }
    }

    override fun getItemCount(): Int {
        return itemKeys.size
    }

    /**
     * Rebinds the row at pos, which reads its value from the master data again and so picks up a
     * changed selection state.
     */
    fun updateItem(pos: Int) {
        notifyItemChanged(pos)
    }


    /**
     * The value under the key must be a String; if it is missing or null the method returns
     * without binding, leaving the holder's previous content.
     */
    private fun bindHeader(headerViewHolder: AcademicFeeHeaderV2ViewHolder, position: Int) {
        if (position != -1 && position < itemKeys.size && masterDataVM!=null && masterDataVM!!.masterData != null) {
            val key = itemKeys.elementAt(position)
            val headerText =
                masterDataVM?.masterData?.get(key) as String? ?: return
            headerViewHolder.bind(headerText, viewModel, activity)
        }
    }

    /**
     * Binds an expandable fee row whose value must be an AcademicFeeItemVM, and sets the typeface
     * from its selection state.
     */
    private fun bindListItem(listItemViewHolder: AcademicFeeListItemV2ViewHolder, position: Int) {
        if (position != -1 && position < itemKeys.size && masterDataVM!=null && masterDataVM!!.masterData != null) {
            val key = itemKeys.elementAt(position)
            val vm =
                masterDataVM?.masterData?.get(key) as AcademicFeeItemVM? ?: return
            listItemViewHolder.bind(activity, vm.currency, viewModel, vm)
            listItemViewHolder.populateViews()
            listItemViewHolder.setTypeFace(vm.isSelected())
            // Only items with details get the collapse listener, which tags the view with the key,
            // so rows without details ignore taps.
            if (vm.academicFeeItemDetails.size > 0)
                listItemViewHolder.setCollapseListener(key, clickListener)
        }
    }

    private fun bindSingleItem(
        singleItemViewHolder: AcademicFeeSingleItemV2ViewHolder,
        position: Int
    ) {
        if (position != -1 && position < itemKeys.size && masterDataVM!=null && masterDataVM!!.masterData != null) {
            val key = itemKeys.elementAt(position)
            // The value must be a SingleItemVM; a missing value returns without binding.
            val SingleItemVM = masterDataVM?.masterData?.get(key) as SingleItemVM? ?: return
            singleItemViewHolder.bind(
                SingleItemVM.title,
                SingleItemVM.currency, SingleItemVM.amount,
                viewModel
            )
        }
    }

    /**
     * Example: key "penalty" gives 1 and "scholarships" gives 2, while any other key gives 0 and
     * is bound as a header, whose value must then be a String.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position != -1 && itemKeys.size > position) {
            when (itemKeys.elementAt(position)) {
                "header" -> headerViewType
                "totalAmount" -> singleItemViewType
                "penalty" -> singleItemViewType
                "excessAmount" -> singleItemViewType
                "dueAmount" -> singleItemViewType
                "paidAmount" -> singleItemViewType
                "carryOver" -> singleItemViewType
                "minimumAmount" -> singleItemViewType
                "applicableFees" -> listItemViewType
                "scholarships" -> listItemViewType
                else -> headerViewType
            }
        } else headerViewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch uses the holder's own view type, which getItemViewType chose for this position,
        // so each cast matches the holder created in onCreateViewHolder.
        if (position != -1 && position < itemKeys.size)
            when {
                viewHolder.itemViewType == headerViewType -> {
                    bindHeader(viewHolder as AcademicFeeHeaderV2ViewHolder, position)
                }
                viewHolder.itemViewType == singleItemViewType -> {
                    bindSingleItem(viewHolder as AcademicFeeSingleItemV2ViewHolder, position)
                }
                viewHolder.itemViewType == listItemViewType -> {
                    bindListItem(viewHolder as AcademicFeeListItemV2ViewHolder, position)
                }
            }
    }

    /**
     * getItemViewType only returns 0, 1 or 2, so one branch always assigns viewHolder and the
     * final !! does not fail for those types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)

        when {
            viewType == headerViewType -> {
                val headerBinding: LayoutAcademicFeeV2HeaderItemBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.layout_academic_fee_v2_header_item, parent, false
                    )
                viewHolder = AcademicFeeHeaderV2ViewHolder(headerBinding)

            }
            viewType == singleItemViewType -> {
                val singleItemBinding: LayoutAcademicFeeV2SingleItemBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.layout_academic_fee_v2_single_item, parent, false
                    )
                viewHolder = AcademicFeeSingleItemV2ViewHolder(singleItemBinding)

            }
            viewType == listItemViewType -> {
                val listItemBinding: LayoutAcademicFeeV2ListItemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_academic_fee_v2_list_item, parent, false
                )
                viewHolder = AcademicFeeListItemV2ViewHolder(listItemBinding)

            }
        }

        return viewHolder!!
    }

    /**
     * Implemented by the fragment given to the constructor; setItemSelected gets the key of the
     * tapped list row.
     */
    interface OnUserInteractionListener {
        fun setItemSelected(key: String)
    }
}
