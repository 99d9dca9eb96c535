/*
 * Forwards a click reported by page JavaScript to the hosting activity. The constructor keeps the
 * activity as listener only if it is a PaymentFeeReceiptActivity or ExamEnrolmentActivity, and
 * onClicked passes each call on.
 */
package com.privatra.collpoll.payments.customview

import android.app.Activity
import android.os.Build
import android.webkit.JavascriptInterface
import androidx.annotation.RequiresApi
import com.privatra.collpoll.examination.ExamEnrolmentActivity
import com.privatra.collpoll.payments.PaymentFeeReceiptActivity

class AndroidJSInterface(context: Activity) {
    private var listener: OnButtonInteractionListener? = null

    @JavascriptInterface
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun onClicked() {
        // With any other host the listener stays null and the call is dropped.
        listener?.onButtonClicked()
    }

    init {
        // Only these activities implement the listener
        if (context is PaymentFeeReceiptActivity) {
            listener = context
        } else if (context is ExamEnrolmentActivity) {
            listener = context
        }

    }

    interface OnButtonInteractionListener {
        fun onButtonClicked()
    }
}
