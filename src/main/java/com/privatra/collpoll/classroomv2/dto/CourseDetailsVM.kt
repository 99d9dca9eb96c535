/*
 * Copies a CourseDetails record, passed as group, into an AndroidViewModel at construction. It
 * takes the id, course name, class name, faculty and type.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.classroom.dto.CourseDetails

class CourseDetailsVM(group:CourseDetails, application: Application): AndroidViewModel(application) {
    var id:Int?=null
    var courseName:String?=null
    var className:String?=null
    var faculty:String?=null
    var type:String?=null
    init{
        this.id=group.id
        this.courseName=group.courseName
        this.className=group.className
        this.faculty=group.faculty
        this.type=group.type
    }
}
