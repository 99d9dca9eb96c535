/*
 * Holds a start and an end as strings, with accessors generated by Lombok.
 */
package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class EventChange {
    private String initialStart;
    private String initialEnd;
}
