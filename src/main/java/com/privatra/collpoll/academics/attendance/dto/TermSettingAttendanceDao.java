/*
 * Room DAO for term attendance settings; the Continuation parameter and Object return follow
 * Kotlin's suspend-function calling convention.
 */
package com.privatra.collpoll.academics.attendance.dto;

import kotlin.coroutines.Continuation;

public interface TermSettingAttendanceDao {
    Object insert(TermSettingAttendance termSetting, Continuation continuation);

    Object getTermSetting(int termId, Continuation continuation);
}
