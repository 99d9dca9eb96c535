/*
 * Wraps a list of discussions with a server time, a count and a create-permission flag, all
 * nullable.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

class ClassroomDiscussionDTO {
    var discussions: ArrayList<ClassroomDiscussion>? = null
    var currentTime: String? = null
    var count: Int? = null
    var canUserCreateDiscussionForum: Boolean? = null
}
