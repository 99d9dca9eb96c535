/*
 * Wraps a DuesDepartment as an AndroidViewModel. It copies the id, name and penalty flag, and
 * turns each pending due into a FinancialDueVM that shares this application.
 */
package com.privatra.collpoll.payments.dto

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.payments.viewmodel.FinancialDueVM

class DuesDepartmentVM(duesDepartment : DuesDepartment, application: CollPollApplication) : AndroidViewModel(application){
    var departmentId : Int? = null
    var departmentName : String? = null
    var pendingDues : ArrayList<FinancialDueVM>? = null
    var showPenaltySeparately : Boolean? = null

    init {
        departmentId = duesDepartment.departmentId
        departmentName = duesDepartment.departmentName
        showPenaltySeparately = duesDepartment.showPenaltySeparately
        pendingDues = getPendingDues(duesDepartment.pendingDues)
    }

    /**
     * Never returns null: null or empty input yields an empty list, otherwise one wrapper per due
     * in input order.
     */
    private fun getPendingDues(dues : ArrayList<FinancialDue>?): ArrayList<FinancialDueVM> {
        val pendingDues : ArrayList<FinancialDueVM> = ArrayList()
        if(!dues.isNullOrEmpty())
        {
            for( s : FinancialDue in dues)
            {
                // The cast holds because the constructor only accepts a CollPollApplication.
                pendingDues.add(FinancialDueVM(s, getApplication() as CollPollApplication))
            }
        }
        return pendingDues
    }
}
