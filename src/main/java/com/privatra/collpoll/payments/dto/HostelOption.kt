/*
 * Carries one hostel room option between screens as a Parcelable. writeToParcel flattens the
 * thirteen fields in declaration order, and the Parcel constructor, which CREATOR calls, reads
 * them back in that same order. Nullable numbers and flags go through writeValue and readValue,
 * which record a null marker, so a missing capacity or isBookable comes back as null rather than 0
 * or false. Strings use writeString, which also carries null.
 */
package com.privatra.collpoll.payments.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A hostel room option a student can book with the fee (and the hostel list of the asset console).
 * totalAmount is the room's fee; the caution deposit comes on top of it. A null isBookable counts
 * as full.
 */
data class HostelOption(
    var id: Int?,
    var name: String?,
    var building: String?,
    var roomType: String?,
    var capacity: Int?,
    var availableCount: Int?,
    var policyId: Int?,
    var currency: String?,
    var totalAmount: Double?,
    var hostelCautionDepositAmount: Double?,
    var description: String?,
    var isBookable: Boolean?,
    var isSelected: Boolean?
) : Parcelable {
    /**
     * Read order must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    /**
     * Adding a field needs a write here and a read at the same position in the Parcel constructor.
     * A mismatch shifts every later value, so a String could be read where a Double was written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(building)
        parcel.writeString(roomType)
        parcel.writeValue(capacity)
        parcel.writeValue(availableCount)
        parcel.writeValue(policyId)
        parcel.writeString(currency)
        parcel.writeValue(totalAmount)
        parcel.writeValue(hostelCautionDepositAmount)
        parcel.writeString(description)
        parcel.writeValue(isBookable)
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no special contents are reported.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HostelOption> {
        override fun createFromParcel(parcel: Parcel): HostelOption {
            return HostelOption(parcel)
        }

        /**
         * Slots start as null, which matches the nullable element type.
         */
        override fun newArray(size: Int): Array<HostelOption?> {
            return arrayOfNulls(size)
        }
    }
}
