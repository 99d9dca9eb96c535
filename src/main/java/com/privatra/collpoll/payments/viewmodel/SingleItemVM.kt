/*
 * Holds a currency, title and amount for one row, with no logic of its own.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SingleItemVM(
    application: Application,
    var currency: String?,
    var title: String,
    var amount: Double?
) : AndroidViewModel(application)
