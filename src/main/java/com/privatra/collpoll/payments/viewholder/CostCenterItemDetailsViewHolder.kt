/*
 * Holds one collapsible cost center detail row. setViewModel keeps the fragment, the screen's view
 * model and the detail entry, and binds the latter two to the layout. setCollapseListener tags the
 * header with the adapter position, so a shared click listener can read which row was tapped.
 */
package com.privatra.collpoll.payments.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutCostCenterItemDetailsBinding
import com.privatra.collpoll.payments.fragment.CostCenterItemsFragment
import com.privatra.collpoll.payments.viewmodel.CostCenterItemDetailsVM
import com.privatra.collpoll.payments.viewmodel.CostCenterItemsViewModel

class CostCenterItemDetailsViewHolder(val binding:LayoutCostCenterItemDetailsBinding):RecyclerView.ViewHolder(binding.root) {
    var details: CostCenterItemDetailsVM?=null
    private var viewModel: CostCenterItemsViewModel?=null
    var fragment: CostCenterItemsFragment?=null

    /**
     * The tag is an Int, so the listener reads it back as a position.
     */
    fun setCollapseListener(collapseListener: View.OnClickListener, position: Int){
        binding.headerContainer.tag = position
        binding.headerContainer.setOnClickListener(collapseListener)
    }

    fun setViewModel(fragment: CostCenterItemsFragment,viewModel: CostCenterItemsViewModel,details: CostCenterItemDetailsVM){
        this.fragment = fragment
        this.details = details
        this.viewModel = viewModel
        binding.viewModel = this.viewModel
        binding.costCenter = this.details
    }
}
