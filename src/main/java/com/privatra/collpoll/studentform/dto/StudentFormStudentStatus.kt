/*
 * Records a form status and its action timestamp, both kept as strings.
 */
package com.privatra.collpoll.studentform.dto

data class StudentFormStudentStatus(
    var id: Int?,
    var ukid: Int?,
    var formStatus:String?,
    var formActionTakenTimestamp: String?
)
