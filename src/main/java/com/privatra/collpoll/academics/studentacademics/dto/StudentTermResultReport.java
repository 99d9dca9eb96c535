package com.privatra.collpoll.academics.studentacademics.dto;

import java.util.List;

public class StudentTermResultReport {

    private List<CourseResult> courseResults;
    /**
     * Start and end are plain strings; no format is enforced, so ordering or comparing terms by
     * them needs parsing first.
     */
    private String ends;
    /**
     * Boxed Boolean, so null is possible alongside true and false; unboxing it directly in a
     * condition throws NullPointerException when null.
     */
    private Boolean isCurrent;
    private List<TermResult> results;
    private String starts;
    private Integer termId;
    private String termName;

    public List<CourseResult> getCourseResults() {
        return courseResults;
    }

    public String getEnds() {
        return ends;
    }

    public Boolean getIsCurrent() {
        return isCurrent;
    }

    public List<TermResult> getResults() {
        return results;
    }

    public String getStarts() {
        return starts;
    }

    public Integer getTermId() {
        return termId;
    }

    public String getTermName() {
        return termName;
    }

    public void setCourseResults(List<CourseResult> courseResults) {
        this.courseResults = courseResults;
    }

    public void setEnds(String ends) {
        this.ends = ends;
    }

    public void setIsCurrent(Boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setResults(List<TermResult> results) {
        this.results = results;
    }

    public void setStarts(String starts) {
        this.starts = starts;
    }

    public void setTermId(Integer termId) {
        this.termId = termId;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }
}
