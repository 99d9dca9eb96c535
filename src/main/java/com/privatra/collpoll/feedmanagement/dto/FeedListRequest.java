/*
 * Adds feed-list filters to the shared request fields.
 */
package com.privatra.collpoll.feedmanagement.dto;

import com.privatra.collpoll.common.dto.AbstractRequest;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class FeedListRequest extends AbstractRequest {

    /**
     * Primitive, so it is 0 when unset, while the other filters default to null.
     */
    private int reset;
    private Integer user;
    private Integer booth;
    private String content;
    private String category;

}
