/*
 * Carries one due item's id, count, name, amount and currency as plain mutable fields, with no
 * behaviour.
 */
package com.privatra.collpoll.payments.viewmodel

import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.CollPollApplication

class UserDueItemVM (
    var id: Int?,
    var count: Int,
    var name: String?,
    var amount: String?,
    var currency: String?,
    application: CollPollApplication
) : AndroidViewModel(application)
