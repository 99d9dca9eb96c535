/*
 * Links one session to a topic-level outcome, every field nullable.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

import com.privatra.collpoll.classroom.dto.TopicLevelOutcome

data class SessionTLO(
    val id: Int?,
    val sessionId: Int?,
    val topicLevelOutcome: TopicLevelOutcome?
)
