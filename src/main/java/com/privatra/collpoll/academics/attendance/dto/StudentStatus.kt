/*
 * Room entity for rows of the STUDENT_STATUS table that can also be passed through an Android
 * Parcel. Every column is nullable, and the Parcel constructor and writeToParcel form a matched
 * pair that must stay in step.
 */
package com.privatra.collpoll.academics.attendance.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "STUDENT_STATUS")
class StudentStatus() : Parcelable {

    /**
     * Left null on new rows so Room assigns the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var _id: Int? = null
    var lessonId: Int? = null
    var ukid: Int? = null
    var statusId: Int? = null
    var attendanceTimestamp: String? = null
    var syncStatus: String? = null
    var active: Int? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. readValue restores nulls, so an unset Int comes back as null
     * rather than 0.
     */
    constructor(parcel: Parcel) : this() {
        _id = parcel.readValue(Int::class.java.classLoader) as? Int
        lessonId = parcel.readValue(Int::class.java.classLoader) as? Int
        ukid = parcel.readValue(Int::class.java.classLoader) as? Int
        statusId = parcel.readValue(Int::class.java.classLoader) as? Int
        attendanceTimestamp = parcel.readString()
        syncStatus = parcel.readString()
        active = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(_id)
        parcel.writeValue(lessonId)
        parcel.writeValue(ukid)
        parcel.writeValue(statusId)
        parcel.writeString(attendanceTimestamp)
        parcel.writeString(syncStatus)
        parcel.writeValue(active)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentStatus> {
        override fun createFromParcel(parcel: Parcel): StudentStatus {
            return StudentStatus(parcel)
        }

        override fun newArray(size: Int): Array<StudentStatus?> {
            return arrayOfNulls(size)
        }
    }

}
