/*
 * Holds one college department record with every field nullable and makes it Parcelable so it can
 * be passed in a Parcel. writeToParcel and the Parcel constructor must handle the same seven
 * fields in the same order. If the order changes in one but not the other, values are read into
 * the wrong fields.
 */
package com.privatra.collpoll.assetmanagement.dto

import android.os.Parcel
import android.os.Parcelable

data class CollegeDepartment(
    var id:Int?,
    var name: String?,
    var code:String?,
    var collegeId: Int?,
    var category:String?,
    var description:String?,
    var isSelected: Boolean?
): Parcelable {
    /**
     * Reads the fields back in the order writeToParcel writes them. readValue lets a null Int or
     * Boolean come back as null, and the as? cast turns any value of another type into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeValue(collegeId)
        parcel.writeString(category)
        parcel.writeString(description)
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel rebuilds instances through this CREATOR. newArray fills the array with nulls, which
     * is why its element type is nullable.
     */
    companion object CREATOR : Parcelable.Creator<CollegeDepartment> {
        override fun createFromParcel(parcel: Parcel): CollegeDepartment {
            return CollegeDepartment(parcel)
        }

        override fun newArray(size: Int): Array<CollegeDepartment?> {
            return arrayOfNulls(size)
        }
    }
}
