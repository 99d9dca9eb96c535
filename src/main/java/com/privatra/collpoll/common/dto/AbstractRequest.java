package com.privatra.collpoll.common.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Base of the request bodies that carry the user's auth token.
 */
@Getter
@Setter
@ToString
public abstract class AbstractRequest {

    private String token;
}
