/*
 * Records the digits typed into six code fields in a shared list and asks for verification once
 * every slot holds a digit. Each field gets its own watcher, and all of them share one numbers
 * list, in which -1 marks an empty slot. They also share the fragment, which must implement the
 * callback interface. After each edit, the field's digit is written to its slot and focus moves on
 * to the next field.
 */
package com.privatra.collpoll.auth.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.privatra.collpoll.R
import com.privatra.collpoll.auth.login.fragments.MultiFactorAuthenticationFragment

class GenericTextWatcher(private val fragment: MultiFactorAuthenticationFragment,
                         private val currentView: View,
                         private val nextView: View?,
                         private val numbers: MutableList<Int>) : TextWatcher {

    /**
     * This assignment compiles only because the fragment type implements OTPCallBackListener.
     */
    val mListener: OTPCallBackListener = fragment

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        val text = editable.toString()
        // Field ids map to slots from codeOne at 0 through codeSix at 5, so the list must hold at
        // least six entries or indexing throws.
        when (currentView.id) {
            R.id.codeFiveTextView -> {
                // Typing 7 stores 7 and moves focus to the next field. Deleting the digit stores
                // -1 and leaves focus where it is.
                numbers[4] = if (text.isNotEmpty()) text.toInt() else -1
                if (text.length == 1) {
                    nextView?.requestFocus()
                }
            }
            R.id.codeFourTextView -> {
                numbers[3] = if (text.isNotEmpty()) text.toInt() else -1
                if (text.length == 1) {
                    nextView?.requestFocus()
                }
            }
            R.id.codeOneTextView -> {
                numbers[0] = if (text.isNotEmpty()) text.toInt() else -1
                if (text.length == 1) {
                    nextView?.requestFocus()
                }
            }
            R.id.codeSixTextView -> {
                numbers[5] = if (text.isNotEmpty()) text.toInt() else -1
                if (text.length == 1) {
                    nextView?.requestFocus()
                }
            }
            R.id.codeThreeTextView -> {
                numbers[2] = if (text.isNotEmpty()) text.toInt() else -1
                if (text.length == 1) {
                    nextView?.requestFocus()
                }
            }
            R.id.codeTwoTextView -> {
                numbers[1] = if (text.isNotEmpty()) text.toInt() else -1
                if (text.length == 1) {
                    nextView?.requestFocus()
                }
            }
        }

        // With numbers [1,2,3,4,5,-1] nothing happens. Typing the sixth digit removes the last -1,
        // so verifyCode runs, and it runs again on any later edit that leaves all slots filled.
        if (!numbers.contains(-1))
            mListener.verifyCode()
    }

    /**
     * Implemented by the fragment to start checking the entered code.
     */
    interface OTPCallBackListener {
        fun verifyCode()
    }
}
