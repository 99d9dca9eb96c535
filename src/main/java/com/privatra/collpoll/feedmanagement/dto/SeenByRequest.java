/*
 * Pairs a feed id with the seenByUkid value. Both are boxed Integers and stay null until set.
 */
package com.privatra.collpoll.feedmanagement.dto;

public class SeenByRequest {

    private Integer feedId;
    private Integer seenByUkid;

    public Integer getFeedId() {
        return feedId;
    }

    public Integer getSeenByUkid() {
        return seenByUkid;
    }

    public void setFeedId(Integer feedId) {
        this.feedId = feedId;
    }

    public void setSeenByUkid(Integer seenByUkid) {
        this.seenByUkid = seenByUkid;
    }
}
