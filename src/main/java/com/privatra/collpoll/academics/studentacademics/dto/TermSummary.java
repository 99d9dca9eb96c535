package com.privatra.collpoll.academics.studentacademics.dto;

/**
 * All fields are boxed Doubles and may be null; unboxing without a check can throw.
 */
public class TermSummary {

    private Double cgpa;
    private Double credits;
    private Double maximumCgpa;

    public Double getCgpa() {
        return cgpa;
    }

    public Double getCredits() {
        return credits;
    }

    public Double getMaximumCgpa() {
        return maximumCgpa;
    }

    public void setCgpa(Double cgpa) {
        this.cgpa = cgpa;
    }

    public void setCredits(Double credits) {
        this.credits = credits;
    }

    public void setMaximumCgpa(Double maximumCgpa) {
        this.maximumCgpa = maximumCgpa;
    }
}
