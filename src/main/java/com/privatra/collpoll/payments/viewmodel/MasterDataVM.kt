/*
 * Stores the given map reference as-is; count reports its number of entries, or 0 once masterData
 * is set to null.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class MasterDataVM(map: LinkedHashMap<String, Any?>, application: Application) :
    AndroidViewModel(application) {
    var masterData: LinkedHashMap<String, Any?>? = map
    val count: Int
        get() = masterData?.size ?: 0
}
