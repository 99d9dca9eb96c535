package com.privatra.collpoll.assetmanagement.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable record of one allotment of an asset to a member or department, with its return;
 * every field is nullable so partial records survive a round trip.
 */
class AssetAllotmentDetail() : Parcelable {
    var assetAllotmentId: Int? = null
    var userName: String? = null
    var userRegistrationId: String? = null
    var userMediaId: Int? = null
    var departmentName: String? = null
    var allotmentDate: String? = null
    var dueDate: String? = null
    var approvedByName: String? = null
    var allotmentNotes: String? = null
    var returnNotes: String? = null
    var allotmentMedia: ArrayList<AssetMedia>? = null
    var returnAllotmentMedia: ArrayList<AssetMedia>? = null
    var status: String? = null
    var allotedStatus: String? = null

    constructor(parcel: Parcel) : this() {
        assetAllotmentId = parcel.readValue(Int::class.java.classLoader) as? Int
        userName = parcel.readString()
        userRegistrationId = parcel.readString()
        userMediaId = parcel.readValue(Int::class.java.classLoader) as? Int
        departmentName = parcel.readString()
        allotmentDate = parcel.readString()
        dueDate = parcel.readString()
        approvedByName = parcel.readString()
        allotmentNotes = parcel.readString()
        returnNotes = parcel.readString()
        allotmentMedia = parcel.createTypedArrayList(AssetMedia)
        returnAllotmentMedia = parcel.createTypedArrayList(AssetMedia)
        status = parcel.readString()
        allotedStatus = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(assetAllotmentId)
        parcel.writeString(userName)
        parcel.writeString(userRegistrationId)
        parcel.writeValue(userMediaId)
        parcel.writeString(departmentName)
        parcel.writeString(allotmentDate)
        parcel.writeString(dueDate)
        parcel.writeString(approvedByName)
        parcel.writeString(allotmentNotes)
        parcel.writeString(returnNotes)
        parcel.writeTypedList(allotmentMedia)
        parcel.writeTypedList(returnAllotmentMedia)
        parcel.writeString(status)
        parcel.writeString(allotedStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetAllotmentDetail> {
        override fun createFromParcel(parcel: Parcel): AssetAllotmentDetail {
            return AssetAllotmentDetail(parcel)
        }

        override fun newArray(size: Int): Array<AssetAllotmentDetail?> {
            return arrayOfNulls(size)
        }
    }
}
