/*
 * Its only field is a nullable list of UserGroupSubmission entries.
 */
package com.privatra.collpoll.classroomv2.dto

import java.util.ArrayList

class GroupSubmissionsDTO {
    var groups: ArrayList<UserGroupSubmission>? = null
}
