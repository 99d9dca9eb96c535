/*
 * Carries one leave type's taken and available balances, and lets Android pass it between
 * components as a Parcelable.
 */
package com.privatra.collpoll.leaveconsole.dto

import android.os.Parcel
import android.os.Parcelable

class LeavePolicyInfoDTO() : Parcelable {
    var leaveType: String? = null
    var leaveCode: String? = null
    var leaveTaken: Double? = null
    var leaveAvailable: Double? = null

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other mixes up values.
     */
    constructor(parcel: Parcel) : this() {
        leaveType = parcel.readString()
        leaveCode = parcel.readString()
        // readValue gives back null for a null written by writeValue, so a missing balance stays
        // null after the round trip.
        leaveTaken = parcel.readValue(Double::class.java.classLoader) as? Double
        leaveAvailable = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leaveType)
        parcel.writeString(leaveCode)
        parcel.writeValue(leaveTaken)
        parcel.writeValue(leaveAvailable)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to create typed arrays of
     * them.
     */
    companion object CREATOR : Parcelable.Creator<LeavePolicyInfoDTO> {
        override fun createFromParcel(parcel: Parcel): LeavePolicyInfoDTO {
            return LeavePolicyInfoDTO(parcel)
        }

        override fun newArray(size: Int): Array<LeavePolicyInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}
