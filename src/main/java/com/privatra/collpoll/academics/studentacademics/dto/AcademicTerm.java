/*
 * Holds one term's academic record for a student: identifiers for the course, class and term, the
 * CGPA with its maximum, a percentage, the ExamDetails list for the term and the class attendance
 * aggregate. Getters return the stored reference and setters store what they are given, with no
 * checks or copies, so a caller that changes a returned list changes this object's list.
 */
package com.privatra.collpoll.academics.studentacademics.dto;

import com.privatra.collpoll.academics.attendance.dto.ClassAggregateAttendance;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AcademicTerm {

    private Integer boothId;
    /**
     * Primitive float, so it reads 0.0 when never set and a zero CGPA cannot be told apart from a
     * missing one; maxCgpa is an Integer and can be null.
     */
    private float cgpa;
    private Integer classId;
    private Integer courseId;
    private String courseName;
    private Integer id;
    private Integer maxCgpa;
    /**
     * Kept as text, so any arithmetic on it needs parsing first.
     */
    private String percentage;
    private Integer termId;
    /**
     * Gson reads and writes this field under the JSON key "name" rather than "termName"; renaming
     * the Java field leaves the JSON key unchanged.
     */
    @SerializedName("name")
    private String termName;
    private Integer ukid;

    /**
     * Has no access modifier, so classes in this package can reach it directly without the setter.
     */
    List<ExamDetails> academicAggregateList;

    private ClassAggregateAttendance classAggregateAttendance;

    public List<ExamDetails> getAcademicAggregateList() {
        return academicAggregateList;
    }

    public Integer getBoothId() {
        return boothId;
    }

    public float getCgpa() {
        return cgpa;
    }

    public ClassAggregateAttendance getClassAggregateAttendance() {
        return classAggregateAttendance;
    }

    public Integer getClassId() {
        return classId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMaxCgpa() {
        return maxCgpa;
    }

    public String getPercentage() {
        return percentage;
    }

    public Integer getTermId() {
        return termId;
    }

    public String getTermName() {
        return termName;
    }

    public Integer getUkid() {
        return ukid;
    }

    public void setAcademicAggregateList(List<ExamDetails> academicAggregateList) {
        this.academicAggregateList = academicAggregateList;
    }

    public void setBoothId(Integer boothId) {
        this.boothId = boothId;
    }

    public void setCgpa(float cgpa) {
        this.cgpa = cgpa;
    }

    public void setClassAggregateAttendance(ClassAggregateAttendance classAggregateAttendance) {
        this.classAggregateAttendance = classAggregateAttendance;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMaxCgpa(Integer maxCgpa) {
        this.maxCgpa = maxCgpa;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setTermId(Integer termId) {
        this.termId = termId;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }
}
