/*
 * Parcelable option holding an id, a field id, a label and a boolean value. writeToParcel writes
 * the four fields in a fixed order and the Parcel constructor reads them back in that same order,
 * so the two must change together; CREATOR lets Android rebuild instances from a parcel.
 */
package com.privatra.collpoll.campushelpcenter.dto

import android.os.Parcel
import android.os.Parcelable

class ElementOption() :Parcelable{
    var id:String?=null // It is the id of the element
    var fieldId:Int?=null // It is the id of the field or question
    var label:String?=null
    var value:Boolean= false

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // writeValue and readValue carry a null fieldId through the parcel, and the safe cast
        // yields null if the read value is not an Int.
        fieldId = parcel.readValue(Int::class.java.classLoader) as? Int
        label = parcel.readString()
        // The boolean travels as a byte: 1 for true, 0 for false, and any nonzero byte reads back
        // as true.
        value = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(fieldId)
        parcel.writeString(label)
        parcel.writeByte(if (value) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ElementOption> {
        override fun createFromParcel(parcel: Parcel): ElementOption {
            return ElementOption(parcel)
        }

        override fun newArray(size: Int): Array<ElementOption?> {
            return arrayOfNulls(size)
        }
    }
}
