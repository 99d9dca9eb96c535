/*
 * Carries a comment's discussion, text and media, plus the parent comment when it is a reply.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

class CommentInfo(
    var discussionId: Int?,
    var comment: String?,
    var mediaId: Int?,
    var parentCommentId: Int? /* used with replies */
)
