/*
 * Lombok bean for a user event card with a title, guest, venue, nullable created flag and post id.
 */
package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString(callSuper = true)
@Getter
@Setter
public class UserEventCard {
    private String title;
    private String guest;
    private String venue;
    private Boolean created;
    private Integer postId;
}
