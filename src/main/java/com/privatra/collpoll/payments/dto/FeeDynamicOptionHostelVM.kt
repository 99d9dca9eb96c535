/*
 * Wraps a FeeDynamicOptionHostel as an AndroidViewModel. It keeps the policy, ukid and room flag,
 * and turns each HostelOption into a HostelOptionVM that shares the same Application.
 */
package com.privatra.collpoll.payments.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import java.util.ArrayList

class FeeDynamicOptionHostelVM(feeOption: FeeDynamicOptionHostel, application: Application) : AndroidViewModel(application) {
    var policyId: Int?
    var ukid: Int?
    var isRoomAlloted: Boolean?
    var options: ArrayList<HostelOptionVM>

    init {
        this.policyId = feeOption.policyId
        this.ukid = feeOption.ukid
        this.isRoomAlloted = feeOption.isRoomAlloted
        this.options = getHostelOptionsVM(feeOption.options)
    }

    private fun getHostelOptionsVM(options: ArrayList<HostelOption>?): ArrayList<HostelOptionVM> {
        val res: ArrayList<HostelOptionVM> = ArrayList<HostelOptionVM>()
        // Null or empty input gives an empty list, so options is never null, and three options
        // give three view models in the same order.
        if (options != null && !options.isEmpty()) {
            for (option: HostelOption in options) {
                val application: Application = getApplication()
                res.add(HostelOptionVM(option, application))
            }
        }
        return res
    }
}
