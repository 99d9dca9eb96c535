package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Body of an institutional event card, parsed from Card.body.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class InstitutionalEventCard {
    private String title;
}
