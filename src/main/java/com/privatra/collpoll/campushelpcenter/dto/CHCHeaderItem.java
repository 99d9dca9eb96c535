package com.privatra.collpoll.campushelpcenter.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * A "search by" row of the filter list; status marks the row that is selected.
 */
@Getter
@Setter
public class CHCHeaderItem {

    private String content;
    private boolean status;

    public CHCHeaderItem(String content, boolean status) {
        this.content = content;
        this.status = status;
    }
}
