/*
 * Copies each field of a FeeComponent into a mutable, nullable property at construction, so that
 * FeeInstalmentVM gets one item per fee component, holding the Application it was given.
 */
package com.privatra.collpoll.payments.instalments.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.payments.dto.FeeComponent

class FeeComponentVM(info: FeeComponent, application: Application) : AndroidViewModel(application) {
    var id: Int? = info.id
    var studentFeeInstalmentId: Int? = info.studentFeeInstalmentId
    var studentFeeComponentId: Int? = info.studentFeeComponentId
    var initialAmount: Double? = info.initialAmount
    var scholarship: Double? = info.scholarship
    var waiver: Double? = info.waiver
    var paidAmount: Double? = info.paidAmount
    var dueAmount: Double? = info.dueAmount
    var deleted: Boolean? = info.deleted

}
