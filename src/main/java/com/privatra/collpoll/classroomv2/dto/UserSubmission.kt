/*
 * Holds a nullable list of ClassroomResource items, a nullable flag and a grade string, and moves
 * them through an Android Parcel. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.privatra.collpoll.classroomv2.dto

import android.os.Parcel
import android.os.Parcelable

import com.privatra.collpoll.classroom.dto.ClassroomResource

import java.util.ArrayList

class UserSubmission() : Parcelable {
    var assignmentSubmissions:ArrayList<ClassroomResource>? = null
    var submittedAssignment:Boolean? = null
    var grade: String? = null

    constructor(parcel: Parcel) : this() {
        assignmentSubmissions = parcel.createTypedArrayList(ClassroomResource.CREATOR)
        // readValue keeps null distinct from false, so an unset flag comes back as null; the safe
        // cast also gives null for any non-Boolean value.
        submittedAssignment = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        grade = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(assignmentSubmissions)
        parcel.writeValue(submittedAssignment)
        parcel.writeString(grade)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSubmission> {
        override fun createFromParcel(parcel: Parcel): UserSubmission {
            return UserSubmission(parcel)
        }

        override fun newArray(size: Int): Array<UserSubmission?> {
            return arrayOfNulls(size)
        }
    }


}
