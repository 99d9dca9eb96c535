/*
 * Groups everything needed to create a class session: class, module and faculty ids, title, type,
 * start and end strings, order, attendance and notification flags, online meeting details,
 * topic-level outcomes, resources, a video link or file, and a slot id.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

import java.util.ArrayList

/**
 * Every property is nullable, so a caller may leave any part unset; as a data class it gets
 * value-based equals, hashCode, toString and copy.
 */
data class CreateSessionBody(val classId:String?,
                             val moduleId:Int?,
                             val facultyId:Int?,
                             val title:String?,
                             val description:String?,
                             val type:String?,
                             val start:String?,
                             val end:String?,
                             val sessionOrder:Int?,
                             val requiresAttendance:Boolean?,
                             val sendNotification:Boolean?,
                             val sendEmail:Boolean?,
                             val onlineClassUrl: String?,
                             val onlineClassDetails: String?,
                             val onlineClassId: String?,
                             val onlineService: String?,
                             val sessionTopicLevelOutcomesList: ArrayList<SessionTLO>?,
                             val resources: ArrayList<SessionResource>?,
                             val videoLink: String?,
                             val videoMedia: SessionResource?, //video file
                             val slotId: Int?)
