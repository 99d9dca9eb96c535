package com.privatra.collpoll.common.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * One figure of a console's summary (e.g. registrations of an event): its name and value.
 */
@Getter
@Setter
public class Kpi {

    private String name;
    private String value;
}
