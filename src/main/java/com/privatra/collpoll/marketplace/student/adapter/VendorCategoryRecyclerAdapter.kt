/*
 * Renders a mixed list in which MarketplaceShopCategory entries become vendor-type cards (view
 * type 1) and every other entry becomes a shop-item card (view type 2). Category cards share one
 * click listener. It reads the row index from the clicked view's tag and then either asks the view
 * model to go one layer deeper with increaseLayer or raises an alert. The same auto-approval
 * mismatch test decides both whether a card is enabled when bound and whether a click is refused.
 * The hosting activity doubles as the error listener.
 */
package com.privatra.collpoll.marketplace.student.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutCategoryFoodItemBinding
import com.privatra.collpoll.databinding.LayoutVendorTypeEntryBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceShopCategory
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.student.VendorCategoryActivity
import com.privatra.collpoll.marketplace.student.viewholder.CategoryItemViewHolder
import com.privatra.collpoll.marketplace.student.viewholder.VendorTypeEntryViewHolder
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceVendorCategoryViewModel

/**
 * A null entries list behaves as an empty list. A null view model leaves every category card
 * enabled and makes category clicks do nothing.
 */
class VendorCategoryRecyclerAdapter(val activity: VendorCategoryActivity,
                                    val viewModel: MarketplaceVendorCategoryViewModel?,
                                    private val entries: ArrayList<Any>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This only compiles because VendorCategoryActivity implements OnCategoryErrorListener, so
     * alerts are shown by the host activity.
     */
    val mListener: OnCategoryErrorListener = activity
    /**
     * onCategoryClick expects the clicked view's tag to hold the row index as an Int.
     */
    val onClickListener = View.OnClickListener(this::onCategoryClick)

    // View type 1 is a shop category entry, 2 is a shop item.
    override fun getItemViewType(position: Int): Int {
        // Positions that are -1 or past the end fall back to type 2. For example, entries
        // [category, item, item] give types 1, 2, 2.
        return if (position != -1 && entries != null && position < entries.size) {
            when (entries[position]) {
                is MarketplaceShopCategory -> 1
                else -> 2
            }
        } else
            2
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Stale or out-of-range positions are skipped, so the holder keeps whatever it last
        // showed.
        if (position == RecyclerView.NO_POSITION || entries == null || position >= entries.size)
            return

        if (viewHolder.itemViewType == 1) {
            val typesRecyclerViewHolder = viewHolder as VendorTypeEntryViewHolder?
            val marketplaceShopCategory = entries[position] as MarketplaceShopCategory
            // A category with a null name shows an empty label.
            typesRecyclerViewHolder!!.bind(marketplaceShopCategory.name ?: "")
            typesRecyclerViewHolder.setListener(onClickListener, position)
            // A card is disabled only when selectedIndex is 0, both auto-approval values are
            // non-null, and they differ. For example, category true with status false gives a
            // disabled card at selectedIndex 0 but an enabled one at selectedIndex 1.
            if (viewModel == null || viewModel.selectedIndex != 0) {
                typesRecyclerViewHolder.setCardEnabled(true)
            } else {
                if (marketplaceShopCategory.autoApprovalEnabled != null && viewModel.autoApprovalStatus != null && marketplaceShopCategory.autoApprovalEnabled != viewModel.autoApprovalStatus) {
                    typesRecyclerViewHolder.setCardEnabled(false)
                } else {
                    typesRecyclerViewHolder.setCardEnabled(true)
                }
            }
        } else {
            // Every type-2 row must hold a VendorShopItem, because this cast and the one below
            // would fail for any other non-category entry.
            val categoryItemViewHolder = viewHolder as CategoryItemViewHolder
            if (position > -1) {
                categoryItemViewHolder.let {
                    val baseVendorShopItem = entries[position] as VendorShopItem
                    baseVendorShopItem.let { vendorShopItem ->
                        categoryItemViewHolder.bind(vendorShopItem, position)
                        categoryItemViewHolder.setListener(position)
                    }
                }
            }
        }
    }

    /**
     * Despite its name, the second parameter receives the view type from getItemViewType, not a
     * row position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)

        return if (position == 1) {
            val vendorTypeEntry = DataBindingUtil.inflate<LayoutVendorTypeEntryBinding>(
                    inflater, R.layout.layout_vendor_type_entry, parent, false)

            VendorTypeEntryViewHolder(activity, vendorTypeEntry)
        } else {
            val categoryBinding = DataBindingUtil.inflate<LayoutCategoryFoodItemBinding>(
                    inflater, R.layout.layout_category_food_item, parent, false)
            CategoryItemViewHolder(activity, viewModel, categoryBinding)
        }
    }


    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }

    private fun onCategoryClick(view: View) {
        val index = view.tag as Int?
        if (entries != null && entries.isNotEmpty() && index != null && index < entries.size) {

            // The cast assumes the tagged index points at a category row, since only category
            // cards are given this listener.
            val marketplaceShopCategory = entries[index] as MarketplaceShopCategory
            if (viewModel != null && viewModel.selectedIndex == 0) {
                // This repeats the binding test, so tapping a mismatched category shows the alert
                // instead of descending.
                if (marketplaceShopCategory.autoApprovalEnabled != null && viewModel.autoApprovalStatus != null && marketplaceShopCategory.autoApprovalEnabled != viewModel.autoApprovalStatus) {
                    mListener.showAlert("You cannot select item from this category. Clear cart to proceed.")
                } else {
                    viewModel.increaseLayer(marketplaceShopCategory)
                }
            } else {
                // When selectedIndex is not 0, any category descends without the auto-approval
                // check.
                viewModel?.increaseLayer(marketplaceShopCategory)
            }
        }
    }

    companion object

    /**
     * Implemented by the host activity to show a refusal message to the user.
     */
    interface OnCategoryErrorListener {
        fun showAlert(message: String?)
    }

}
