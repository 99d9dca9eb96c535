package com.privatra.collpoll.directmessaging.dto;

/**
 * Answer to creating a message group: the id of the new group.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class GroupApiResponse {
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
