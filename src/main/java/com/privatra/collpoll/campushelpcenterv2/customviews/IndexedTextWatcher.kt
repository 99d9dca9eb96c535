/*
 * Reports the final text of one EditText to a listener after each edit, keyed by that EditText's
 * tag, so one listener can serve several form fields.
 */
package com.privatra.collpoll.campushelpcenterv2.customviews

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class IndexedTextWatcher(private val editText: EditText,private val mListener: OnFormFieldUpdateListener) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // The tag must be a String; a null or non-String tag makes this cast throw.
        val tag = editText.tag as String
        mListener.formEdited(tag, s.toString())
    }

    interface OnFormFieldUpdateListener {
        fun formEdited(tag: String?, content: String?)
    }
}
