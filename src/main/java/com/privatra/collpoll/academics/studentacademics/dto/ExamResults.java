package com.privatra.collpoll.academics.studentacademics.dto;

import java.util.List;

/**
 * Holds test results in two places, here and inside courseResult; nothing keeps the two lists in
 * step.
 */
public class ExamResults {

    private CourseResult courseResult;
    private List<TestResult> testResults;

    public CourseResult getCourseResult() {
        return courseResult;
    }

    public List<TestResult> getTestResults() {
        return testResults;
    }

    public void setCourseResult(CourseResult courseResult) {
        this.courseResult = courseResult;
    }

    public void setTestResults(List<TestResult> testResults) {
        this.testResults = testResults;
    }
}
