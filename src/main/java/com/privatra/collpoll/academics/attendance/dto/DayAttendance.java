/*
 * Lombok bean for one day's attendance: a typed status, the arrival, departure, hours and remark
 * strings, and a date string the adapter parses as year-month-day.
 */
package com.privatra.collpoll.academics.attendance.dto;

import com.privatra.collpoll.academics.attendance.daywiseattendance.AttendanceTypes;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DayAttendance {
    private Integer id;
    private String arrivalTime;
    private String departureTime;
    private AttendanceTypes status;
    private String remark;
    private String workHours;
    private String overTime;
    private String lateHours;
    private String earlyHours;
    private String date;
}
