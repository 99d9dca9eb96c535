/*
 * Hostel record that can be put in a Bundle or Intent as a Parcelable, with every field nullable
 * and a mutable selected flag.
 */
package com.privatra.collpoll.gatepassmanagement.dto

import android.os.Parcel
import android.os.Parcelable

data class GatePassHostel (
    val id: Int?,
    val name: String?,
    val type: String?,
    var selected: Boolean?
): Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them: id, name, type, selected. The as?
     * casts yield null when the stored value was null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readValue(Int::class.java.classLoader) as? Int,
        name = parcel.readString(),
        type = parcel.readString(),
        selected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used for the nullable Int and Boolean so that null survives the round trip
        // instead of becoming 0 or false.
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeValue(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GatePassHostel> {
        override fun createFromParcel(parcel: Parcel): GatePassHostel {
            return GatePassHostel(parcel)
        }

        override fun newArray(size: Int): Array<GatePassHostel?> {
            return arrayOfNulls(size)
        }
    }
}
