/*
 * Copies a CourseModule's fields into an AndroidViewModel once, at construction.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class CourseModuleVM(courseModule: CourseModule, application: Application):AndroidViewModel(application) {
    var id:Int?=null
    var classId:Int?=null
    var moduleId:Int?=null
    var title:String?=null
    var description:String?=null
    var courseSyllabusId:Int?=null

    /**
     * Six fields are carried over. The module's default flag is not, so code reading this model
     * cannot see it.
     */
    init{
        this.id=courseModule.id
        this.classId=courseModule.classId
        this.moduleId=courseModule.moduleId
        this.title=courseModule.title
        this.description=courseModule.description
        this.courseSyllabusId=courseModule.courseSyllabusId
    }
}
