/*
 * Shows one message row in the cost item confirmation list by passing the message, which may be
 * null, and the view model to the layout.
 */
package com.privatra.collpoll.payments.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutCostItemMessageBinding
import com.privatra.collpoll.payments.viewmodel.CostItemConfirmationViewModel

class CostItemMessageViewHolder(private val binding: LayoutCostItemMessageBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bind(message:String?,viewModel: CostItemConfirmationViewModel) {
        binding.message = message
        binding.viewModel = viewModel
    }

}
