/*
 * Pairs one instalment plan with its list of fee instalments.
 */
package com.privatra.collpoll.payments.dto

import java.util.ArrayList

data class InstalmentPlanDetails(
    var instalmentPlan: InstalmentPlan?,
    var feeInstalments: ArrayList<FeeInstalment>?
)
