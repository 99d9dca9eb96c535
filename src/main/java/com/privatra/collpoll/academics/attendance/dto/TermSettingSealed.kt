/*
 * Represents the states of loading a term setting: loading, fetched data, local data that may be
 * null, or an error message.
 */
package com.privatra.collpoll.academics.attendance.dto

sealed interface TermSettingSealed {
    data class Success(val data: TermSettingAttendance) : TermSettingSealed
    data class LocalData(val data: TermSettingAttendance?) : TermSettingSealed
    data object Loading : TermSettingSealed

    data class Error(val err: String) : TermSettingSealed
}
