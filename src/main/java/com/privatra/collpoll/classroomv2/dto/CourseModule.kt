/*
 * Plain mutable holder for one course module. Every field is nullable and starts as null.
 */
package com.privatra.collpoll.classroomv2.dto

class CourseModule {
    var id:Int?=null
    var classId:Int?=null
    var moduleId:Int?=null
    var title:String?=null
    var description:String?=null
    var courseSyllabusId:Int?=null
    var default:Boolean?=null
}
