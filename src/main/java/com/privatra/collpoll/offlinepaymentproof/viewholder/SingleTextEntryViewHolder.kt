/*
 * Fills a single-line entry row of the payment form from a FormEntry and reports edits through the
 * adapter's listener, keyed by position. bind sets the hint, content and title, and picks a
 * numeric or text keyboard from the number flag. setListener stores the position and listener and
 * attaches the watcher. No edits are reported until setListener has run. The watcher reads both
 * fields when a change happens, so assigning new values redirects later reports.
 */
package com.privatra.collpoll.offlinepaymentproof.viewholder

import android.app.Activity
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutPaymentSingleTextBinding
import com.privatra.collpoll.offlinepaymentproof.adapter.PaymentsFormRecyclerAdapter
import com.privatra.collpoll.offlinepaymentproof.dto.FormEntry

class SingleTextEntryViewHolder(val activity: Activity, val binding: LayoutPaymentSingleTextBinding) : RecyclerView.ViewHolder(binding.root) {
    var position: Int? = null
    var mListener: PaymentsFormRecyclerAdapter.OnFormFilledListener? = null

    fun bind(formEntry: FormEntry) {
        val field = formEntry
        binding.value = field.hint
        binding.content = field.content
        // A null mandatory flag shows the plain title, the same as false; true appends a red
        // asterisk rendered from HTML.
        if (field.mandatory != null) {
            if (field.mandatory!!) binding.singleTitleTextView.text = Html.fromHtml("${field.name} <font color='#FF0000'>*</font>")
            else binding.singleTitleTextView.text = field.name
        }
        else {
            binding.singleTitleTextView.text = field.name
        }

        // A null number flag counts as false; when true, the decimal flag allows values such as
        // 3.5 to be typed.
        if (field.number != null && field.number!!) {
            binding.singleContentEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        else {
            binding.singleContentEditText.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    fun setListener(position: Int, mListener: PaymentsFormRecyclerAdapter.OnFormFilledListener) {
        this.position = position
        this.mListener = mListener
        // The holder's single watcher field is attached, so reports always carry this holder's
        // current position.
        binding.singleContentEditText.addTextChangedListener(textWatcher)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // The listener gets the whole text after each change, so typing "ab" sends "a" and
            // then "ab".
            mListener?.onDataEntered(position, s.toString())
        }

    }

}
