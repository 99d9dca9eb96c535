package com.privatra.collpoll.campushelpcenter.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * One comment on a request, with the commenter's id, name and photo.
 */
@Getter
@Setter
public class CommentCard {

    private Integer commenterUkid;
    private String name;
    private String commenterPhoto;
    private String message;
    private String createdOn;
}
