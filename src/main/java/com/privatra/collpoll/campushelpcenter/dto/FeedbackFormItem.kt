/*
 * Feedback form entry that is both a Room entity stored in the FEEDBACK_ENTRY table and a
 * Parcelable. The Parcel constructor reads id, serviceId, feedbackScore and title in exactly the
 * order writeToParcel writes them; the three Ints go through writeValue and readValue so a null
 * survives the round trip.
 */
package com.privatra.collpoll.campushelpcenter.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "FEEDBACK_ENTRY")
class FeedbackFormItem() :Parcelable {
    /**
     * Primary key of FEEDBACK_ENTRY, so each stored row needs a distinct id.
     */
    @PrimaryKey
    var id: Int? = null
    var serviceId: Int? = null
    var feedbackScore: Int? = null
    var title: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        serviceId = parcel.readValue(Int::class.java.classLoader) as? Int
        feedbackScore = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(serviceId)
        parcel.writeValue(feedbackScore)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackFormItem> {
        override fun createFromParcel(parcel: Parcel): FeedbackFormItem {
            return FeedbackFormItem(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackFormItem?> {
            return arrayOfNulls(size)
        }
    }
}
