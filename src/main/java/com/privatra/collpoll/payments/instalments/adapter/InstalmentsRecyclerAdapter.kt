/*
 * Binds FeeInstalmentVM entries to a RecyclerView with one InstalmentItemViewHolder per row. Two
 * shared click listeners go to every holder, and each reads its data from the clicked view's tag,
 * which the holder sets during binding. A row click flips that entry's expanded flag, and a pay
 * click passes the stored due amount to placeOrder.
 */
package com.privatra.collpoll.payments.instalments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutInstalmentEachItemBinding
import com.privatra.collpoll.payments.instalments.viewholder.InstalmentItemViewHolder
import com.privatra.collpoll.payments.instalments.viewmodel.FeeInstalmentVM
import com.privatra.collpoll.payments.instalments.viewmodel.PayInInstalmentsViewModel

class InstalmentsRecyclerAdapter(val context: Context, val viewModel: PayInInstalmentsViewModel?, private val entries: ArrayList<FeeInstalmentVM>?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Toggles the expanded state of the item whose position is stored in the view's tag
    private val onItemClickListener = View.OnClickListener { view ->
        val position = view.tag as Int
        val vm = entries?.get(position) as FeeInstalmentVM
        // A null expanded value counts as collapsed, so the first click sets it to true;
        // notifyItemChanged then rebinds only that row.
        vm.expanded = !(vm.expanded ?: false)
        notifyItemChanged(position)
    }

    // The view's tag holds the amount to pay
    private val onPayAmountClickListener = View.OnClickListener { view ->
        val tag = view.tag as Double?
        if(tag != null) {
            // Nothing is ordered when the row's instalmentDueAmount was null or when the adapter
            // has no view model.
            viewModel?.placeOrder(tag)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutInstalmentEachItemBinding>(LayoutInflater.from(context), R.layout.layout_instalment_each_item, parent, false)
        return InstalmentItemViewHolder(context, viewModel, binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A null list or an out-of-range position leaves the holder showing its earlier content.
        if (null != entries && position > -1 && position < entries.size) {
            val vh = viewHolder as InstalmentItemViewHolder
            val vm = entries[position]
            vh.bind(vm, position)
            vh.setListener(onItemClickListener, position)
            vh.setPayAmountListener(onPayAmountClickListener, vm.instalmentDueAmount)
        }
    }

    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }

}
