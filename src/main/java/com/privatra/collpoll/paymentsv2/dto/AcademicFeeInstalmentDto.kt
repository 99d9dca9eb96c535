package com.privatra.collpoll.paymentsv2.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * One instalment of a student's fee plan; instalments are listed by sequence, and a missing
 * sequence sorts first.
 */
data class AcademicFeeInstalmentDto(val sequence: Int?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(sequence)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcademicFeeInstalmentDto> {
        override fun createFromParcel(parcel: Parcel): AcademicFeeInstalmentDto {
            return AcademicFeeInstalmentDto(parcel)
        }

        override fun newArray(size: Int): Array<AcademicFeeInstalmentDto?> {
            return arrayOfNulls(size)
        }
    }
}
