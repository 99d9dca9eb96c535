/*
 * Holds six nullable strings for a parent entry (name, child, child phone, registration id, email,
 * phone) and implements Parcelable. writeToParcel writes the fields in declaration order, and the
 * Parcel constructor reads them back in that same order.
 */
package com.privatra.collpoll.gatepassmanagement.dto

import android.os.Parcel
import android.os.Parcelable

data class GatePassParent(
    val name: String? = "",

    var child: String? = "",

    var childPhone: String? = "",

    var registrationId: String? = "",

    val email: String? = "",

    val phone: String? = "") : Parcelable {
    /**
     * A null field written to the parcel comes back here as an empty string, so a round trip never
     * restores null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "") {
    }

    /**
     * Keep this order in step with the constructor's reads, since reordering one side silently
     * swaps field values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(child)
        parcel.writeString(childPhone)
        parcel.writeString(registrationId)
        parcel.writeString(email)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GatePassParent> {
        override fun createFromParcel(parcel: Parcel): GatePassParent {
            return GatePassParent(parcel)
        }

        override fun newArray(size: Int): Array<GatePassParent?> {
            return arrayOfNulls(size)
        }
    }
}
