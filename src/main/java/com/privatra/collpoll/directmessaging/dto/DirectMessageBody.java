/*
 * Bean that groups a group id, text content and a list of media ids into one message body.
 */
package com.privatra.collpoll.directmessaging.dto;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class DirectMessageBody {

    private Integer groupId;
    private String content;
    /**
     * Attachments are referenced by Integer id only; the setter keeps the given list without
     * copying it.
     */
    private ArrayList<Integer> mediaIds;

    public String getContent() {
        return content;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public ArrayList<Integer> getMediaIds() {
        return mediaIds;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setMediaIds(ArrayList<Integer> mediaIds) {
        this.mediaIds = mediaIds;
    }
}
