/*
 * Lombok bean that pairs a card title with a list of Mess entries.
 */
package com.privatra.collpoll.cards.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString(callSuper = true)
@Getter
@Setter
public class MessSelectionCard {
    private String title;
    private List<Mess> messes;
}
