/*
 * Carries a dropdown's title and option list and makes them Parcelable, writing the title and then
 * the typed option list, and reading them back in that same order.
 */
package com.privatra.collpoll.assetmanagement.dto

import android.os.Parcel
import android.os.Parcelable

data class AssetDropdownEntry(
    var title: String?,
    var options: ArrayList<AssetOption>?
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly; AssetOption's companion object supplies the
     * creator for each list element.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(AssetOption)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeTypedList(options)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetDropdownEntry> {
        override fun createFromParcel(parcel: Parcel): AssetDropdownEntry {
            return AssetDropdownEntry(parcel)
        }

        override fun newArray(size: Int): Array<AssetDropdownEntry?> {
            return arrayOfNulls(size)
        }
    }

}
