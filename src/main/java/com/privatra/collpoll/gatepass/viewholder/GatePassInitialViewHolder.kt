/*
 * Wraps a data-bound list row. bind gives the binding the shared view model and one entry, and
 * setAnimation separately plays a sound and a tick or cross animation chosen by the allowed flag.
 */
package com.privatra.collpoll.gatepass.viewholder

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutGatePassInitialEntryBinding
import com.privatra.collpoll.gatepass.viewmodel.GatePassEntryVM
import com.privatra.collpoll.gatepass.viewmodel.GatePassViewModel

class GatePassInitialViewHolder(var binding: LayoutGatePassInitialEntryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        headerData: GatePassEntryVM,
        viewModel: GatePassViewModel?
    ) {
        binding.viewModel = viewModel
        binding.gatePassEntry = headerData
    }

    @SuppressLint("DefaultLocale")
    fun setAnimation(isAllowed: Boolean?, context: Context) {
        // Null counts as not allowed, so a missing flag gets the unverified sound and red cross.
        if (isAllowed == true) {
            Utils.playSubmissionSuccessSound(context)
            binding.statusIconLottieView.setAnimation(R.raw.approved_tick_green)
        } else {
            Utils.playCodeUnverifiedSound(context)
            binding.statusIconLottieView.setAnimation(R.raw.unapproved_cross_red)
        }

        // Playback starts only after either branch has set its animation.
        binding.statusIconLottieView.playAnimation()
    }
}
