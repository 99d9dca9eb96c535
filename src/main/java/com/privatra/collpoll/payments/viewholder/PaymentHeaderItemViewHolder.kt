/*
 * Shows an academic fee history entry's fee plan name through data binding.
 */
package com.privatra.collpoll.payments.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutPaymentHeaderItemBinding
import com.privatra.collpoll.payments.dto.AcademicFeeHistory

class PaymentHeaderItemViewHolder(val binding: LayoutPaymentHeaderItemBinding?) :
    RecyclerView.ViewHolder(binding?.root!!) {
    fun bind(field: AcademicFeeHistory) {
        binding?.feePlan = field.feePlanName
    }
}
