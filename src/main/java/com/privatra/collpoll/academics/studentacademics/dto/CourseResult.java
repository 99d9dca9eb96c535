package com.privatra.collpoll.academics.studentacademics.dto;

import java.io.Serializable;
import java.util.List;

public class CourseResult implements Serializable {

    private Integer attempts;
    private String courseCode;
    private Integer courseId;
    private String courseName;
    /**
     * Boxed Boolean, so it has three states: true, false and null when no outcome was set.
     */
    private Boolean isPassed;
    private String remarks;
    private List<TermResult> results;
    /**
     * Held as a reference of its own; ExamResults also carries a testResults list, and setting one
     * does not change the other.
     */
    private List<TestResult> testResults;

    public Integer getAttempts() {
        return attempts;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Boolean getIsPassed() {
        return isPassed;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<TermResult> getResults() {
        return results;
    }

    public List<TestResult> getTestResults() {
        return testResults;
    }

    public void setAttempts(Integer attempts) {
        this.attempts = attempts;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setIsPassed(Boolean isPassed) {
        this.isPassed = isPassed;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setResults(List<TermResult> results) {
        this.results = results;
    }

    public void setTestResults(List<TestResult> testResults) {
        this.testResults = testResults;
    }
}
