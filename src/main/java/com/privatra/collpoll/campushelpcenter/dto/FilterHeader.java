package com.privatra.collpoll.campushelpcenter.dto;

import lombok.Getter;

/**
 * A section title in the filter list.
 */
@Getter
public class FilterHeader {

    private String title;

    public FilterHeader(String title) {
        this.title = title;
    }
}
