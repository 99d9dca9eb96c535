package com.privatra.collpoll.academics.studentacademics.dto;

import com.privatra.collpoll.common.dto.User;

import java.util.List;

/**
 * Top-level report: summary values across terms, per-term detail, and the user they belong to.
 */
public class StudentResultReport {

    /**
     * summary reuses TermResult, the same type as the per-term results, so both share the
     * AssessmentTypes tags.
     */
    private List<TermResult> summary;
    private List<StudentTermResultReport> termResults;
    private User user;

    public List<TermResult> getSummary() {
        return summary;
    }

    public List<StudentTermResultReport> getTermResults() {
        return termResults;
    }

    public User getUser() {
        return user;
    }

    public void setSummary(List<TermResult> summary) {
        this.summary = summary;
    }

    public void setTermResults(List<StudentTermResultReport> termResults) {
        this.termResults = termResults;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
