package com.privatra.collpoll.academics.studentacademics.dto;

import java.io.Serializable;

public class TestResult implements Serializable {

    private String grade;
    private Boolean isAttended;
    private Boolean isPassed;
    private Double maximumScore;
    private String remarks;
    /**
     * Score and maximum are Doubles; a ratio such as 18.0 / 20.0 gives 0.9, while a null on either
     * side throws on unboxing and a zero maximum yields Infinity or NaN rather than an exception.
     */
    private Double score;
    private TestStatus status;
    private String type;

    public String getGrade() {
        return grade;
    }

    public Boolean getIsAttended() {
        return isAttended;
    }

    public Boolean getIsPassed() {
        return isPassed;
    }

    public Double getMaximumScore() {
        return maximumScore;
    }

    public String getRemarks() {
        return remarks;
    }

    public Double getScore() {
        return score;
    }

    public TestStatus getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setIsAttended(Boolean attended) {
        isAttended = attended;
    }

    public void setIsPassed(Boolean passed) {
        isPassed = passed;
    }

    public void setMaximumScore(Double maximumScore) {
        this.maximumScore = maximumScore;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setStatus(TestStatus status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
