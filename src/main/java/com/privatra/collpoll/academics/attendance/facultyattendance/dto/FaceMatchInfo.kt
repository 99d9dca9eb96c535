/*
 * Holds the outcome of a face match as Parcelable data: two scores, two flags, result text, punch
 * times and a status. Every field is nullable, and a null value survives a write and read through
 * a Parcel.
 */
package com.privatra.collpoll.academics.attendance.facultyattendance.dto

import android.os.Parcel
import android.os.Parcelable

class FaceMatchInfo() : Parcelable {
    var similarity: Float? = null
    var confidence: Float? = null
    var success: Boolean? = null
    var attendanceTaken: Boolean? = null
    var result: String? = null
    var punchIn: String? = null
    var punchOut: String? = null
    var status: String? = null

    /**
     * Writes the fields in a fixed order, and the Parcel constructor must read them in exactly
     * that order. The boxed Float and Boolean values go through writeValue, which keeps null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(this.similarity)
        out.writeValue(this.confidence)
        out.writeValue(this.success)
        out.writeValue(this.attendanceTaken)
        out.writeString(this.result)
        out.writeString(this.punchIn)
        out.writeString(this.punchOut)
        out.writeString(this.status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields back in the order they were written. If a stored value is null or of
     * another type, the as? casts leave that field null.
     */
    constructor(`in`: Parcel) : this() {
        this.similarity = `in`.readValue(Float::class.java.classLoader) as? Float
        this.confidence = `in`.readValue(Float::class.java.classLoader) as? Float
        this.success = `in`.readValue(Boolean::class.java.classLoader) as? Boolean
        this.attendanceTaken = `in`.readValue(Boolean::class.java.classLoader) as? Boolean
        this.result = `in`.readString()
        this.punchIn = `in`.readString()
        this.punchOut = `in`.readString()
        this.status = `in`.readString()
    }

    /**
     * The companion object must be named CREATOR because Parcelable looks up that object to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FaceMatchInfo> {
        override fun createFromParcel(`in`: Parcel): FaceMatchInfo {
            return FaceMatchInfo(`in`)
        }

        override fun newArray(size: Int): Array<FaceMatchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
