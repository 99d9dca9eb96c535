/*
 * Builds a vertical RadioGroup of buttons for a form element from a list of ElementOption labels
 * and values. setupRadioGroup rebuilds the group from scratch on each bind and gives each button
 * its list index as view id. setCheckedChangeListener must be called after setup, because setup
 * clears any listener. The listener then receives the chosen option's index as checkedId.
 */
package com.privatra.collpoll.campushelpcenter.viewholder

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.ElementOption
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.ItemRadioButtonBinding
import com.privatra.collpoll.databinding.LayoutRecyclerElementRadioButtonBinding

import java.util.ArrayList

class ElementRadioButtonViewHolder(
    private val radioButtonBinding: LayoutRecyclerElementRadioButtonBinding,
    val context: Context?
) : RecyclerView.ViewHolder(radioButtonBinding.root) {

    fun getBinding(): LayoutRecyclerElementRadioButtonBinding {
        return radioButtonBinding
    }

    /**
     * An empty list clears the group, so no old buttons from a recycled holder stay in
     * place.
     */
    fun setupRadioGroup(options: ArrayList<ElementOption>) {
        // Detaching the listener first keeps the removal of old buttons, and the adding of
        // pre-checked ones, from reporting changes to a listener left over from an earlier bind.
        radioButtonBinding.optionsRadioGroup.setOnCheckedChangeListener(null)
        radioButtonBinding.optionsRadioGroup.removeAllViews()
        if (options.isNotEmpty()) {
            context?.let {
                // Margins are 4dp converted to pixels, so a density of 2.0 gives 8px on every
                // side. With a null context no buttons are added and the group stays empty.
                val displayMetrics: DisplayMetrics = it.resources.displayMetrics
                val layoutParams = RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(
                        (4 * displayMetrics.density).toInt(),
                        (4 * displayMetrics.density).toInt(),
                        (4 * displayMetrics.density).toInt(),
                        (4 * displayMetrics.density).toInt()
                )
                radioButtonBinding.optionsRadioGroup.setOnCheckedChangeListener(null)
                radioButtonBinding.optionsRadioGroup.removeAllViews()
                radioButtonBinding.optionsRadioGroup.orientation = LinearLayout.VERTICAL
                for (i in options.indices) {
                    val binding: ItemRadioButtonBinding =
                            DataBindingUtil.inflate(
                                    LayoutInflater.from(it),
                                    R.layout.item_radio_button,
                                    null,
                                    false
                            )
                    binding.radioButton.text =
                            Utils.sanitizeHtmlStringOrReturn(options[i].label)
                    // The index doubles as the view id, so ids run from 0 to size-1 and map
                    // straight back into options.
                    binding.radioButton.id = i
                    // If several options have value true, RadioGroup keeps only the last one added
                    // checked.
                    binding.radioButton.isChecked = options[i].value
                    radioButtonBinding.optionsRadioGroup.addView(binding.root, layoutParams)
                }
            }
        }
    }

    fun setCheckedChangeListener(listener: RadioGroup.OnCheckedChangeListener) {
        radioButtonBinding.optionsRadioGroup.setOnCheckedChangeListener(listener)
    }
}
