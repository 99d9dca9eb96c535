/*
 * Lists the fixed leave categories and resolves one of them from text.
 */
package com.privatra.collpoll.leaveconsole.dto

enum class LeaveTypeIdentifier {
    EARNED_LEAVE,
    SICK_LEAVE,
    MATERNITY_LEAVE,
    PATERNITY_LEAVE,
    MARRIAGE_LEAVE,
    COMP_OFF,
    UNPAID_LEAVE,
    ON_DUTY_LEAVE,
    CASUAL_LEAVE,
    ACADEMIC_LEAVE,
    CUSTOM_LEAVE;

    companion object {
        /**
         * Matches constant names ignoring case, so "sick_leave" gives SICK_LEAVE; null or unknown
         * text returns null.
         */
        fun getValue(identifierName: String?): LeaveTypeIdentifier? {
            for (identifier in values()) {
                if (identifier.name.equals(identifierName, ignoreCase = true)) {
                    return identifier
                }
            }
            return null
        }
    }
}
