/*
 * Carries a pickup point and its list of routes across Android Parcels. writeToParcel writes the
 * id, the name and the routes in that order, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order. equals, hashCode and toString all cover the same three
 * fields.
 */
package com.privatra.collpoll.payments.dto

import android.os.Parcel
import android.os.Parcelable

data class TransportPickupPoint(
  var pickupPointId: Int?,
  var pickupPoint: String?,
  var routes: ArrayList<TransportRoute>?
): Parcelable {
    /**
     * Reads must match the write order exactly. A null id comes back as null through readValue,
     * and a null routes list comes back as null from createTypedArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.createTypedArrayList(TransportRoute)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(pickupPointId)
        parcel.writeString(pickupPoint)
        parcel.writeTypedList(routes)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransportPickupPoint) return false

        if (pickupPointId != other.pickupPointId) return false
        if (pickupPoint != other.pickupPoint) return false
        if (routes != other.routes) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0. For example, id 1 with no name and no routes gives 1, then 31,
        // then 961.
        var result = pickupPointId?.hashCode() ?: 0
        result = 31 * result + (pickupPoint?.hashCode() ?: 0)
        result = 31 * result + (routes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransportPickupPoint(pickupPointId=$pickupPointId, pickupPoint=$pickupPoint, routes=$routes)"
    }

    companion object CREATOR : Parcelable.Creator<TransportPickupPoint> {
        override fun createFromParcel(parcel: Parcel): TransportPickupPoint {
            return TransportPickupPoint(parcel)
        }

        override fun newArray(size: Int): Array<TransportPickupPoint?> {
            return arrayOfNulls(size)
        }
    }
}
