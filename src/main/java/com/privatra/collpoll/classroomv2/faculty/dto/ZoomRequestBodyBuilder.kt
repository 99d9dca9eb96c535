/*
 * Collects request fields step by step, then builds a ZoomRequestBody on each read.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

class ZoomRequestBodyBuilder {
    var startDateTime: String? = null
    var endDateTime: String? = null
    var componentType: String? = null
    var topic: String? = null
    var username: String? = null

    /**
     * Username is merged into the topic. Kotlin prints null as "null", so topic "Math" with no
     * username gives "Math-null".
     */
    val requestBody
        get() = ZoomRequestBody(startDateTime, endDateTime, componentType, "$topic-$username")
}
