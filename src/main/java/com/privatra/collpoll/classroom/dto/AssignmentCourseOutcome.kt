/*
 * A mutable holder of five nullable Int and five nullable String values that can travel through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The two lists must therefore change
 * together: a field added to one but not the other shifts every later read.
 */
package com.privatra.collpoll.classroom.dto

import android.os.Parcel
import android.os.Parcelable

class AssignmentCourseOutcome() : Parcelable {
    var id: Int? = null
    var courseOutcomeId: Int? = null
    var termCourseId: Int? = null
    var courseOutcomeDifficultyWeightage: Int? = null
    var assignmentDifficultyId: Int? = null
    var code: String? = null
    var description: String? = null
    var assignmentDifficultyLevel: String? = null
    var assignmentDifficultyLevelName: String? = null
    var assignmentDifficultyLevelDescription: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, which records a type tag, so a null Int comes back as
        // null. The safe cast also turns any non-Int value into null instead of throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        courseOutcomeId = parcel.readValue(Int::class.java.classLoader) as? Int
        termCourseId = parcel.readValue(Int::class.java.classLoader) as? Int
        courseOutcomeDifficultyWeightage = parcel.readValue(Int::class.java.classLoader) as? Int
        assignmentDifficultyId = parcel.readValue(Int::class.java.classLoader) as? Int
        code = parcel.readString()
        description = parcel.readString()
        assignmentDifficultyLevel = parcel.readString()
        assignmentDifficultyLevelName = parcel.readString()
        assignmentDifficultyLevelDescription = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(courseOutcomeId)
        parcel.writeValue(termCourseId)
        parcel.writeValue(courseOutcomeDifficultyWeightage)
        parcel.writeValue(assignmentDifficultyId)
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(assignmentDifficultyLevel)
        parcel.writeString(assignmentDifficultyLevelName)
        parcel.writeString(assignmentDifficultyLevelDescription)
    }

    /**
     * Zero means none of the fields carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssignmentCourseOutcome> {
        override fun createFromParcel(parcel: Parcel): AssignmentCourseOutcome {
            return AssignmentCourseOutcome(parcel)
        }

        override fun newArray(size: Int): Array<AssignmentCourseOutcome?> {
            return arrayOfNulls(size)
        }
    }

}
