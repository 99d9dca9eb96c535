package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Body of a holiday card, parsed from Card.body.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class HolidayCard {
    private String title;
}
