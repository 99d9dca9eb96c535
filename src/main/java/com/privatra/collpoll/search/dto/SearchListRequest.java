package com.privatra.collpoll.search.dto;

import com.privatra.collpoll.common.dto.AbstractRequest;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Body of the people and booth search: the user's token and the words searched for.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class SearchListRequest extends AbstractRequest {

    private String content;

}
