/*
 * Wraps a data-bound list row. bind gives the binding the shared view model and one entry, and
 * setDrawable shows a static tick or cross icon chosen by the allowed flag, with no sound or
 * animation.
 */
package com.privatra.collpoll.gatepass.viewholder

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutGatePassNormalEntryBinding
import com.privatra.collpoll.gatepass.viewmodel.GatePassEntryVM
import com.privatra.collpoll.gatepass.viewmodel.GatePassViewModel

class GatePassNormalViewHolder(var binding: LayoutGatePassNormalEntryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        headerData: GatePassEntryVM,
        viewModel: GatePassViewModel?
    ) {
        // Both binding variables are set on every call, so a recycled holder's earlier entry is
        // replaced.
        binding.viewModel = viewModel
        binding.gatePassEntry = headerData
    }

    @SuppressLint("DefaultLocale")
    fun setDrawable(isAllowed: Boolean?, context: Context) {
        // Only true gives the green tick; false and null both show the red cross.
        if (isAllowed == true) {
            binding.statusIconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_approved_tick_green
                )
            )
        } else {
            binding.statusIconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_unapproved_cross_red
                )
            )
        }
    }
}
