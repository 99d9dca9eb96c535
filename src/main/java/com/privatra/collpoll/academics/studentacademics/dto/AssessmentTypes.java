package com.privatra.collpoll.academics.studentacademics.dto;

/**
 * Constant names are lower case and match the incoming text exactly; renaming one breaks
 * deserialization of that value.
 */
public enum AssessmentTypes {
    grade,
    grade_points,
    marks,
    rank,
    percentage,
    other
}
