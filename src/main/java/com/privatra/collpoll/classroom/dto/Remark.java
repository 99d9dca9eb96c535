package com.privatra.collpoll.classroom.dto;

/**
 * A faculty remark on one student's assignment submission, sent as the body of the remarks call.
 */
public class Remark {
    Integer studentId;
    String remark;

    public Remark(Integer studentId, String remark) {
        this.studentId = studentId;
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStudentId() {
        return studentId;
    }
}
