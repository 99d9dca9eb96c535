/*
 * Lombok bean for a reminder card: a title, a nullable created flag and a post id.
 */
package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString(callSuper = true)
@Getter
@Setter
public class ReminderCard {
    private String title;
    private Boolean created;
    private Integer postId;
}
