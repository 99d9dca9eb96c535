/*
 * Copies the fields of a CostCenterItemDetails into properties set once at construction, including
 * the per-unit amount, the quantity and whether an attachment is mandatory.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.payments.dto.CostCenterItemDetails

class CostCenterItemDetailsVM(costCenterItemDetails: CostCenterItemDetails, application: Application) :
    AndroidViewModel(application) {
    var id: Long? = costCenterItemDetails.id
    var name: String? = costCenterItemDetails.name
    var currency: String? = costCenterItemDetails.currency
    var message: String? = costCenterItemDetails.message
    var currencyUnicode: String? = costCenterItemDetails.currencyUnicode
    var amountPerUnit: Double? = costCenterItemDetails.amountPerUnit
    var attachmentMandatory: Boolean? = costCenterItemDetails.attachmentMandatory
    var quantity: Int? = costCenterItemDetails.quantity
    var amount: Double? = costCenterItemDetails.amount
    /**
     * A new UploadInfoVM is built on each construction, so this starts out non-null whatever the
     * source's uploadInfo holds.
     */
    var uploadInfo: UploadInfoVM? = UploadInfoVM(costCenterItemDetails.uploadInfo)
}
