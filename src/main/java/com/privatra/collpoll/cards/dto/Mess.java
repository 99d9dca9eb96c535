package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One mess a student can pick on a mess selection card.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Mess {
    private Integer id;
    private String name;
}
