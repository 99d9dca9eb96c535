/*
 * Holds a specialisation's id, name and owning programme id, plus its sections keyed by string.
 */
package com.privatra.collpoll.auth.signup.dto;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LocalSpecialisation {
    private Integer id;
    private String name;
    private Integer programmeId;
    private Map<String, LocalSection> sectionMap;
}
