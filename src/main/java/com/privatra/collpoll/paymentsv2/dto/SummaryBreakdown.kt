/*
 * Pairs a label with an amount that can travel through a Parcel, writing the key and then the
 * value.
 */
package com.privatra.collpoll.paymentsv2.dto

import android.os.Parcel
import android.os.Parcelable

data class SummaryBreakdown(val Key: String, val Value: Double) :Parcelable {
    /**
     * Reads in the same order writeToParcel writes, and a null string becomes an empty key.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Key)
        parcel.writeDouble(Value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The list constructor in AcademicFeePaymentSummaryDto uses this CREATOR to rebuild each
     * entry.
     */
    companion object CREATOR : Parcelable.Creator<SummaryBreakdown> {
        override fun createFromParcel(parcel: Parcel): SummaryBreakdown {
            return SummaryBreakdown(parcel)
        }

        override fun newArray(size: Int): Array<SummaryBreakdown?> {
            return arrayOfNulls(size)
        }
    }
}
