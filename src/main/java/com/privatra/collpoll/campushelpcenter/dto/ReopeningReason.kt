/*
 * Holds one reopening reason with its id, service id, text and selected flag, and implements
 * Parcelable so Android can pass it inside a Parcel; CREATOR rebuilds it through the Parcel
 * constructor.
 */
package com.privatra.collpoll.campushelpcenter.dto

import android.os.Parcel
import android.os.Parcelable

class ReopeningReason() : Parcelable {
    var id: Int? = null
    var serviceId: Int? = null
    var reason: String? = null
    var selected: Boolean? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(serviceId)
        parcel.writeString(reason)
        parcel.writeValue(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads id, serviceId, reason and selected in the order writeToParcel writes them, and a
     * mismatch misreads each later value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        serviceId = parcel.readValue(Int::class.java.classLoader) as? Int
        reason = parcel.readString()
        // writeValue stores a null selected flag as null, so it does not come back as false.
        selected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    companion object CREATOR : Parcelable.Creator<ReopeningReason> {
        override fun createFromParcel(parcel: Parcel): ReopeningReason {
            return ReopeningReason(parcel)
        }

        override fun newArray(size: Int): Array<ReopeningReason?> {
            return arrayOfNulls(size)
        }
    }
}
