/*
 * Carries one media item linked to an asset as a mutable Parcelable so it can cross Android
 * component boundaries. writeToParcel emits the nine fields in a fixed order, and the Parcel
 * constructor, called from CREATOR.createFromParcel, reads them back in that same order. Int
 * fields go through writeValue/readValue, so a null id or position survives the round trip instead
 * of becoming zero.
 */
package com.privatra.collpoll.assetmanagement.dto

import android.os.Parcel
import android.os.Parcelable

class AssetMedia() : Parcelable {
    var id: Int? = null
    var assetId: Int? = null
    var assetProductId: Int? = null
    var mediaId: Int? = null
    var url: String? = null
    var mediaName: String? = null
    var mediaType: String? = null
    var groupPosition: Int?=null
    var childPosition: Int?=null

    /**
     * Reads must mirror writeToParcel exactly, because inserting or reordering a field on only one
     * side shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        assetId = parcel.readValue(Int::class.java.classLoader) as? Int
        assetProductId = parcel.readValue(Int::class.java.classLoader) as? Int
        mediaId = parcel.readValue(Int::class.java.classLoader) as? Int
        url = parcel.readString()
        mediaName = parcel.readString()
        mediaType = parcel.readString()
        groupPosition = parcel.readValue(Int::class.java.classLoader) as? Int
        childPosition = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(assetId)
        parcel.writeValue(assetProductId)
        parcel.writeValue(mediaId)
        parcel.writeString(url)
        parcel.writeString(mediaName)
        parcel.writeString(mediaType)
        parcel.writeValue(groupPosition)
        parcel.writeValue(childPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetMedia> {
        override fun createFromParcel(parcel: Parcel): AssetMedia {
            return AssetMedia(parcel)
        }

        override fun newArray(size: Int): Array<AssetMedia?> {
            return arrayOfNulls(size)
        }
    }
}
