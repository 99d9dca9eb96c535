/*
 * Holds one course entry's code, name, department and student count as plain fields, each read and
 * written through its own getter and setter with no checks or conversion.
 */
package com.privatra.collpoll.vision.dto;

/**
 * A plain holder for one course entry of a listing, as received.
 */
public class AcademicCourseItem {

    private String courseCode;
    private String courseName;
    private String departmentName;
    /**
     * Boxed, so a count never set stays null; a caller that unboxes it to int gets a
     * NullPointerException then.
     */
    private Integer studentCount;

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public Integer getStudentCount() {
        return studentCount;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setStudentCount(Integer studentCount) {
        this.studentCount = studentCount;
    }
}
