/*
 * Holds one direct message as a Serializable bean: its text, sender name, attached media, creation
 * times as strings, the deleted flag with the deleter, its ids and a seen flag. The list adapter
 * reads content, name, ukid, id, createdTimestamp and the deleted flag to choose and fill a row.
 * setItemDeleted writes deleted and deletedBy directly on the shared object, so every holder of
 * that object sees the change.
 */
package com.privatra.collpoll.directmessaging.dto;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ConversationItem implements Serializable {
    private String content;
    private String name;

    private ArrayList<MessageMediaDTO> messageMedia;

    // Both timestamps are plain strings; the adapter passes createdTimestamp to the row as given,
    // without parsing it.
    private String createdTimestamp;
    private String createdTimestampInUtc;
    // The adapter sets this to the current user's ukid, or to -1 when no user is known.
    private Integer deletedBy;
    private Integer id;
    private Integer position;
    // Compared with the signed-in user's ukid to choose an own or received row; null makes it a
    // default row.
    private Integer ukid;
    private String tag;
    private boolean seen;

    // Defaults to false; when true, the adapter shows placeholder text in place of the content and
    // skips the media.
    private boolean deleted;


    public String getContent() {
        return content;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getCreatedTimestampInUtc() {
        return createdTimestampInUtc;
    }

    public Integer getDeletedBy() {
        return deletedBy;
    }

    public Integer getId() {
        return id;
    }

    public ArrayList<MessageMediaDTO> getMessageMedia() {
        return messageMedia;
    }

    public String getName() {
        return name;
    }

    public Integer getPosition() {
        return position;
    }

    public String getTag() {
        return tag;
    }

    public Integer getUkid() {
        return ukid;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setCreatedTimestampInUtc(String createdTimestampInUtc) {
        this.createdTimestampInUtc = createdTimestampInUtc;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDeletedBy(Integer deletedBy) {
        this.deletedBy = deletedBy;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMessageMedia(ArrayList<MessageMediaDTO> messageMedia) {
        this.messageMedia = messageMedia;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }
}
