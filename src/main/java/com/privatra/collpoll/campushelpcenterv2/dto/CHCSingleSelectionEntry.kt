/*
 * Nullable option entry that implements Parcelable, so it can be passed whole through Android
 * Bundles and Intents.
 */
package com.privatra.collpoll.campushelpcenterv2.dto

import android.os.Parcel
import android.os.Parcelable

class CHCSingleSelectionEntry() : Parcelable{
    var id: Int? = null
    var name: String? = null
    var icon: String? = null
    var isService: Boolean? = null
    var paymentRequired: Boolean? = null
    var anonymous: Boolean? = null

    /**
     * Reads the fields in the same order that writeToParcel writes them. readValue keeps nulls,
     * and the safe cast turns any unexpected type into null instead of throwing.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        icon = parcel.readString()
        isService = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        paymentRequired = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        anonymous = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    /**
     * The nullable Int and Boolean fields use writeValue, which records the type so that a null
     * survives. Any change to this order must also be made in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeValue(isService)
        parcel.writeValue(paymentRequired)
        parcel.writeValue(anonymous)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Android Parcelable contract looks up this field to rebuild entries
     * and arrays.
     */
    companion object CREATOR : Parcelable.Creator<CHCSingleSelectionEntry> {
        override fun createFromParcel(parcel: Parcel): CHCSingleSelectionEntry {
            return CHCSingleSelectionEntry(parcel)
        }

        override fun newArray(size: Int): Array<CHCSingleSelectionEntry?> {
            return arrayOfNulls(size)
        }
    }
}
