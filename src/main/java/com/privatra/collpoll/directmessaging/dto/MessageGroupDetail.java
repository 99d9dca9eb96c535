/*
 * Describes a message group: its id, name, type, creator id, icon, member list and a flag for
 * whether the member is active. The fields are plain and set or read only through the getters and
 * setters.
 */
package com.privatra.collpoll.directmessaging.dto;

import java.util.ArrayList;

@SuppressWarnings({"WeakerAccess", "unused"})
public class MessageGroupDetail {
    // Each element is a MessageGroupMember, which can be parceled on its own.
    private ArrayList<MessageGroupMember> members;
    private Integer createdBy;
    private Integer id;
    private MessageGroupIcon groupIcon;

    // A primitive, so it reads as false until set, and it never holds null like the Integer fields
    // can.
    private boolean memberActive;
    private String name;
    private String type;

    public Integer getCreatedBy() {
        return createdBy;
    }

    public MessageGroupIcon getGroupIcon() {
        return groupIcon;
    }

    public Integer getId() {
        return id;
    }

    public ArrayList<MessageGroupMember> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isMemberActive() {
        return memberActive;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setGroupIcon(MessageGroupIcon groupIcon) {
        this.groupIcon = groupIcon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMemberActive(boolean memberActive) {
        this.memberActive = memberActive;
    }

    public void setMembers(ArrayList<MessageGroupMember> members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
