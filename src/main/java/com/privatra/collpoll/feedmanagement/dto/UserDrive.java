/*
 * Links a feed id to a media id; both are boxed Integers and stay null until set.
 */
package com.privatra.collpoll.feedmanagement.dto;

public class UserDrive {
	private Integer feedId;
	private Integer mediaId;

	public Integer getFeedId() {
		return feedId;
	}

	public Integer getMediaId() {
		return mediaId;
	}

	public void setFeedId(Integer feedId) {
		this.feedId = feedId;
	}

	public void setMediaId(Integer mediaId) {
		this.mediaId = mediaId;
	}
}
