/*
 * Shows one multi-line text entry of the asset form and reports the typed text to the listener
 * once typing pauses. The adapter calls bind to fill the title, hint and value, then setListener
 * to set the cluster and field positions that every report carries. Each edit restarts a 500 ms
 * CountDownTimer. Only when a timer runs out is the whole text passed to onTextEntered, so a burst
 * of typing gives one report.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.assetmanagement.adapter.AddAssetFormRecyclerAdapter
import com.privatra.collpoll.assetmanagement.dto.AssetFormEntry
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAssetFormTextAreaBinding

import java.util.Locale

import org.apache.commons.lang3.StringUtils

class AssetTextAreaViewHolder(val binding: LayoutAssetFormTextAreaBinding, val activity: Activity) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the pending debounce timer. It is null when no edit is waiting, because onFinish
     * clears it before reporting.
     */
    var timer: CountDownTimer? = null
    /**
     * Both positions stay null until setListener runs, and they are passed unchanged to
     * onTextEntered.
     */
    var clusterPosition: Int? = null
    var fieldPosition: Int? = null
    var mListener: AddAssetFormRecyclerAdapter.OnAddAssetInteractionListener? = null

    fun bind(field: AssetFormEntry) {

        // A pending edit is sent now, before setListener moves the row to its new field.
        timer?.let { it.cancel(); it.onFinish() }
        if (!field.title.isNullOrEmpty()) {
            setFormTitle(field.title, field.isMandatory ?: false)
        } else {
            binding.titleTextView.text = ""
        }

        binding.hint = field.hint
        binding.content = field.value ?: ""
    }


    /**
     * Capitalizes only the first letter and, for a mandatory field with a non-empty title, appends
     * an HTML font tag. For example, "serial no" becomes "Serial no" followed by a red "*" once
     * Html.fromHtml renders it. An empty title gets no asterisk.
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

        // Typing "abc" quickly fires this three times. The first two timers are cancelled, and a
        // single onTextEntered with "abc" goes out 500 ms after the last key.
        override fun afterTextChanged(editable: Editable?) {
            if (timer != null) timer!!.cancel()
            timer = object : CountDownTimer(500, 500) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    timer = null
                    mListener?.onTextEntered(
                        clusterPosition,
                            fieldPosition, editable.toString()
                    )
                }
            }
            timer!!.start()
        }
    }
}
