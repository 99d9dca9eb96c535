/*
 * Parcelable data class for one named, selectable asset option. id and selected use
 * writeValue/readValue so nulls persist, and the Parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
package com.privatra.collpoll.assetmanagement.dto

import android.os.Parcel
import android.os.Parcelable

data class AssetOption(
    var id: Int?,
    var name: String?,
    var selected: Boolean?
) : Parcelable {
    /**
     * The order id, name, selected must match writeToParcel, since a mismatch silently assigns
     * values to the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetOption> {
        override fun createFromParcel(parcel: Parcel): AssetOption {
            return AssetOption(parcel)
        }

        override fun newArray(size: Int): Array<AssetOption?> {
            return arrayOfNulls(size)
        }
    }
}
