/*
 * Carries one payment due and lets it pass between Android components as a Parcelable, with every
 * field nullable, amounts as Double and dates as plain strings. writeToParcel flattens the fields
 * in a fixed sequence, and the parcel constructor reads them back in that same sequence. CREATOR
 * is the entry point the framework calls to rebuild an instance or to allocate an array.
 */
package com.privatra.collpoll.payments.dto

import android.os.Parcel
import android.os.Parcelable

class FinancialDue : Parcelable {
    var id: Int? = null
    var amount: Double? = null
    var totalAmount: Double? = null
    var paidAmount: Double? = null
    var settledByOrderId: Long? = null
    var remarks: String? = null
    var departmentId: Int? = null
    var departmentName: String? = null
    var created: String? = null
    var settled: String? = null
    var status: String? = null
    var dueType: String? = null
    var categoryId: Int? = null
    var category: String? = null
    var penaltyAmount: Double? = null
    var dueDate: String? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        // Numbers use readValue instead of readInt so that a null written by writeValue comes back
        // as null. The as? cast gives null instead of throwing if the stored value has another
        // type.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        amount = parcel.readValue(Double::class.java.classLoader) as? Double
        totalAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        paidAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        settledByOrderId = parcel.readValue(Long::class.java.classLoader) as? Long
        remarks = parcel.readString()
        departmentId = parcel.readValue(Int::class.java.classLoader) as? Int
        departmentName = parcel.readString()
        created = parcel.readString()
        settled = parcel.readString()
        status = parcel.readString()
        dueType = parcel.readString()
        categoryId = parcel.readValue(Int::class.java.classLoader) as? Int
        category = parcel.readString()
        penaltyAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        dueDate = parcel.readString()
    }

    /**
     * The field order here must match the parcel constructor exactly. A field inserted in only one
     * of them shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(amount)
        parcel.writeValue(totalAmount)
        parcel.writeValue(paidAmount)
        parcel.writeValue(settledByOrderId)
        parcel.writeString(remarks)
        parcel.writeValue(departmentId)
        parcel.writeString(departmentName)
        parcel.writeString(created)
        parcel.writeString(settled)
        parcel.writeString(status)
        parcel.writeString(dueType)
        parcel.writeValue(categoryId)
        parcel.writeString(category)
        parcel.writeValue(penaltyAmount)
        parcel.writeString(dueDate)
    }

    /**
     * Zero, because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinancialDue> {
        override fun createFromParcel(parcel: Parcel): FinancialDue {
            return FinancialDue(parcel)
        }

        /**
         * Every slot starts as null, and the framework fills the slots afterwards.
         */
        override fun newArray(size: Int): Array<FinancialDue?> {
            return arrayOfNulls(size)
        }
    }
}
