/*
 * Gate-pass option record that can be put in a Bundle or Intent as a Parcelable, holding a name, a
 * type and a mutable nullable selected flag.
 */
package com.privatra.collpoll.gatepassmanagement.dto

import android.os.Parcel
import android.os.Parcelable

data class GatePassOption (
    val name: String?,
    val type: String?,
    var selected: Boolean?
): Parcelable {

    /**
     * Field order must match writeToParcel exactly: name, type, then selected. A null selected is
     * read back as null through the as? cast.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        type = parcel.readString(),
        selected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        // writeValue keeps a null selected distinct from false.
        parcel.writeValue(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GatePassOption> {
        override fun createFromParcel(parcel: Parcel): GatePassOption {
            return GatePassOption(parcel)
        }

        override fun newArray(size: Int): Array<GatePassOption?> {
            return arrayOfNulls(size)
        }
    }
}
