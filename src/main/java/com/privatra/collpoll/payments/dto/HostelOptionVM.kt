package com.privatra.collpoll.payments.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Copies the option's values at construction; later changes to the source HostelOption are not
 * reflected.
 */
class HostelOptionVM(option: HostelOption, application: Application) :
    AndroidViewModel(application) {

    var id: Int? = option.id

    var name: String? = option.name

    var totalAmount: Double? = option.totalAmount

    var hostelCautionDepositAmount: Double? = option.hostelCautionDepositAmount

    var isBookable: Boolean? = option.isBookable
}
