/*
 * Holds one gateway disclaimer entry, which can be moved both as a Parcelable and through Java
 * serialization. writeToParcel and the parcel constructor handle the six fields in one shared
 * order, so any new field must go in the same position in both.
 */
package com.privatra.collpoll.payments.dto

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class GatewayDisclaimer : Parcelable, Serializable {
    /**
     * Starts at 0 when the no-argument constructor is used, but the parcel constructor can set it
     * to null.
     */
    var id: Int? = 0
    var collegeId: Int? = id
    var field: String? = null
    var information: String? = null
    var gateway: String? = null
    var createdTimestamp: String? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        // Ints use readValue so that a null written by writeValue is restored as null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        collegeId = parcel.readValue(Int::class.java.classLoader) as? Int
        field = parcel.readString()
        information = parcel.readString()
        gateway = parcel.readString()
        createdTimestamp = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(collegeId)
        parcel.writeString(field)
        parcel.writeString(information)
        parcel.writeString(gateway)
        parcel.writeString(createdTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GatewayDisclaimer> {
        override fun createFromParcel(parcel: Parcel): GatewayDisclaimer {
            return GatewayDisclaimer(parcel)
        }

        override fun newArray(size: Int): Array<GatewayDisclaimer?> {
            return arrayOfNulls(size)
        }
    }
}
