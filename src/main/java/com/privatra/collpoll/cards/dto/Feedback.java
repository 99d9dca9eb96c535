/*
 * A feedback question with its type, text and options, whose option type is the one
 * FeedbackOptionAdapter lists.
 */
package com.privatra.collpoll.cards.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Feedback {
    private Integer id;
    private FeedbackTypes feedbackType;
    /**
     * For a boolean field named isDefault, Lombok generates isDefault() and setDefault().
     */
    private boolean isDefault;
    private String content;
    private List<FeedbackOption> options;
    private boolean showQuestion;
}
