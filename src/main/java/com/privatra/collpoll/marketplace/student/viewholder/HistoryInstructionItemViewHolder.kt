/*
 * Displays one vendor instruction in a history row by passing the item's instruction text
 * unchanged to the binding's key variable, with no editing or callback.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import android.os.CountDownTimer

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutHistoryInstructionItemBinding
import com.privatra.collpoll.marketplace.dto.VendorInstructionItem

class HistoryInstructionItemViewHolder(
    context: Context,
    val binding: LayoutHistoryInstructionItemBinding?
) : RecyclerView.ViewHolder(binding!!.root) {
    var timer: CountDownTimer? = null
    var position: Int? = null


    fun bind(entry: VendorInstructionItem) {
        binding?.key = entry.instruction
    }
}
