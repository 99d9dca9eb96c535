/*
 * Mutable holder whose fields, including both lists, stay null until assigned.
 */
package com.privatra.collpoll.payments.dto

import java.util.ArrayList

class UserDue {
    var status: String? = null
    var duesDepartments: ArrayList<DuesDepartment>? = null
    var duePaymentDetails: ArrayList<UserDuePayment>? = null
    var currency: String? = null
}
