/*
 * Fills a text row of the payment form from a FormEntry and reports each edit through the
 * adapter's listener, keyed by the row position. Unlike the single-line row, bind does not set an
 * input type, so the keyboard comes from the layout. setListener must be called before edits are
 * reported. The watcher reads position and mListener at each change, so reassigning them redirects
 * later edits.
 */
package com.privatra.collpoll.offlinepaymentproof.viewholder

import android.app.Activity
import android.text.Editable
import android.text.Html
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutPaymentMultipleTextBinding
import com.privatra.collpoll.offlinepaymentproof.adapter.PaymentsFormRecyclerAdapter
import com.privatra.collpoll.offlinepaymentproof.dto.FormEntry

class MultipleTextEntryViewHolder(val activity: Activity, val binding: LayoutPaymentMultipleTextBinding) : RecyclerView.ViewHolder(binding.root) {
    var position: Int? = null
    var mListener: PaymentsFormRecyclerAdapter.OnFormFilledListener? = null

    fun bind(formEntry: FormEntry) {
        val field = formEntry
        binding.value = field.hint
        binding.content = field.content
        // A null mandatory flag is treated like false; true adds a red asterisk through HTML.
        if (field.mandatory != null) {
            if (field.mandatory!!) binding.multipleTitleTextView.text = Html.fromHtml("${field.name} <font color='#FF0000'>*</font>")
            else binding.multipleTitleTextView.text = field.name
        }
        else {
            binding.multipleTitleTextView.text = field.name
        }
    }

    fun setListener(position: Int, mListener: PaymentsFormRecyclerAdapter.OnFormFilledListener) {
        this.position = position
        this.mListener = mListener
        // Each holder owns one watcher instance, tied to its own position and listener fields.
        binding.multipleContentEditText.addTextChangedListener(textWatcher)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // The full current text is reported after every change, not only the characters just
            // typed.
            mListener?.onDataEntered(position, s.toString())
        }

    }

}
