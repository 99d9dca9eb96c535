/*
 * Holds a parent's type, phone number, name and ukid, and implements Parcelable so Android can
 * pass it inside a Parcel; CREATOR calls the Parcel constructor to rebuild it.
 */
package com.privatra.collpoll.campushelpcenter.dto

import android.os.Parcel
import android.os.Parcelable

class ParentDetailsDTO() : Parcelable {
    var parentType: String? = null
    var phoneNumber: String? = null
    var name: String? = null
    var ukid: Int? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentType)
        parcel.writeString(phoneNumber)
        parcel.writeString(name)
        parcel.writeValue(ukid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, so reordering either side
     * shifts every later read onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        parentType = parcel.readString()
        phoneNumber = parcel.readString()
        name = parcel.readString()
        // writeValue keeps a null ukid as null, and as? also yields null if the stored value is
        // not an Int.
        ukid = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    companion object CREATOR : Parcelable.Creator<ParentDetailsDTO> {
        override fun createFromParcel(parcel: Parcel): ParentDetailsDTO {
            return ParentDetailsDTO(parcel)
        }

        override fun newArray(size: Int): Array<ParentDetailsDTO?> {
            return arrayOfNulls(size)
        }
    }

}
