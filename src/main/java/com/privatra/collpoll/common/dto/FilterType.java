package com.privatra.collpoll.common.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One filter value a booth offers (a section, year, gender or user type) with the name to show.
 * Serializable because SharingBoothFilters holds it.
 */
@Getter
@Setter
public class FilterType implements Serializable {

    private Integer id;
    private String displayName;
}
