package com.privatra.collpoll.academics.studentacademics.dto;

public class Attendance {

    private Integer boothId;
    /**
     * Text here, while AcademicTerm stores classId as an Integer, so matching the two needs a
     * conversion.
     */
    private String classId;
    private Integer collegeId;
    private Integer courseId;
    private String courseName;
    /**
     * Paired with totalClasses; both are boxed, so unboxing a null one throws
     * NullPointerException, and a caller dividing present by totalClasses must also handle zero:
     * 18 of 20 gives 0.9, but 0 of 0 gives NaN in floating point or an ArithmeticException in int
     * division.
     */
    private Integer present;
    private Integer programmeId;
    private Integer termId;
    private Integer totalClasses;

    public Integer getBoothId() {
        return boothId;
    }

    public String getClassId() {
        return classId;
    }

    public Integer getCollegeId() {
        return collegeId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getPresent() {
        return present;
    }

    public Integer getProgrammeId() {
        return programmeId;
    }

    public Integer getTermId() {
        return termId;
    }

    public Integer getTotalClasses() {
        return totalClasses;
    }

    public void setBoothId(Integer boothId) {
        this.boothId = boothId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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

    public void setPresent(Integer present) {
        this.present = present;
    }

    public void setProgrammeId(Integer programmeId) {
        this.programmeId = programmeId;
    }

    public void setTermId(Integer termId) {
        this.termId = termId;
    }

    public void setTotalClasses(Integer totalClasses) {
        this.totalClasses = totalClasses;
    }
}
