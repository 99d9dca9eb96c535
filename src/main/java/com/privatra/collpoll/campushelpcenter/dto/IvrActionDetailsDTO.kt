/*
 * Parcelable holder of parent details, IvrLogsDTO entries and an SMS approval flag. writeToParcel
 * writes both lists with writeTypedList and the flag with writeValue, and the Parcel constructor
 * reads them back in that order, using the CREATORs of ParentDetailsDTO and IvrLogsDTO to rebuild
 * each element.
 */
package com.privatra.collpoll.campushelpcenter.dto

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class IvrActionDetailsDTO() :Parcelable{
    var parentDetails: ArrayList<ParentDetailsDTO>? = null
    var log: ArrayList<IvrLogsDTO>? = null
    var approvalBySms: Boolean? = null

    constructor(parcel: Parcel) : this() {
        // createTypedArrayList returns null when a null list was written, so null lists stay null
        // after the round trip.
        parentDetails = parcel.createTypedArrayList(ParentDetailsDTO)
        log = parcel.createTypedArrayList(IvrLogsDTO)
        approvalBySms = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(parentDetails)
        parcel.writeTypedList(log)
        parcel.writeValue(approvalBySms)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IvrActionDetailsDTO> {
        override fun createFromParcel(parcel: Parcel): IvrActionDetailsDTO {
            return IvrActionDetailsDTO(parcel)
        }

        override fun newArray(size: Int): Array<IvrActionDetailsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
