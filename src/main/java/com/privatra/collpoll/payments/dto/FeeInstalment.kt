/*
 * Holds one fee instalment as nineteen nullable, mutable properties with no logic of its own;
 * amounts, percentages and the due date are stored as given, and nothing here checks that the
 * total, paid and due amounts agree.
 */
package com.privatra.collpoll.payments.dto

/**
 * As a data class, equals, hashCode, toString and copy use all nineteen properties; copy shares
 * the same component list, and changing any var changes the hash code.
 */
data class FeeInstalment(var id: Int?,
                         var studentFeeId: Int?,
                         var instalmentPlanId: Int?,
                         var instalmentSequence: Int?,
                         var percentage: Double?,
                         var initialAmount: Double?,
                         var instalmentFee: Double?,
                         var actualInterestPercentage: Double?,
                         var actualInterestAmount: Double?,
                         var appliedInterestPercentage: Double?,
                         var appliedInterestAmount: Double?,
                         var dueDate: String?,
                         var penaltyPlanId: Int?,
                         var penaltyAmount: Double?,
                         var instalmentTotalAmount: Double?,
                         var instalmentPaidAmount: Double?,
                         var instalmentDueAmount: Double?,
                         var penaltyActive: Boolean?,
                         var instalmentFeeComponents: ArrayList<FeeComponent>?) {
}
