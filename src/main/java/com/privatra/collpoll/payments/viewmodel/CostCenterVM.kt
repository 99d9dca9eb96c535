/*
 * Wraps a CostCenter for display, copying its id and a name passed through
 * Utils.sanitizeHtmlStringOrReturn at construction, and keeping the original object.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.payments.dto.CostCenter

class CostCenterVM(costCenter: CostCenter, application: Application):
    AndroidViewModel(application) {

    var id: Int = costCenter.id
    var name: String? = costCenter.name?.let { setTextOrDefault(it) }
    val costCenter = costCenter

    /**
     * Accepts a Long or a String; any other type makes the cast throw ClassCastException.
     */
    private fun setTextOrDefault(content: Any): String {
        return Utils.sanitizeHtmlStringOrReturn(if(content is Long) content.toString()
        else {
            content as String
        })
    }
    fun setTextWithReturn(): String {
        return name?.let { Utils.sanitizeHtmlStringOrReturn(it) } ?: ""
    }
}
