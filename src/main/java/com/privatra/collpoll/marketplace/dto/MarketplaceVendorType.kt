/*
 * Carries a vendor type's id, name and icon across an Android Parcel. The Parcel constructor reads
 * the fields back in the order writeToParcel writes them.
 */
package com.privatra.collpoll.marketplace.dto

import android.os.Parcel
import android.os.Parcelable

class MarketplaceVendorType() : Parcelable {
    var id : Int? = null
    var name : String? = null
    var icon : String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        icon = parcel.readString()
    }

    /**
     * The id goes through writeValue so that a null id survives the round trip; the strings are
     * written in the constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketplaceVendorType> {
        override fun createFromParcel(parcel: Parcel): MarketplaceVendorType {
            return MarketplaceVendorType(parcel)
        }

        override fun newArray(size: Int): Array<MarketplaceVendorType?> {
            return arrayOfNulls(size)
        }
    }
}
