package com.privatra.collpoll.components.widgets.dto

import android.os.Parcel
import android.os.Parcelable

class ProfileCardEntry() : Parcelable {
    var key: String? = null
    var value: String? = null
    var textStyle: FormFieldTypes? = null
    var showPrefix: Boolean? = null

    constructor(parcel: Parcel) : this() {
        key = parcel.readString()
        value = parcel.readString()
        // valueOf maps the written constant name back to its FormFieldTypes value.
        textStyle = FormFieldTypes.valueOf(parcel.readString()!!)
        showPrefix = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    /**
     * Unlike the nullable properties, this constructor requires a non-null style and a non-null
     * prefix flag.
     */
    constructor(key: String?, value: String?, typeface: FormFieldTypes, showPrefix: Boolean) : this() {
        this.key = key
        this.value = value
        this.textStyle = typeface
        this.showPrefix = showPrefix
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(textStyle?.name)
        parcel.writeValue(showPrefix)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileCardEntry> {
        override fun createFromParcel(parcel: Parcel): ProfileCardEntry {
            return ProfileCardEntry(parcel)
        }

        override fun newArray(size: Int): Array<ProfileCardEntry?> {
            return arrayOfNulls(size)
        }
    }

}
