/*
 * Wraps a FeeDynamicComponent for the UI layer by turning each hostel or transport part that is
 * present into its own view model. Each of those view models shares the same Application, and a
 * part that is absent stays null.
 */
package com.privatra.collpoll.payments.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class FeeDynamicComponentVM(dynamicComponent: FeeDynamicComponent,application: Application) :
    AndroidViewModel(application) {
    /**
     * These initializers run during construction, and getApplication() already works here because
     * the superclass constructor stores the application before property initializers run.
     */
    var hostelComponent: DynamicHostelComponentVM? =
        getDynamicHostelComponentVM(dynamicComponent.hostelComponent)
    var transportComponent:DynamicTransportComponentVM? =
            getDynamicTransportComponentVM(dynamicComponent.transportComponent)

    private fun getDynamicHostelComponentVM(hostelComponent: DynamicHostelComponent?): DynamicHostelComponentVM? {
        if (hostelComponent != null) {
            return DynamicHostelComponentVM(hostelComponent, getApplication())
        }
        return null
    }

    private fun getDynamicTransportComponentVM(transportComponent: DynamicTransportComponent?): DynamicTransportComponentVM? {
        if (transportComponent != null) {
            return DynamicTransportComponentVM(transportComponent, getApplication())
        }
        return null
    }


}
