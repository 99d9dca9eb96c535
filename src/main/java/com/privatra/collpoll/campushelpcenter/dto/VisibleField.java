package com.privatra.collpoll.campushelpcenter.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * A label and value the service shows on the resolver's request card.
 */
@Getter
@Setter
public class VisibleField {

    private String label;
    private String value;
}
