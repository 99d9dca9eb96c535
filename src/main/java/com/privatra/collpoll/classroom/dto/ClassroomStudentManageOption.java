/*
 * Pairs a numeric option id with a display title. The constants give one predefined pair: id 1
 * with the title Add Students.
 */
package com.privatra.collpoll.classroom.dto;

public class ClassroomStudentManageOption {

    public static final String OPTION_ADD_STUDENTS_TITLE = "Add Students";
    public static final Integer OPTION_ADD_STUDENTS_ID = 1;

    /**
     * Leaves both fields null for callers that use the setters.
     */
    public ClassroomStudentManageOption(){}

    private Integer optionId;
    private String optionTitle;

    public ClassroomStudentManageOption(Integer optionId, String optionTitle) {
        this.optionId = optionId;
        this.optionTitle = optionTitle;
    }

    public Integer getOptionId() {
        return optionId;
    }

    public String getOptionTitle() {
        return optionTitle;
    }

    public void setOptionId(Integer optionId) {
        this.optionId = optionId;
    }

    public void setOptionTitle(String optionTitle) {
        this.optionTitle = optionTitle;
    }
}
