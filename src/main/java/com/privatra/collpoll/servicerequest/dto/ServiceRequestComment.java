/*
 * Holds one comment on a service request: its text, a photo url, the commenter's name, photo url
 * and ukid, the creation timestamp as a string, and the id of the request it belongs to. Only
 * getters and setters act on it, and nothing parses the timestamp or checks any value.
 */
package com.privatra.collpoll.servicerequest.dto;

public class ServiceRequestComment {
    /**
     * Fields have package access, so other classes in this package can read or write them without
     * the accessors.
     */
    String comment, commentPhotoUrl, commenterName, commenterPhotoUrl, createdTimestamp;
    Integer commenterUkid, serviceRequestId;

    public String getComment() {
        return comment;
    }

    public String getCommentPhotoUrl() {
        return commentPhotoUrl;
    }

    public String getCommenterName() {
        return commenterName;
    }

    public String getCommenterPhotoUrl() {
        return commenterPhotoUrl;
    }

    public Integer getCommenterUkid() {
        return commenterUkid;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public Integer getServiceRequestId() {
        return serviceRequestId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentPhotoUrl(String commentPhotoUrl) {
        this.commentPhotoUrl = commentPhotoUrl;
    }

    public void setCommenterName(String commenterName) {
        this.commenterName = commenterName;
    }

    public void setCommenterPhotoUrl(String commenterPhotoUrl) {
        this.commenterPhotoUrl = commenterPhotoUrl;
    }

    public void setCommenterUkid(Integer commenterUkid) {
        this.commenterUkid = commenterUkid;
    }

    public void setCreatedTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setServiceRequestId(Integer serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }
}
