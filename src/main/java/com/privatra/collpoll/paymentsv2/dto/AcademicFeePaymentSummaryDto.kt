/*
 * Holds a fee summary made of labelled breakdown amounts plus a pending total, and carries it
 * across Android Parcel boundaries. writeToParcel writes the list and then the total. The Parcel
 * constructor reads them back in that same order and rebuilds each entry through
 * SummaryBreakdown's CREATOR.
 */
package com.privatra.collpoll.paymentsv2.dto

import android.os.Parcel
import android.os.Parcelable

data class AcademicFeePaymentSummaryDto(
    val summaryBreakdown: List<SummaryBreakdown>,
    val totalPendingAmount:Double
):Parcelable {
    /**
     * A missing list reads back as an empty list rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(SummaryBreakdown) ?: listOf(),
        parcel.readDouble()                         ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(summaryBreakdown)
        parcel.writeDouble(totalPendingAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcademicFeePaymentSummaryDto> {
        override fun createFromParcel(parcel: Parcel): AcademicFeePaymentSummaryDto {
            return AcademicFeePaymentSummaryDto(parcel)
        }

        override fun newArray(size: Int): Array<AcademicFeePaymentSummaryDto?> {
            return arrayOfNulls(size)
        }
    }
}
