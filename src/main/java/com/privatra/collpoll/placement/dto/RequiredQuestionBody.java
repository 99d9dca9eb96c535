package com.privatra.collpoll.placement.dto;

/**
 * The option the student picked for one required question of an application.
 */
public class RequiredQuestionBody {
    private Integer questionId;
    private Integer optionId;

    public Integer getQuestionId() {
        return questionId;
    }

    public Integer getOptionId() {
        return optionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setOptionId(Integer optionId) {
        this.optionId = optionId;
    }
}
