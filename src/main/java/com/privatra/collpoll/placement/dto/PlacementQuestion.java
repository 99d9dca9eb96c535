/*
 * Pairs one question's id and text with its list of PlacementQuestionOption choices, in a mutable
 * bean whose setters store values unchecked.
 */
package com.privatra.collpoll.placement.dto;

import java.util.List;

public class PlacementQuestion {
    /**
     * Null until set, and the getter returns this same list, so a question whose options were
     * never set reads null rather than empty.
     */
    private List<PlacementQuestionOption> options;
    private String questionContent;
    private Integer questionId;

    public List<PlacementQuestionOption> getOptions() {
        return options;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setOptions(List<PlacementQuestionOption> options) {
        this.options = options;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }
}
