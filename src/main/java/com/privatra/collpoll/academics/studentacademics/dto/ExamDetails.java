package com.privatra.collpoll.academics.studentacademics.dto;

public class ExamDetails {

    private Integer collegeId;
    private Integer courseId;
    private String courseName;
    private Integer departmentId;
    /**
     * Category, code and type are free text; nothing here restricts them to AssessmentTypes or any
     * other fixed set.
     */
    private String examCategory;
    private String examCode;
    private String examType;
    /**
     * Grade text is stored alongside the marks and is not derived from them here.
     */
    private String grade;
    private Integer id;
    /**
     * Marks obtained, maximum and passing marks are all strings, so comparing them as text goes by
     * character, not value: "9".compareTo("10") is positive, placing 9 above 10. Parse them to
     * numbers before any pass check or percentage, e.g. 45 of 60 is 75%.
     */
    private String marksObtained;
    private String maximumMarks;
    private String passingMarks;
    /**
     * Text here, while Attendance keeps programmeId as an Integer.
     */
    private String programmeId;
    private Integer termId;
    private Integer ukid;
    private Integer year;

    public Integer getCollegeId() {
        return collegeId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getExamCode() {
        return examCode;
    }

    public String getExamType() {
        return examType;
    }

    public String getGrade() {
        return grade;
    }

    public Integer getId() {
        return id;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getMaximumMarks() {
        return maximumMarks;
    }

    public String getPassingMarks() {
        return passingMarks;
    }

    public String getProgrammeId() {
        return programmeId;
    }

    public Integer getTermId() {
        return termId;
    }

    public Integer getUkid() {
        return ukid;
    }

    public Integer getYear() {
        return year;
    }

    public void setCollegeId(Integer collegeId) {
        this.collegeId = collegeId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public void setExamCategory(String examCategory) {
        this.examCategory = examCategory;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setMaximumMarks(String maximumMarks) {
        this.maximumMarks = maximumMarks;
    }

    public void setPassingMarks(String passingMarks) {
        this.passingMarks = passingMarks;
    }

    public void setProgrammeId(String programmeId) {
        this.programmeId = programmeId;
    }

    public void setTermId(Integer termId) {
        this.termId = termId;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
