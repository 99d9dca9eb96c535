package com.privatra.collpoll.auth.prospectivestudent.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * A programme a prospective student can choose.
 */
@Getter
@Setter
public class Programme {

    private Integer id;
    private String name;
}
