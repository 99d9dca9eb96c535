/*
 * Holds an instalment plan's attributes as mutable nullable fields, so any of them may be absent.
 */
package com.privatra.collpoll.payments.dto

data class InstalmentPlan(
    var id: Int?,
    var name: String?,
    var code: String?,
    var description: String?,
    var instalmentPeriod: Double?,
    var totalInstalmentFees: Double?,
    var totalInterestRate: Double?,
    var collegeId: Int?,
    var customPlan: Boolean?
)
