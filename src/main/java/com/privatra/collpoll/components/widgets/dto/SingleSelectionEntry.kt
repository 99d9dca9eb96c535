package com.privatra.collpoll.components.widgets.dto

import android.os.Parcel
import android.os.Parcelable

class SingleSelectionEntry() : Parcelable {
    var name: String? = null
    var selected: Boolean? = null
    var showIndicator: Boolean? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        // The flags are read with readValue because writeToParcel wrote them with writeValue,
        // which keeps null apart from false. Both sides must use the same order and the same
        // method.
        selected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        showIndicator = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    constructor(name: String?, selected: Boolean?, showIndicator: Boolean?) : this() {
        this.name = name
        this.selected = selected
        this.showIndicator = showIndicator
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(selected)
        parcel.writeValue(showIndicator)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleSelectionEntry> {
        override fun createFromParcel(parcel: Parcel): SingleSelectionEntry {
            return SingleSelectionEntry(parcel)
        }

        override fun newArray(size: Int): Array<SingleSelectionEntry?> {
            return arrayOfNulls(size)
        }
    }


}
