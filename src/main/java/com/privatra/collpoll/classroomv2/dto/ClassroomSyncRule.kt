/*
 * Carries one class's sync-rule record across Android Parcel boundaries, such as Intent extras or
 * saved state. The Parcel constructor and writeToParcel must handle the five fields in the same
 * order. CREATOR is the entry point Android uses to rebuild instances and arrays from a Parcel.
 */
package com.privatra.collpoll.classroomv2.dto

import android.os.Parcel
import android.os.Parcelable

class ClassroomSyncRule() : Parcelable {
    var classId: Int? = null
    var cmsCourseComponentVersionId: Int? = null
    var cmsSyncRule: String? = null
    var successfullySynced: Boolean? = null
    var version: String? = null

    constructor(parcel: Parcel) : this() {
        // Nullable Int and Boolean fields go through readValue and writeValue, which record a type
        // tag so a null survives the round trip. The as? cast turns a value of another type into
        // null instead of throwing.
        classId = parcel.readValue(Int::class.java.classLoader) as? Int
        cmsCourseComponentVersionId = parcel.readValue(Int::class.java.classLoader) as? Int
        cmsSyncRule = parcel.readString()
        successfullySynced = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        version = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(classId)
        parcel.writeValue(cmsCourseComponentVersionId)
        parcel.writeString(cmsSyncRule)
        parcel.writeValue(successfullySynced)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassroomSyncRule> {
        override fun createFromParcel(parcel: Parcel): ClassroomSyncRule {
            return ClassroomSyncRule(parcel)
        }

        override fun newArray(size: Int): Array<ClassroomSyncRule?> {
            return arrayOfNulls(size)
        }
    }
}
