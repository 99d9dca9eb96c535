/*
 * Shows vendor type names as a single-layout list of cards. Each card is bound with its text and
 * registered with a shared click listener plus its row position. A click forwards the view's tag
 * to the home view model's selectVendor.
 */
package com.privatra.collpoll.marketplace.student.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutVendorTypeEntryBinding
import com.privatra.collpoll.marketplace.student.viewholder.VendorTypeEntryViewHolder
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceStudentHomeViewModel

/**
 * A null entries list shows no rows.
 */
class VendorTypesRecyclerAdapter(val context: Context, val viewModel: MarketplaceStudentHomeViewModel, private val entries: ArrayList<String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same listener instance is attached to every card, so the clicked row is identified only
     * by the view's tag.
     */
    val onClickListener = View.OnClickListener(this::onTypeClick)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Out-of-range positions leave the holder unbound.
        if (entries == null || position <= -1 || position >= entries.size)
            return

        val vendorTypeEntryViewHolder = viewHolder as VendorTypeEntryViewHolder
        vendorTypeEntryViewHolder.bind(entries[position])
        vendorTypeEntryViewHolder.setListener(onClickListener, position)
    }

    /**
     * There is only one layout, so the second parameter, which is the view type, is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val vendorTypeEntryBinding = DataBindingUtil.inflate<LayoutVendorTypeEntryBinding>(
                inflater, R.layout.layout_vendor_type_entry, parent, false)
        return VendorTypeEntryViewHolder(context, vendorTypeEntryBinding)
    }

    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }

    private fun onTypeClick(view: View) {
        // A null tag is passed on as null. A tag that is not an Int makes this cast throw.
        val selectedType = view.tag as Int?
        viewModel.selectVendor(selectedType)
    }
}
