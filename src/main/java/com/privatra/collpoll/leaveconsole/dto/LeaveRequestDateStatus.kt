/*
 * Lists the states a single leave day can be in and maps a status string back to its constant.
 */
package com.privatra.collpoll.leaveconsole.dto

enum class LeaveRequestDateStatus {
    PENDING, APPROVED, APPROVED_BY_DEFAULT, REJECTED, CANCELLED, AT_PREVIOUS_APPROVER,
    PREVIOUS_APPROVER_REJECTED, DIFFERENT_APPROVAL_PROCESS, HR_ADMIN_OVERRIDE;

    companion object{
        /**
         * Matching ignores case, and null or unknown text returns null.
         */
        fun getValue(value : String?) : LeaveRequestDateStatus? {
            for (leavCategory in values()) {
                if (leavCategory.name.equals(value, ignoreCase = true)) {
                    return leavCategory
                }
            }
            return null
        }
    }
}
