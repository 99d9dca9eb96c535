/*
 * Carries a transaction id and two timestamps as nullable strings, plus two non-null string maps:
 * customParams keeps insertion order as a LinkedHashMap, while customParamsWithFixedKeys is a
 * HashMap with no order guarantee.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

import java.util.HashMap
import java.util.LinkedHashMap

data class MiscellaneousPaymentDetailsDTO(
        var transactionId : String?,
        var transactionTimestamp : String?,
        var settlementTimestamp : String?,
        var customParams : LinkedHashMap<String,String>,
        var customParamsWithFixedKeys : HashMap<String,String>
)
