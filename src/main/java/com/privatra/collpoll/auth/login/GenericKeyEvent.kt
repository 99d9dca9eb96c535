/*
 * Moves focus backward across a row of single-character fields: pressing delete in an already
 * empty field clears the previous field and focuses it.
 */
package com.privatra.collpoll.auth.login

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

class GenericKeyEvent(private val currentView: EditText,
                      private val previousView: EditText?) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val editable = currentView.text
        // Only the key-down of a delete press on an empty field acts, so one press steps back a
        // single field.
        if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && editable.isEmpty()) {
            previousView?.setText(null)
            previousView?.requestFocus()
            return true
        }
        return false
    }

}
