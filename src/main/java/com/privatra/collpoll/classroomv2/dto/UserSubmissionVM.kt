/*
 * Turns a UserSubmission into a view-model form. It copies the flag and grade as they are, and
 * wraps each ClassroomResource in a ClassroomResourceVM tied to the same Application.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.classroom.dto.ClassroomResource

import java.util.ArrayList

class UserSubmissionVM(userSubmission: UserSubmission, application: Application) : AndroidViewModel(application) {
    var assignmentSubmissions:ArrayList<ClassroomResourceVM>? = null
    var submittedAssignment:Boolean? = userSubmission.submittedAssignment
    var grade: String? = userSubmission.grade
   init {
       assignmentSubmissions = getResources(userSubmission.assignmentSubmissions)
   }

    /**
     * Returns an empty list, not null, when the input is null or empty, so assignmentSubmissions
     * is non-null after init; for example, three resources give three view models in the same
     * order.
     */
    private fun getResources(resources: ArrayList<ClassroomResource>?): ArrayList<ClassroomResourceVM> {
         var list = arrayListOf<ClassroomResourceVM>()
        if (!resources.isNullOrEmpty()) {
            resources.forEach {
                list.add(ClassroomResourceVM(it, getApplication()))
            }
        }
        return list
    }


}
