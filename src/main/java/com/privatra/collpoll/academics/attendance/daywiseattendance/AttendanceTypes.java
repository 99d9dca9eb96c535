/*
 * Day attendance states; the names are lowercase, so name() and valueOf() use that exact spelling.
 */
package com.privatra.collpoll.academics.attendance.daywiseattendance;

public enum AttendanceTypes {
    present,
    absent,
    weekly_off,
    leave,
    holiday,
    hp,
    wop
}
