/*
 * Holds the values of one service request: description, building, room, issue id, an other-issue
 * text and two media ids. It has only getters and setters, with no checks, defaults or parcel
 * support, so every field is null until set.
 */
package com.privatra.collpoll.servicerequest.dto;

public class ServiceRequestBody {

    private String description, building, room, otherIssue;
    /**
     * Integer rather than int, so an unset issue or media id stays null instead of becoming 0.
     */
    private Integer issueId, mediaId1, mediaId2;

    public String getBuilding() {
        return building;
    }

    public String getDescription() {
        return description;
    }

    public Integer getIssueId() {
        return issueId;
    }

    public Integer getMediaId1() {
        return mediaId1;
    }

    public Integer getMediaId2() {
        return mediaId2;
    }

    public String getOtherIssue() {
        return otherIssue;
    }

    public String getRoom() {
        return room;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIssueId(Integer issueId) {
        this.issueId = issueId;
    }

    public void setMediaId1(Integer mediaId1) {
        this.mediaId1 = mediaId1;
    }

    public void setMediaId2(Integer mediaId2) {
        this.mediaId2 = mediaId2;
    }

    public void setOtherIssue(String otherIssue) {
        this.otherIssue = otherIssue;
    }

    public void setRoom(String room) {
        this.room = room;
    }
}
