package com.privatra.collpoll.drive.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * One file in the user's drive. Every field is nullable, so a missing value in the source data
 * gives null. Passed to the options sheet as a Parcelable; fields are read in the order
 * writeToParcel writes them.
 */
data class DriveFileDetails(
        var documentId: Int?,
        var mediaName: String?,
        var mediaType: String?,
        var signedMediaLocation: String?,
        var lastModified: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(documentId)
        parcel.writeString(mediaName)
        parcel.writeString(mediaType)
        parcel.writeString(signedMediaLocation)
        parcel.writeString(lastModified)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriveFileDetails> {
        override fun createFromParcel(parcel: Parcel): DriveFileDetails {
            return DriveFileDetails(parcel)
        }

        override fun newArray(size: Int): Array<DriveFileDetails?> {
            return arrayOfNulls(size)
        }
    }
}
