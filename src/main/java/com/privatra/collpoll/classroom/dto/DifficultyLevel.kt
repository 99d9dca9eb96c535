/*
 * A mutable holder of difficulty-level values, all nullable, that is written to and rebuilt from
 * an Android Parcel. writeToParcel and the Parcel constructor handle the seven fields in the same
 * order, and the constructor relies on that order because a Parcel carries no field names.
 */
package com.privatra.collpoll.classroom.dto

import android.os.Parcel
import android.os.Parcelable

class DifficultyLevel() : Parcelable {
    var id: Int? = null
    var collegeId: Int? = null
    var level: String? = null
    var name: String? = null
    var description: String? = null
    var weightage: Int? = null
    var isDeleted: Boolean? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        collegeId = parcel.readValue(Int::class.java.classLoader) as? Int
        level = parcel.readString()
        name = parcel.readString()
        description = parcel.readString()
        weightage = parcel.readValue(Int::class.java.classLoader) as? Int
        // A null isDeleted is kept as null rather than false, since writeValue records it with its
        // own tag.
        isDeleted = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(collegeId)
        parcel.writeString(level)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeValue(weightage)
        parcel.writeValue(isDeleted)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DifficultyLevel> {
        override fun createFromParcel(parcel: Parcel): DifficultyLevel {
            return DifficultyLevel(parcel)
        }

        /**
         * The slots stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<DifficultyLevel?> {
            return arrayOfNulls(size)
        }
    }

}
