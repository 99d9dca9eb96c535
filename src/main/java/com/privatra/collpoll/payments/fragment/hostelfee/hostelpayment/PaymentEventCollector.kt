/*
 * Turns payment events into UI actions. Errors show a long toast, and Idle and Loading do nothing.
 * Success opens the order confirmation screen with the order id and a fixed "academicFee" origin.
 */
package com.privatra.collpoll.payments.fragment.hostelfee.hostelpayment

import android.content.Intent
import android.widget.Toast
import com.privatra.collpoll.payments.PaymentOrderConfirmationActivity
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentEventCollector(private val payment: ConsolidateOtherPayment) : FlowCollector<PaymentFlow.Event> {

    override suspend fun emit(value: PaymentFlow.Event) {
        when(value){
            is PaymentFlow.Event.Error -> {
                Toast.makeText(payment, value.message, Toast.LENGTH_LONG).show()
            }
            PaymentFlow.Event.Idle, PaymentFlow.Event.Loading -> {}
            is PaymentFlow.Event.Success -> {

                val orderId = value.orderId

                val intent = Intent(payment, PaymentOrderConfirmationActivity::class.java)

                intent.putExtra("orderId", orderId)

                intent.putExtra("fromActivity", "academicFee")

                payment.startActivity(intent)

                // Finishing removes the payment screen from the back stack, so going back from the
                // confirmation does not return to a completed payment form.
                payment.finish()
            }
        }
    }
}
