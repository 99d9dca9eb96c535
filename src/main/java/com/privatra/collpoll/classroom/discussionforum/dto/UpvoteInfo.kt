/*
 * Holds discussion and comment ids, null by default, plus an upvoted flag.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

class UpvoteInfo {
    var discussionId:Int? = null
    var commentId:Int? = null
    var upvoted:Boolean = false
}
