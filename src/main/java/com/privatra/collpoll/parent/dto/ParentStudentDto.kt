/*
 * Holds one student linked to a parent account, Java-serializable, with only active changeable
 * after construction.
 */
package com.privatra.collpoll.parent.dto

import java.io.Serializable

data class ParentStudentDto(
        val parentType: String,
        val studentName: String?,
        val studentUkid: Int,
        val studentProfilePicture: String?,
        val studentProgrammeName: String?,
        val studentRegistrationId: String?,
        var active: Boolean?
) : Serializable
