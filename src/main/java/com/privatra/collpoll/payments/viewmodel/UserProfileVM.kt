/*
 * Copies a UserProfile into plain fields when constructed, joining the first, middle and last
 * names into one display name. The fields are ordinary vars rather than LiveData, so changing one
 * notifies no observer.
 */
package com.privatra.collpoll.payments.viewmodel

import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.payments.dto.OrderStatus
import com.privatra.collpoll.payments.dto.UserProfile

class UserProfileVM(userProfile: UserProfile, application: CollPollApplication) : AndroidViewModel(application) {
    var parentsPhone: String? = null
    var name: String? = null
    var registrationId: String? = null
    var gender: String? = null
    var programmeName: String? = null
    var batch: Int? = null
    var quota: String? = null
    var status: OrderStatus? = null
    var id: Int? = null
    var orderId: String? = null
    var customerId: String? = null
    var applicationId: String? = null
    var amount: Double? = null

    init {
        parentsPhone = userProfile.parentsPhone
        // The name is computed once here from the three parts and is not recomputed afterwards.
        name = buildFullName(userProfile.fname, userProfile.mname, userProfile.lname)
        registrationId = userProfile.registrationId
        gender = userProfile.gender
        programmeName = userProfile.programmeName
        batch = userProfile.batch
        quota = userProfile.quota
        status = userProfile.status
        id = userProfile.id
        orderId = userProfile.orderId
        customerId = userProfile.customerId
        applicationId = userProfile.applicationId
        amount = userProfile.amount
    }

    /**
     * Skips null or empty parts and puts a space before the middle and last names, so ("First",
     * null, "Last") gives "First Last", and a missing first name gives " Last" with a leading
     * space.
     */
    private fun buildFullName(fname: String?, mname: String?, lname: String?): String {
        var name = ""
        if (!fname.isNullOrEmpty()) {
            name += fname
        }

        if (!mname.isNullOrEmpty()) {
            name += " $mname"
        }

        if (!lname.isNullOrEmpty()) {
            name += " $lname"
        }

        return name
    }
}
