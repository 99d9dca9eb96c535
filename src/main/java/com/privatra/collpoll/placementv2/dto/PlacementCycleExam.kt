/*
 * Makes a name and a nullable selection flag Parcelable. The Parcel constructor must read fields
 * in the order writeToParcel writes them: name first, then selected.
 */
package com.privatra.collpoll.placementv2.dto

import android.os.Parcel
import android.os.Parcelable

data class PlacementCycleExam(var name: String?, var selected: Boolean?) : Parcelable {
    /**
     * readValue with as? turns a flag that was written as null back into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(selected)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlacementCycleExam> {
        override fun createFromParcel(parcel: Parcel): PlacementCycleExam {
            return PlacementCycleExam(parcel)
        }

        override fun newArray(size: Int): Array<PlacementCycleExam?> {
            return arrayOfNulls(size)
        }
    }
}
