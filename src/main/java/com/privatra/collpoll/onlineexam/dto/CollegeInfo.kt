/*
 * Holds a college's id, name, current time and time zone.
 */
package com.privatra.collpoll.onlineexam.dto

class CollegeInfo {
    var id: Int? = null
    var name: String? = null
    var currentTime: String? = null
    var timeZone: String? = null
}
