/*
 * Carries the text of one subjective answer, filled from the JSON answer array of a page.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.dto;

public class MultipleQuestionAnswer {
    String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
