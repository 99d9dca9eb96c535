package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One elective course a student can pick on an elective selection card.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Course {
    private Integer id;
    private String name;
}
