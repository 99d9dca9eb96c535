/*
 * Groups payment proofs into three mutable lists by status: submitted, approved and rejected.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

import java.util.ArrayList

data class OfflinePaymentProofDTO(
    var submittedOfflineProofs: ArrayList<PaymentProofDTO>,
    var approvedOfflineProofs: ArrayList<PaymentProofDTO>,
    var rejectedOfflineProofs: ArrayList<PaymentProofDTO>
)
