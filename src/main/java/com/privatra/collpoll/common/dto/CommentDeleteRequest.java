/*
 * Request that names a comment by commentId within the feed feedId, together with a token string;
 * the int ids read 0 until set.
 */
package com.privatra.collpoll.common.dto;

public class CommentDeleteRequest {
    private int commentId;
    private int feedId;
    /**
     * Package-private, unlike the two ids, so classes in this package can read or write it without
     * the accessors.
     */
    String token;

    public int getCommentId() {
        return commentId;
    }

    public int getFeedId() {
        return feedId;
    }

    public String getToken() {
        return token;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setFeedId(int feedId) {
        this.feedId = feedId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "CommentDeleteRequest(super=" + super.toString() + ", token=" + getToken() + ", commentId=" + getCommentId() + ", feedId=" + getFeedId() + ")";
    }
}
