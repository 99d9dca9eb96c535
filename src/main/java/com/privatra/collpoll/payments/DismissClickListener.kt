/*
 * Shared button listener that only dismisses the dialog it was clicked in.
 */
package com.privatra.collpoll.payments

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, item: Int) {
        dialog?.dismiss()
    }
}
