/*
 * Pairs a CourseModule with its ModuleComponent list. Either one may be null.
 */
package com.privatra.collpoll.classroomv2.dto

import java.util.ArrayList

class CourseModuleDTO {
    var componentsList: ArrayList<ModuleComponent>? = null
    var module: CourseModule? = null
}
