package com.privatra.collpoll.assetmanagement.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable product of an asset sub-category with its stock counts; every field is nullable so
 * partial records survive a round trip.
 */
class AssetProduct() : Parcelable {
    var id: Int? = null
    var name: String? = null
    var code: String? = null
    var description: String? = null
    var unitName: String? = null
    var quantityPurchased: Int? = null
    var quantityAvailable: Int? = null
    var quantityAllotted: Int? = null
    var quantitySold: Int? = null
    var quantityScrapped: Int? = null
    var mediaDetails: ArrayList<AssetMedia>? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        code = parcel.readString()
        description = parcel.readString()
        unitName = parcel.readString()
        quantityPurchased = parcel.readValue(Int::class.java.classLoader) as? Int
        quantityAvailable = parcel.readValue(Int::class.java.classLoader) as? Int
        quantityAllotted = parcel.readValue(Int::class.java.classLoader) as? Int
        quantitySold = parcel.readValue(Int::class.java.classLoader) as? Int
        quantityScrapped = parcel.readValue(Int::class.java.classLoader) as? Int
        mediaDetails = parcel.createTypedArrayList(AssetMedia)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(unitName)
        parcel.writeValue(quantityPurchased)
        parcel.writeValue(quantityAvailable)
        parcel.writeValue(quantityAllotted)
        parcel.writeValue(quantitySold)
        parcel.writeValue(quantityScrapped)
        parcel.writeTypedList(mediaDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetProduct> {
        override fun createFromParcel(parcel: Parcel): AssetProduct {
            return AssetProduct(parcel)
        }

        override fun newArray(size: Int): Array<AssetProduct?> {
            return arrayOfNulls(size)
        }
    }
}
