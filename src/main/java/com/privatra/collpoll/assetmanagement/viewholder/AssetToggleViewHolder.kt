package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.adapter.AddAssetFormRecyclerAdapter
import com.privatra.collpoll.assetmanagement.dto.AssetFormEntry
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAssetFormToggleBinding

import java.util.Locale

import org.apache.commons.lang3.StringUtils

class AssetToggleViewHolder(val binding: LayoutAssetFormToggleBinding, val activity: Activity) : RecyclerView.ViewHolder(binding.root) {

    var mListener: AddAssetFormRecyclerAdapter.OnAddAssetInteractionListener? = null
    /**
     * Holds the pending debounce timer, or null when no typed code is waiting to be reported.
     */
    var timer: CountDownTimer? = null
    /**
     * Both positions are null until setListener and are passed as given to onCodeEntered.
     */
    var clusterPosition: Int? = null
    var fieldPosition: Int? = null

    fun bind(field: AssetFormEntry) {

        // A pending edit is sent now, before setListener moves the row to its new field.
        timer?.let { it.cancel(); it.onFinish() }
        if (!field.title.isNullOrEmpty()) {
            setFormTitle(field.title, field.isMandatory ?: false)
        } else {
            binding.titleTextView.text = ""
        }

        if (!field.value.isNullOrEmpty()) {
            binding.content = field.value
        } else {
            binding.content = ""
        }


        // The listener is attached before isChecked is set below, so a change of state made there
        // runs applyAutoGenerate for this field.
        binding.autoGenerateSwitch.setOnCheckedChangeListener { compoundButton, b ->
            onAutoGenerateChanged(field, compoundButton, b)
        }

        // When autoGenerate is true, setting the switch on fires the listener above as the state
        // flips, and that applies the auto-generate state.
        if (field.autoGenerate != null && field.autoGenerate!!) {
            binding.autoGenerateSwitch.isChecked = field.autoGenerate!!
        } else {
            // A CompoundButton calls its listener only when the checked state changes. The direct
            // call below makes sure the box is enabled, its hint restored and its text reported
            // even if the switch was already off.
            binding.autoGenerateSwitch.isChecked = false
            applyAutoGenerate(false, field.hint ?: "")
        }
    }

    /**
     * The button argument is not used. The new state and the field's hint, or an empty string,
     * decide the result.
     */
    private fun onAutoGenerateChanged(field: AssetFormEntry, compoundButton: CompoundButton?, b: Boolean) {
        applyAutoGenerate(b, field.hint ?: "")
    }

    /**
     * Switch on gives a disabled, gray box with no content and a fixed hint, and reports a null
     * code with auto set to true. Switch off gives an enabled box with the normal border and the
     * field's hint, and reports the box's current text with auto set to false.
     */
    private fun applyAutoGenerate(status: Boolean, hint: String) {
        if (status) {
            // Clearing the content can trigger the text watcher, whose debounced onFinish reports
            // nothing while the switch is on.
            binding.content = ""
            mListener?.onCodeEntered(clusterPosition,
                fieldPosition,null, true)
            binding.contentEditText.isEnabled = false
            binding.contentEditText.background = ContextCompat.getDrawable(activity, R.drawable.border_fill_gray_c)
        } else {
            // The text read here is what the box holds at this moment, so turning the switch off
            // after typing "A12" reports "A12" at once instead of waiting for the timer.
            mListener?.onCodeEntered(clusterPosition,
                fieldPosition,binding.contentEditText.text.toString(), false)
            binding.contentEditText.isEnabled = true
            binding.contentEditText.background = ContextCompat.getDrawable(activity, R.drawable.border_remind_me)

        }
        binding.hint = if (status) "Code will be auto generated" else hint
    }

    /**
     * Upper-cases the first letter and, when the field is mandatory and the title is not empty,
     * appends a red asterisk as HTML. For example, "asset code" shows as "Asset code *".
     */
    fun setFormTitle(title: String?, isMandatory: Boolean) {
        var formTitle = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title))
        if (isMandatory) {
            if (formTitle.isNotEmpty())
                formTitle = String.format(
                    Locale.getDefault(),
                    "%s <font color='#FF554F'>*</font>",
                    formTitle
                )
        }
        binding.titleTextView.text = Html.fromHtml(formTitle)
    }

    fun setListener(clusterPosition: Int, fieldPosition: Int, mListener: AddAssetFormRecyclerAdapter.OnAddAssetInteractionListener?) {
        this.mListener = mListener
        this.clusterPosition = clusterPosition
        this.fieldPosition = fieldPosition
        binding.contentEditText.addTextChangedListener(textWatcher)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        // Each change restarts the 500 ms wait, so a run of keystrokes leads to at most one
        // onCodeEntered call with the final text.
        override fun afterTextChanged(editable: Editable?) {
            if (timer != null) timer!!.cancel()
            timer = object : CountDownTimer(500, 500) {
                override fun onTick(millisUntilFinished: Long) {

                }

                // Typed codes are reported with auto set to false while the switch is off.
                override fun onFinish() {
                    timer = null
                    if (binding.autoGenerateSwitch.isChecked) return
                    mListener?.onCodeEntered(
                        clusterPosition,
                        fieldPosition, editable.toString(), false
                    )
                }
            }
            timer!!.start()
        }
    }
}
