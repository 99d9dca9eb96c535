/*
 * Copies the name, type, amount and minimum amount of one AcademicFeeItem into properties, each
 * read once at construction and nullable as in the source.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.payments.dto.AcademicFeeItem

class AcademicFeeItemDetailsVM(academicFeeItem: AcademicFeeItem,application: Application) : AndroidViewModel(application) {
    var name: String? = academicFeeItem.name
    var type: String? = academicFeeItem.type
    var amount: Double? = academicFeeItem.amount
    var minimumAmount: Double? = academicFeeItem.minimumAmount
}
