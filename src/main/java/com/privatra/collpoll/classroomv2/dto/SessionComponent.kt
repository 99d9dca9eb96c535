/*
 * Holds one session component's ids, title, type and order, with every field nullable and starting
 * as null.
 */
package com.privatra.collpoll.classroomv2.dto

class SessionComponent {
    var id: Int? = null
    var classId: Int? = null
    var moduleId: Int? = null
    var title: String? = null
    var type: String? = null
    var sessionOrder: Int? = null
}
