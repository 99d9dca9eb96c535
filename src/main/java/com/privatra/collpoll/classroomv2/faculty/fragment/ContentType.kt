/*
 * Declares five content kinds as enum constants, with no behaviour attached.
 */
package com.privatra.collpoll.classroomv2.faculty.fragment

enum class ContentType {
    module,
    order,
    session,
    datetime,
    service
}
