/*
 * Holds one external payment option's details and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel stores values by position and not by name.
 */
package com.privatra.collpoll.payments.dto

import android.os.Parcel
import android.os.Parcelable

class ExternalPaymentDetail() : Parcelable {
    var id: Int? = null
    var name: String? = null
    var link: String? = null
    var logoMediaLocation: String? = null
    var logoMediaId: Int? = null
    var description: String? = null
    var createdTimeStamp: String? = null
    var modifiedTimeStamp: String? = null
    var selected: Boolean? = null

    /**
     * Nullable Int and Boolean fields go through writeValue, which records a type tag so that a
     * null survives the round trip; writeString already accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(link)
        parcel.writeString(logoMediaLocation)
        parcel.writeValue(logoMediaId)
        parcel.writeString(description)
        parcel.writeString(createdTimeStamp)
        parcel.writeString(modifiedTimeStamp)
        parcel.writeValue(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and the safe casts leave a
     * field null when the stored value is null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        link = parcel.readString()
        logoMediaLocation = parcel.readString()
        logoMediaId = parcel.readValue(Int::class.java.classLoader) as? Int
        description = parcel.readString()
        createdTimeStamp = parcel.readString()
        modifiedTimeStamp = parcel.readString()
        selected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    companion object CREATOR : Parcelable.Creator<ExternalPaymentDetail> {
        override fun createFromParcel(parcel: Parcel): ExternalPaymentDetail {
            return ExternalPaymentDetail(parcel)
        }

        override fun newArray(size: Int): Array<ExternalPaymentDetail?> {
            return arrayOfNulls(size)
        }
    }


}
