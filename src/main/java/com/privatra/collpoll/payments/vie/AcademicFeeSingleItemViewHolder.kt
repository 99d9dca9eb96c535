/*
 * Shows one academic fee row by handing its title, currency, amount and the shared view model to
 * the row's data-binding layout.
 */
package com.privatra.collpoll.payments.vie

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutAcademicFeeSingleItemBinding
import com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel

class AcademicFeeSingleItemViewHolder(itemView: LayoutAcademicFeeSingleItemBinding) :
    RecyclerView.ViewHolder(itemView.root) {
    private var binding: LayoutAcademicFeeSingleItemBinding = itemView

    /**
     * Every call sets all four binding variables, so a recycled row keeps no value from its
     * earlier position.
     */
    open fun bind(title: String?, currency: String?, amount: Double?, viewModel: AcademicFeeViewModel?) {
        binding.viewModel = viewModel
        binding.title = title
        binding.currency = currency
        binding.amount = amount
    }
}
