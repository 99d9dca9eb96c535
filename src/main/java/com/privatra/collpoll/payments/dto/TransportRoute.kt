/*
 * Carries one route option for a pickup point across Android Parcels, including its distance,
 * amount, security deposit and bookability. writeToParcel and the Parcel constructor must keep the
 * same seven-field order, and equals and hashCode use all seven fields.
 */
package com.privatra.collpoll.payments.dto

import android.os.Parcel
import android.os.Parcelable

data class TransportRoute(
  var routePickupPointId: Int?,
  var routeId: Int?,
  var routeName: String?,
  var distance: Double?,
  var amount: Double?,
  var securityDeposit: Double?,
  var isBookable: Boolean?
): Parcelable {
    /**
     * Each value is read back in the order it was written. Because writeValue tags each value with
     * its type, nulls survive the round trip, and a value of an unexpected type becomes null
     * through the as? cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    /**
     * Every nullable non-string field goes through writeValue rather than a primitive write, so a
     * null can be stored. Only routeName uses writeString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(routePickupPointId)
        parcel.writeValue(routeId)
        parcel.writeString(routeName)
        parcel.writeValue(distance)
        parcel.writeValue(amount)
        parcel.writeValue(securityDeposit)
        parcel.writeValue(isBookable)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two routes are equal only when all seven fields match, and a null field matches only another
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransportRoute) return false

        if (routePickupPointId != other.routePickupPointId) return false
        if (routeId != other.routeId) return false
        if (routeName != other.routeName) return false
        if (distance != other.distance) return false
        if (amount != other.amount) return false
        if (securityDeposit != other.securityDeposit) return false
        if (isBookable != other.isBookable) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, and each step multiplies the running result by 31. With only
        // isBookable set to true, every earlier step stays 0 and the result is true's hash, 1231.
        var result = routePickupPointId?.hashCode() ?: 0
        result = 31 * result + (routeId?.hashCode() ?: 0)
        result = 31 * result + (routeName?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (securityDeposit?.hashCode() ?: 0)
        result = 31 * result + (isBookable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransportRoute(routePickupPointId=$routePickupPointId, routeId=$routeId, routeName=$routeName, distance=$distance, amount=$amount, securityDeposit=$securityDeposit, isBookable=$isBookable)"
    }

    /**
     * CREATOR is the Parcelable factory that createTypedArrayList and other Parcel readers use to
     * rebuild routes. newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<TransportRoute> {
        override fun createFromParcel(parcel: Parcel): TransportRoute {
            return TransportRoute(parcel)
        }

        override fun newArray(size: Int): Array<TransportRoute?> {
            return arrayOfNulls(size)
        }
    }
}
