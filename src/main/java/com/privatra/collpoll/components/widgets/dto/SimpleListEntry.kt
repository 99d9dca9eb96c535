package com.privatra.collpoll.components.widgets.dto

import android.os.Parcel
import android.os.Parcelable

class SimpleListEntry() : Parcelable {
    var key: String? = null
    var value: String? = null

    /**
     * Reads the key and then the value, matching writeToParcel. A string written as null comes
     * back as null.
     */
    constructor(parcel: Parcel) : this() {
        key = parcel.readString()
        value = parcel.readString()
    }

    constructor(key: String?, value: String?) : this() {
        this.key = key
        this.value = value
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleListEntry> {
        override fun createFromParcel(parcel: Parcel): SimpleListEntry {
            return SimpleListEntry(parcel)
        }

        override fun newArray(size: Int): Array<SimpleListEntry?> {
            return arrayOfNulls(size)
        }
    }
}
