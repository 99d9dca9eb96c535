/*
 * Binds the header of the cost item confirmation list. It keeps the given form view model on the
 * holder and hands it, with the confirmation view model, to the layout.
 */
package com.privatra.collpoll.payments.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutCostItemHeaderBinding
import com.privatra.collpoll.payments.viewmodel.CostCenterFormVM
import com.privatra.collpoll.payments.viewmodel.CostItemConfirmationViewModel

class CostItemHeaderViewHolder(private val binding: LayoutCostItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    private var costCenterForm: CostCenterFormVM? = null

    fun bind(costCenterForm: CostCenterFormVM, viewModel: CostItemConfirmationViewModel) {
        this.costCenterForm = costCenterForm
        binding.costCenterForm = this.costCenterForm
        binding.viewModel = viewModel
    }


}
