package com.privatra.collpoll.components.widgets.dto

import android.os.Parcel
import android.os.Parcelable

class FilterEntry() : Parcelable {

    var label: String? = null
    var content: String? = null
    var filter: String? = null
    var selected: Boolean? = null
    var showIndicator: Boolean? = null
    var priority: FilterEntryPriority? = null

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. readValue gives back null
     * for a flag that was written as null, so unset flags stay unset.
     */
    constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        content = parcel.readString()
        filter = parcel.readString()
        selected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        showIndicator = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // The cast is to a nullable type, so a priority written as null reads back as null.
        priority = parcel.readSerializable() as FilterEntryPriority?
    }

    constructor(label: String?, content: String?, filter: String?, selected: Boolean?, showIndicator: Boolean?, priority: FilterEntryPriority?) : this() {
        this.label = label
        this.content = content
        this.filter = filter
        this.selected = selected
        this.showIndicator = showIndicator
        this.priority = priority
    }

    /**
     * The flags go through writeValue because it tags each value, which keeps null apart from
     * false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(content)
        parcel.writeString(filter)
        parcel.writeValue(selected)
        parcel.writeValue(showIndicator)
        parcel.writeSerializable(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterEntry> {
        override fun createFromParcel(parcel: Parcel): FilterEntry {
            return FilterEntry(parcel)
        }

        override fun newArray(size: Int): Array<FilterEntry?> {
            return arrayOfNulls(size)
        }
    }
}
