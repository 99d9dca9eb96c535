/*
 * Holds one student's display details: the names of the department, programme, section and year, a
 * photo, a registration id, a roll number and a user type. It also stores an AttendanceCounts
 * value and a nullable Integer ukid. It is a plain holder with no Parcelable support and no logic;
 * values are set one by one through setters and read back unchanged.
 */
package com.privatra.collpoll.classroom.dto;

import com.privatra.collpoll.academics.attendance.dto.AttendanceCounts;

/**
 * Has only the default no-argument constructor, so every field stays null until its setter is
 * called.
 */
public class ClassroomStudent {

    private String departmentName;
    private String name;
    private String photo;
    private String programmeName;
    private String registrationId;
    private String rollNumber;
    private String sectionName;
    /**
     * Stored by reference, so the getter returns the same AttendanceCounts object that was set,
     * and changes made to it are seen by every holder.
     */
    private AttendanceCounts studentAttendanceCounts;
    /**
     * A boxed Integer, so an unset ukid reads as null rather than 0.
     */
    private Integer ukid;
    private String userType;
    private String yearName;

    public String getDepartmentName() {
        return departmentName;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getProgrammeName() {
        return programmeName;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public String getSectionName() {
        return sectionName;
    }

    public AttendanceCounts getStudentAttendanceCounts() {
        return studentAttendanceCounts;
    }

    public Integer getUkid() {
        return ukid;
    }

    public String getUserType() {
        return userType;
    }

    public String getYearName() {
        return yearName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProgrammeName(String programmeName) {
        this.programmeName = programmeName;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setRollNumber(String rollNumber) {
        this.rollNumber = rollNumber;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStudentAttendanceCounts(AttendanceCounts studentAttendanceCounts) {
        this.studentAttendanceCounts = studentAttendanceCounts;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }
}
