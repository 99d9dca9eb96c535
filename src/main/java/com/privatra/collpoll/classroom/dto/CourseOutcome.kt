/*
 * A mutable holder of course-outcome values (nullable Ints, Strings and two Booleans) that
 * round-trips through an Android Parcel. Strings and tagged values are interleaved here, so
 * writeToParcel and the Parcel constructor must list the fields in exactly the same sequence.
 * Swapping two adjacent fields of different kinds makes the constructor read a String where a
 * tagged value is expected.
 */
package com.privatra.collpoll.classroom.dto

import android.os.Parcel
import android.os.Parcelable

class CourseOutcome() : Parcelable {
    var id: Int? = null
    var termCourseId: Int? = null
    var code: String? = null
    var description: String? = null
    var difficultyLevelId: Int? = null
    var collegeId: Int? = null
    var level: String? = null
    var name: String? = null
    var difficultyDescription: String? = null
    var weightage: Int? = null
    var mappedToPO: Boolean? = null
    var mappedToTLO: Boolean? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        termCourseId = parcel.readValue(Int::class.java.classLoader) as? Int
        code = parcel.readString()
        description = parcel.readString()
        difficultyLevelId = parcel.readValue(Int::class.java.classLoader) as? Int
        collegeId = parcel.readValue(Int::class.java.classLoader) as? Int
        level = parcel.readString()
        name = parcel.readString()
        difficultyDescription = parcel.readString()
        weightage = parcel.readValue(Int::class.java.classLoader) as? Int
        // The Boolean fields also go through writeValue and readValue, so null stays distinct from
        // false when the object is rebuilt.
        mappedToPO = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        mappedToTLO = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(termCourseId)
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeValue(difficultyLevelId)
        parcel.writeValue(collegeId)
        parcel.writeString(level)
        parcel.writeString(name)
        parcel.writeString(difficultyDescription)
        parcel.writeValue(weightage)
        parcel.writeValue(mappedToPO)
        parcel.writeValue(mappedToTLO)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when unparceling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    companion object CREATOR : Parcelable.Creator<CourseOutcome> {
        override fun createFromParcel(parcel: Parcel): CourseOutcome {
            return CourseOutcome(parcel)
        }

        override fun newArray(size: Int): Array<CourseOutcome?> {
            return arrayOfNulls(size)
        }
    }

}
