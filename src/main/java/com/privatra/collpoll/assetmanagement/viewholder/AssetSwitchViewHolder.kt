/*
 * Renders a form field made of a title and an auto-generate switch, and reports the switch state
 * to the adapter's listener. Each report carries the cluster and field positions stored by
 * setListener, so setListener should run before bind. Until it does, mListener is null and reports
 * are dropped.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.assetmanagement.adapter.AddAssetFormRecyclerAdapter
import com.privatra.collpoll.assetmanagement.dto.AssetFormEntry
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAssetFormSwitchBinding
import org.apache.commons.lang3.StringUtils
import java.util.Locale

class AssetSwitchViewHolder(val binding: LayoutAssetFormSwitchBinding, val activity: Activity) : RecyclerView.ViewHolder(binding.root) {
    /**
     * These stay null until setListener runs and are passed to the listener as they are.
     */
    var clusterPosition: Int? = null
    var fieldPosition: Int? = null
    var mListener: AddAssetFormRecyclerAdapter.OnAddAssetInteractionListener? = null
    var timer: CountDownTimer? = null

    fun bind(field: AssetFormEntry) {
        if (field.title.isNullOrEmpty().not()) {
            setFormTitle(field.title, field.isMandatory ?: false)
        } else {
            binding.titleTextView.text = ""
        }
        // The listener is attached before the checked state is set, so the programmatic change
        // below is reported too. Setting true fires it only when the switch was previously
        // unchecked, because a checked-change listener runs only on an actual state change.
        binding.autoGenerateSwitch.setOnCheckedChangeListener { _, isChecked ->
            notifySwitchChecked(isChecked)
        }
        if (field.autoGenerate == true) {
            binding.autoGenerateSwitch.isChecked = true
        } else {
            // Unchecked fields clear the switch and report false directly.
            binding.autoGenerateSwitch.isChecked = false
            notifySwitchChecked(false)
        }
    }

    fun setFormTitle(title: String?, isMandatory: Boolean) {
        // The title is sanitized and then its first letter is capitalized. A mandatory field gets
        // a red asterisk added as an HTML font tag, but an empty heading gets none.
        var updatedFormHeading = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title))
        if (isMandatory) {
            if (updatedFormHeading.isNotEmpty()) {
                updatedFormHeading = String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", updatedFormHeading)
            }
        }
        // Html.fromHtml turns the font tag into styled text, so the asterisk renders in colour
        // rather than as raw markup.
        binding.titleTextView.text = Html.fromHtml(updatedFormHeading)
    }

    fun setListener(clusterPosition: Int, fieldPosition: Int, mListener: AddAssetFormRecyclerAdapter.OnAddAssetInteractionListener?) {
        this.mListener = mListener
        this.clusterPosition = clusterPosition
        this.fieldPosition = fieldPosition
    }

    private fun notifySwitchChecked(state: Boolean) {
        mListener?.onSwitchChecked(clusterPosition, fieldPosition, state)
    }
}
