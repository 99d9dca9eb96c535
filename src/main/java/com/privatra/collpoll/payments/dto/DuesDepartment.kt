/*
 * One department's id, name, pending financial dues and a nullable penalty-display flag.
 */
package com.privatra.collpoll.payments.dto

class DuesDepartment {
    var departmentId : Int? = null
    var departmentName : String? = null
    var pendingDues : ArrayList<FinancialDue>? = null
    var showPenaltySeparately : Boolean? = null
}
