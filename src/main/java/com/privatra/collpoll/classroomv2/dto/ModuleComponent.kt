/*
 * Pairs an optional session component with its type string and a selection flag.
 */
package com.privatra.collpoll.classroomv2.dto

class ModuleComponent {
    var componentObject: SessionComponent? = null
    var componentType: String? = null
    var isSelected  = false
}
