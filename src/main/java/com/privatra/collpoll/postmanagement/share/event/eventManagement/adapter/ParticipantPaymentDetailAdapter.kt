/*
 * Renders a participant's payment details as rows that show a field name beside its value, read
 * from FieldValueDto entries.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutHorizontalTwoFieldGenericBinding
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.FieldValueDto

class ParticipantPaymentDetailAdapter() : RecyclerView.Adapter<ParticipantPaymentDetailAdapter.ParticipantPaymentDetailViewHolder>() {
    /**
     * Set by the owner before notifying the adapter; while it is null the adapter has no rows,
     * which keeps the !! in onBindViewHolder from being reached.
     */
    var paymentDetailsList : List<FieldValueDto>? = null

    override fun getItemCount(): Int {
        return paymentDetailsList?.size ?: 0
    }

    /**
     * Both text views are overwritten on each bind, so a recycled row carries no text from its
     * previous entry.
     */
    override fun onBindViewHolder(viewHolder: ParticipantPaymentDetailViewHolder, position: Int) {
        val paymentDetails = paymentDetailsList!![position]
        viewHolder.binding.optionTitleTextView.text = paymentDetails.fieldName
        viewHolder.binding.optionValueTextView.text = paymentDetails.fieldValue
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ParticipantPaymentDetailViewHolder {
        val binding = LayoutHorizontalTwoFieldGenericBinding.inflate(LayoutInflater.from(viewGroup.context),viewGroup, false)
        return ParticipantPaymentDetailViewHolder(binding)
    }

    class ParticipantPaymentDetailViewHolder(val binding: LayoutHorizontalTwoFieldGenericBinding) : RecyclerView.ViewHolder(binding.root)
}
