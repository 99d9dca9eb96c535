/*
 * Builds a view model from a UserDue, copying status and currency and wrapping each DuesDepartment
 * in its own DuesDepartmentVM.
 */
package com.privatra.collpoll.payments.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.CollPollApplication
import java.util.ArrayList

class UserDueVM(userDue: UserDue, application: CollPollApplication) : AndroidViewModel(application) {
    var status: String? = userDue.status
    var duesDepartment: ArrayList<DuesDepartmentVM>? = getDuesDepartments(userDue.duesDepartments)
    var currency: String? = userDue.currency

    private fun getDuesDepartments(duesDepartment: ArrayList<DuesDepartment>?): ArrayList<DuesDepartmentVM> {
        val list = arrayListOf<DuesDepartmentVM>()
        // Null or empty input gives an empty list, so duesDepartment starts non-null;
        // isNullOrEmpty's contract lets the loop skip a null check.
        if (duesDepartment.isNullOrEmpty()) return list
        for (department in duesDepartment) {
            list.add(DuesDepartmentVM(department, getApplication<Application>() as CollPollApplication))
        }
        return list
    }
}
