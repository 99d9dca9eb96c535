/*
 * Holds one leave reason as text that is non-null but can be reassigned.
 */
package com.privatra.collpoll.leaveconsole.dto

class LeaveReasonDTO(reason : String) {

    var reason : String = reason

}
