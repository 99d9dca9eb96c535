/*
 * Records one sync attempt for a class and lesson: when it was attempted and whether it succeeded,
 * as a plain mutable holder.
 */
package com.privatra.collpoll.classroomv2.dto;

public final class AttendanceSyncStatus {
    /**
     * attemptedOn is a plain String; nothing here parses it or checks its format.
     */
    private String attemptedOn;
    private Integer classId;
    private Integer lessonId;
    /**
     * synced is a boxed Boolean, so null (never set) is distinct from false, and unboxing it
     * without a null check throws.
     */
    private Boolean synced;

    public final String getAttemptedOn() {
        return attemptedOn;
    }

    public final Integer getClassId() {
        return classId;
    }

    public final Integer getLessonId() {
        return lessonId;
    }

    public final Boolean getSynced() {
        return synced;
    }

    public final void setAttemptedOn(String attemptedOn) {
        this.attemptedOn = attemptedOn;
    }

    public final void setClassId(Integer classId) {
        this.classId = classId;
    }

    public final void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public final void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
