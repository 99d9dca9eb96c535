/*
 * Holds a web link's id, address and display name, and implements Parcelable so it can be passed
 * between Android components.
 */
package com.privatra.collpoll.classroomv2.dto

import android.os.Parcel
import android.os.Parcelable

class ClassroomWebLink() : Parcelable {
    var id:Int?=null
    var weblink:String?=null
    var urlName:String?=null

    /**
     * Reads the fields in the same order that writeToParcel writes them. Changing one order
     * without the other would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns null for a value written as null, so a null id survives the round
        // trip.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        weblink = parcel.readString()
        urlName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(weblink)
        parcel.writeString(urlName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because Android looks up that name to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ClassroomWebLink> {
        override fun createFromParcel(parcel: Parcel): ClassroomWebLink {
            return ClassroomWebLink(parcel)
        }

        override fun newArray(size: Int): Array<ClassroomWebLink?> {
            return arrayOfNulls(size)
        }
    }

}
