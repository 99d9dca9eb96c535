package com.privatra.collpoll.feedmanagement.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * Body of the take-down request (PUT /rest/feed/takeDown): the post, the id of the moderation
 * option chosen and the moderator's own words.
 */
@Getter
@Setter
public class PostTakeDownRequest {

    private Integer postId;
    private Integer messageId;
    private String message;
}
