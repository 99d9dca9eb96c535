/*
 * Applies each pair emitted by the pay-state flow: the first value enables the pay button, the
 * second is an error message whose view is hidden when empty.
 */
package com.privatra.collpoll.payments.fragment.hostelfee.hostelpayment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class PayStateCollector(private val payment: ConsolidateOtherPayment) : FlowCollector<Pair<Boolean, String>> {

    override suspend fun emit(value: Pair<Boolean, String>) {
        payment.binding.payButton.isEnabled = value.first

        payment.binding.errorText.visibility = if (value.second.isEmpty()) View.GONE else View.VISIBLE
        payment.binding.errorText.text = value.second
    }
}
