/*
 * Pairs a class id with a list of Integer studentUkids ids; it has no parcel support, and the
 * constructor and setters store the list reference as passed.
 */
package com.privatra.collpoll.classroom.dto;

import java.util.ArrayList;

public class SelectedClassroomStudentDto {
    private Integer classId;
    private ArrayList<Integer> studentUkids;

    /**
     * The list is kept by reference, so later changes to the caller's list show up here.
     */
    public SelectedClassroomStudentDto(Integer classId, ArrayList<Integer> studentUkids) {
        this.classId = classId;
        this.studentUkids = studentUkids;
    }

    public Integer getClassId() {
        return classId;
    }

    public ArrayList<Integer> getStudentUkids() {
        return studentUkids;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setStudentUkids(ArrayList<Integer> studentUkids) {
        this.studentUkids = studentUkids;
    }
}
