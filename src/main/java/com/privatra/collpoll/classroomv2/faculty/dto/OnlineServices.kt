/*
 * Defines three constants, GMEET, ZOOM and OTHER; their declaration order fixes their ordinal
 * values.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

enum class OnlineServices {
    GMEET, ZOOM, OTHER
}
