/*
 * Holds a fee item's title, currency, amount and detail rows, plus a selection flag that can be
 * changed after construction.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class AcademicFeeItemVM(
    application: Application,
    private val title: String?,
    val currency: String?,
    val amount: Double?,
    private var selected: Boolean,
    val academicFeeItemDetails: List<AcademicFeeItemDetailsVM>
) : AndroidViewModel(application) {

    /**
     * Returns an empty string in place of a null title, so callers never get null even though the
     * return type allows it.
     */
    fun getTitle(): String? {
        return title ?: ""
    }

    fun isSelected(): Boolean {
        return selected
    }

    fun setSelected(status: Boolean) {
        selected = status
    }
}
