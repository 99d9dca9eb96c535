package com.privatra.collpoll.academics.attendance.dto

import je.c_2

/**
 * Every field is nullable with a null default, so a missing key leaves null instead of failing.
 */
data class TermSettingAttendance(
        @c_2("termId") var termId: Int? = null,
        @c_2("finalDate") var finalDate: String? = null,
        @c_2("settingType") var settingType: String? = null,
        @c_2("durationLimit") var durationLimit: Int? = null,
        @c_2("overrideEnabled") var overrideEnabled: Boolean? = null
)
