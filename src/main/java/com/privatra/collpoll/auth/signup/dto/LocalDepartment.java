/*
 * Mutable holder for one department: its id, name and category, a string-to-integer designation
 * map, and its programmes keyed by string.
 */
package com.privatra.collpoll.auth.signup.dto;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class LocalDepartment {
    private Integer id;
    private String name;
    private String category;
    private Map<String, Integer> designationMap;
    private Map<String, LocalProgramme> programmeMap;
}
