/*
 * Pairs a student id with a grade string.
 */
package com.privatra.collpoll.classroom.dto;

public class Grade {
    Integer studentId;
    String grade;

    /**
     * Takes a primitive int, so the id starts non-null, though setStudentId can later set it to
     * null.
     */
    public Grade(int studentId, String grade) {
        this.studentId = studentId;
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }
}
