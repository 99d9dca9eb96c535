/*
 * Lombok bean with getters and setters for an id and the late-attendance flag, hours, minutes,
 * setting string and time in minutes.
 */
package com.privatra.collpoll.academics.attendance.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AttendanceSettings {
    private Integer id;

    private Boolean lateAttendanceEnabled;

    private Integer lateAttendanceHours;

    private Integer lateAttendanceMinutes;

    private String lateAttendanceSetting;

    private Integer lateAttendanceTimeMinutes;
}
