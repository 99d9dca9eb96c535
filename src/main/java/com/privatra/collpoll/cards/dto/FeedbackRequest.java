/*
 * Carries an entity id, a chosen option id and a date string, with accessors generated by Lombok.
 */
package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FeedbackRequest {
    Integer entityId;
    Integer optionId;
    String date;
}
