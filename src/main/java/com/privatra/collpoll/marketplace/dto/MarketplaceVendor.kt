/*
 * Holds a vendor's shop, media, type, infrastructure and display fields as nullable values, and
 * flattens them into an Android Parcel so the object can pass between components. The Parcel
 * constructor and writeToParcel must handle the fields in the same order. The CREATOR companion
 * calls that constructor when the object is rebuilt.
 */
package com.privatra.collpoll.marketplace.dto

import android.os.Parcel
import android.os.Parcelable

class MarketplaceVendor() : Parcelable {

    var shopId : Int? = null
    var vendorId : Int? = null
    var mediaId : Int? = null
    var typeId : Int? = null
    var icon : String? = null
    var displayName : String? = null
    var description : String? = null
    var type : String? = null
    var infrastructureId : Int? = null
    var infrastructureName : String? = null
    var photo : String? = null

    constructor(parcel: Parcel) : this() {
        // readValue keeps a missing number distinct from zero, because writeValue stores a type
        // tag; the safe cast then yields null for a null entry.
        shopId = parcel.readValue(Int::class.java.classLoader) as? Int
        vendorId = parcel.readValue(Int::class.java.classLoader) as? Int
        mediaId = parcel.readValue(Int::class.java.classLoader) as? Int
        typeId = parcel.readValue(Int::class.java.classLoader) as? Int
        icon = parcel.readString()
        displayName = parcel.readString()
        description = parcel.readString()
        type = parcel.readString()
        infrastructureId = parcel.readValue(Int::class.java.classLoader) as? Int
        infrastructureName = parcel.readString()
        photo = parcel.readString()
    }

    /**
     * This order mirrors the reads in the Parcel constructor. Changing a field on one side only
     * shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(shopId)
        parcel.writeValue(vendorId)
        parcel.writeValue(mediaId)
        parcel.writeValue(typeId)
        parcel.writeString(icon)
        parcel.writeString(displayName)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeValue(infrastructureId)
        parcel.writeString(infrastructureName)
        parcel.writeString(photo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketplaceVendor> {
        override fun createFromParcel(parcel: Parcel): MarketplaceVendor {
            return MarketplaceVendor(parcel)
        }

        override fun newArray(size: Int): Array<MarketplaceVendor?> {
            return arrayOfNulls(size)
        }
    }
}
