/*
 * Binds a single fee line, meaning its title, currency and amount, together with the shared view
 * model into the layout. Each value may be null and is passed on unchanged.
 */
package com.privatra.collpoll.payments.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutAcademicFeeSingleItemBinding
import com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel

class AcademicFeeSingleItemViewHolder(private val binding: LayoutAcademicFeeSingleItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String?, currency: String?, amount: Double?, viewModel: AcademicFeeViewModel?) {
        binding.viewModel = viewModel
        binding.title = title
        binding.currency = currency
        binding.amount = amount
    }

}
