/*
 * Carries a user type and accommodation type, both nullable and mutable.
 */
package com.privatra.collpoll.gatepass.dto

data class GatePassUserDetail(
    var userType: String?,
    var accommodationType: String?
)
