/*
 * Lombok getter and setter bean for a ticket whose created value, id, title and venue are all
 * strings.
 */
package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MTicket {
    private String created;
    private String ticketId;
    private String title;
    private String venue;
}
