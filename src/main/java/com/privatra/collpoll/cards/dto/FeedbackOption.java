/*
 * One answer option. FeedbackOptionAdapter shows its text and uses its weight to pick icons.
 */
package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FeedbackOption {
    private int id;
    private String option;
    private int weight;
    private int feedbackLibraryQuestionId;
}
