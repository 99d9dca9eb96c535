/*
 * Binds one fee row with no detail list, passing the title, currency, amount and screen view model
 * straight into the layout's binding variables, nulls included.
 */
package com.privatra.collpoll.paymentsv2.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutAcademicFeeV2SingleItemBinding
import com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel

class AcademicFeeSingleItemV2ViewHolder(itemView: LayoutAcademicFeeV2SingleItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {

    private val singleItemBinding: LayoutAcademicFeeV2SingleItemBinding = itemView

    fun bind(title: String?, currency: String?, amount: Double?, viewModel: AcademicFeeV2ViewModel?) {
        singleItemBinding.viewModel = viewModel
        singleItemBinding.title = title
        singleItemBinding.currency = currency
        singleItemBinding.amount = amount
    }
}
