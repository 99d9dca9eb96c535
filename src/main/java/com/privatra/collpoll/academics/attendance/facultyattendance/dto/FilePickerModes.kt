/*
 * FACE_SCAN's name is passed to the file picker as its mode.
 */
package com.privatra.collpoll.academics.attendance.facultyattendance.dto

enum class FilePickerModes {
    FACE_SCAN,
    VIDEO_UPLOAD
}
