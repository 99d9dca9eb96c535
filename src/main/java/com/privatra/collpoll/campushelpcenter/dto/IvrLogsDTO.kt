/*
 * Parcelable record of one log entry with five string fields: type, status, datetime, action taken
 * type and receiver number. writeToParcel writes them in that order and the Parcel constructor
 * reads them in the same order, so adding, removing or reordering a field must change both. Its
 * CREATOR is what IvrActionDetailsDTO uses to rebuild lists of these entries.
 */
package com.privatra.collpoll.campushelpcenter.dto

import android.os.Parcel
import android.os.Parcelable

class IvrLogsDTO() :Parcelable{

    var type: String? = null
    var status:String? = null
    var datetime:String? = null
    var actionTakenType:String? = null
    var receiverNumber:String? = null

    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        status = parcel.readString()
        datetime = parcel.readString()
        actionTakenType = parcel.readString()
        receiverNumber = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeString(datetime)
        parcel.writeString(actionTakenType)
        parcel.writeString(receiverNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IvrLogsDTO> {
        override fun createFromParcel(parcel: Parcel): IvrLogsDTO {
            return IvrLogsDTO(parcel)
        }

        override fun newArray(size: Int): Array<IvrLogsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
