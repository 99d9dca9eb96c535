/*
 * Pairs a class id and a lesson id with a list of StudentStatus values as a plain mutable holder,
 * with no serialization or validation of its own.
 */
package com.privatra.collpoll.classroomv2.dto;

import com.privatra.collpoll.academics.attendance.dto.StudentStatus;

import java.util.ArrayList;

public final class OfflineSyncEntry {
    private Integer classId;
    private Integer lessonId;
    /**
     * The statuses list is stored and returned by reference and stays null until it is set.
     */
    private ArrayList<StudentStatus> statuses;

    public final Integer getClassId() {
        return classId;
    }

    public final Integer getLessonId() {
        return lessonId;
    }

    public final ArrayList<StudentStatus> getStatuses() {
        return statuses;
    }

    public final void setClassId(Integer classId) {
        this.classId = classId;
    }

    public final void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public final void setStatuses(ArrayList<StudentStatus> statuses) {
        this.statuses = statuses;
    }
}
