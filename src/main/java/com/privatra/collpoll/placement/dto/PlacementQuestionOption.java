/*
 * Holds one answer choice for a PlacementQuestion, an id with its text, both null until set
 * through the unchecked setters.
 */
package com.privatra.collpoll.placement.dto;

public class PlacementQuestionOption {
    private Integer id;
    private String optionContent;

    public Integer getId() {
        return id;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }
}
