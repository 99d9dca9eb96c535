/*
 * Plain data holder for one course: its id, its name, a selection flag and a class-started flag.
 * It is not parcelable.
 */
package com.privatra.collpoll.academics.dto;

public class Course  {
    private Integer courseId;
    private String courseName;
    private boolean selected;

    /**
     * This is a boxed Boolean, so unlike selected it can be null when never set. A caller that
     * unboxes that null gets a NullPointerException.
     */
    private Boolean classStarted;

    public Boolean getClassStarted() {
        return classStarted;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setClassStarted(Boolean classStarted) {
        this.classStarted = classStarted;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Course()
    {
    }

}
