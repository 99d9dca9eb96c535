/*
 * Wraps a ParentInfo's name and phone in an application-scoped view model.
 */
package com.privatra.collpoll.payments.dto

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.CollPollApplication

class ParentsInfoVM(info: ParentInfo, application: CollPollApplication) :
    AndroidViewModel(application) {

    /**
     * Set once from info; reassigning it leaves info unchanged.
     */
    var parentsName: String? = info.parentsName
    var parentsPhone: String? = info.parentsPhone
}
