/*
 * Shows one single-line entry of the asset form, switches its keyboard between text and number
 * input by the field's type, and reports typed text to the listener after a pause. The adapter
 * calls bind first to set the title, input type, optional note, hint and value, then setListener
 * to set the positions sent with each report. Every edit cancels the running 500 ms CountDownTimer
 * and starts a new one. onFinish clears the timer and passes the full text to onTextEntered, so
 * only the text left after a 500 ms pause is reported.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.assetmanagement.adapter.AddAssetFormRecyclerAdapter
import com.privatra.collpoll.assetmanagement.dto.AssetFormEntry
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAssetFormTextBinding

import java.util.Locale

import org.apache.commons.lang3.StringUtils

class AssetTextFieldViewHolder(val binding: LayoutAssetFormTextBinding, val activity: Activity) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the pending debounce timer, or null once it has finished or none was started.
     */
    var timer: CountDownTimer? = null
    /**
     * These stay null until setListener, and the listener uses them to find the field inside its
     * cluster.
     */
    var clusterPosition: Int? = null
    var fieldPosition: Int? = null
    /**
     * Set to the field type only when that type is "number". Other types leave it as it was.
     */
    var type: String? = null
    var mListener: AddAssetFormRecyclerAdapter.OnAddAssetInteractionListener? = null

    fun bind(field: AssetFormEntry) {

        // A pending edit is sent now, before setListener moves the row to its new field.
        timer?.let { it.cancel(); it.onFinish() }
        if (!field.title.isNullOrEmpty()) {
            setFormTitle(field.title, field.isMandatory ?: false)
        } else {
            binding.titleTextView.text = ""
        }
        // Hidden on every bind, so the note shows only when the checks below match this field.
        binding.commentTextView.visibility = View.GONE

        // With a null or empty type the field falls back to text input, so a recycled holder does
        // not keep whatever the last field set.
        binding.contentEditText.inputType = InputType.TYPE_CLASS_TEXT
        if (!field.type.isNullOrEmpty()) {
            // Only the exact lowercase string "number" selects the numeric keyboard. Any other
            // non-empty type keeps text input.
            if (field.type == "number") {
                type = field.type
                binding.contentEditText.inputType = InputType.TYPE_CLASS_NUMBER
                // The note needs all three: non-empty info, a non-empty title, and that title
                // equal to "quantity purchased" when lowercased with Locale.ROOT, which keeps the
                // match independent of the device language. For example, title "Quantity
                // Purchased" with info "per unit" shows "Note: per unit".
                if ((!field.info.isNullOrEmpty() && !field.title.isNullOrEmpty() && field.title!!.toLowerCase(Locale.ROOT) == "quantity purchased")) {
                    binding.commentTextView.visibility = View.VISIBLE
                    binding.comment = "Note: ${field.info}"
                }
            } else {
                binding.contentEditText.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
        binding.hint = field.hint
        binding.content = field.value ?: ""
    }


    /**
     * Makes the first character upper case and, when the field is mandatory and the title is not
     * empty, adds a red asterisk markup that Html.fromHtml turns into styled text.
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

        // A new timer replaces the old one on each change, so the listener receives the text as it
        // stands 500 ms after the last change.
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
