/*
 * Holds one academic class entry as five plain strings, with a getter and setter for each and no
 * checks or conversions.
 */
package com.privatra.collpoll.vision.dto;

public class AcademicClassItem {

    private String courseName;
    private String departmentName;
    /**
     * Start and end stay as raw strings; nothing here parses them or checks their order.
     */
    private String end;
    private String facultyName;
    private String start;

    public String getCourseName() {
        return courseName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getEnd() {
        return end;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getStart() {
        return start;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
