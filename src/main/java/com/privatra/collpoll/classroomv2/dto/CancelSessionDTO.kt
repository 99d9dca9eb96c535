/*
 * Groups a session id with notification and email flags, each null until set.
 */
package com.privatra.collpoll.classroomv2.dto

class CancelSessionDTO {
    var sessionId: Int? = null
    var sendNotification: Boolean? = null
    var sendEmail: Boolean? = null
}
