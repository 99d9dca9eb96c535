/*
 * Copies one FinancialDue's fields into mutable properties for display and selection, and formats
 * its due date for reading. isSelected starts false and is the only property not taken from the
 * due.
 */
package com.privatra.collpoll.payments.viewmodel

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.payments.dto.FinancialDue

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class FinancialDueVM(financialDue: FinancialDue, application: CollPollApplication)
    : AndroidViewModel(application) {
    var id: Int? = financialDue.id
    var departmentId: Int? = financialDue.departmentId
    var departmentName: String? = financialDue.departmentName
        var amount: Double? = financialDue.amount
        var paidAmount :Double?= financialDue.paidAmount
    var settledByOrderId: Long? = financialDue.settledByOrderId
    var status: String? = financialDue.status
    var remarks: String? = financialDue.remarks
    var created: String? = financialDue.created
    var settled: String? = financialDue.settled
    var isSelected: Boolean = false
    var totalAmount: Double? = financialDue.totalAmount
    var dueType: String? = financialDue.dueType
    var categoryId: Int? = financialDue.categoryId
    var category: String? = financialDue.category
    var penaltyAmount: Double? = financialDue.penaltyAmount
    var dueDate: String? = financialDue.dueDate

    /**
     * Parses dueDate as year-month-day with 24-hour time and reformats it as day, short month name
     * and 12-hour time with an AM/PM marker. A null, empty or unparseable date gives an empty
     * string.
     */
    val readableDate: String
        get() {
            dueDate?.let {
                if (!it.isNullOrEmpty()) {
                    // Get the default Locale of the device
                    val currentLocale = Locale.getDefault()
                    // Both formatters use that locale, so month names and the AM/PM marker follow
                    // the device setting. New formatters are built on each read.
                    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", currentLocale)
                    try {
                        val date = inputDateFormat.parse(it)
                        val outputDateFormat = SimpleDateFormat("dd MMM, hh:mm a", currentLocale)
                        return outputDateFormat.format(date)
                    } catch (exception: ParseException) {
                        exception.printStackTrace()
                    }
                }
                return ""
            }
            return ""
        }
}
