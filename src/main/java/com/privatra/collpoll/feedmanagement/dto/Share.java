/*
 * Collects the options for sharing a post. These are the target booths and filters as integer id
 * lists, an optional notification text and the id the post is shown as posted by. It also holds
 * flags for acknowledgement, disabled comments, notification and email.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.util.List;

public class Share {

	private boolean acknowledgement;
	/**
	 * Stays null, not empty, until setBooths runs; the same holds for filters.
	 */
	private List<Integer> booths;
	/**
	 * The three explicit false initialisers match Java's default for boolean, as does
	 * acknowledgement without one, so all four flags start off.
	 */
	private boolean commentsDisabled = false;
	private List<Integer> filters;
	/**
	 * Stored as given; nothing here ties it to sendNotification.
	 */
	private String notificationContent;
	private Integer postedAsId;
	private boolean sendNotification = false;
	private boolean sendEmail = false;

	public List<Integer> getBooths() {
		return booths;
	}

	public List<Integer> getFilters() {
		return filters;
	}

	public String getNotificationContent() {
		return notificationContent;
	}

	public Integer getPostedAsId() {
		return postedAsId;
	}

	public boolean isAcknowledgement() {
		return acknowledgement;
	}

	public boolean isCommentsDisabled() {
		return commentsDisabled;
	}

	public boolean isSendEmail() {
		return sendEmail;
	}

	public boolean isSendNotification() {
		return sendNotification;
	}

	public void setAcknowledgement(boolean acknowledgement) {
		this.acknowledgement = acknowledgement;
	}

	public void setBooths(List<Integer> booths) {
		this.booths = booths;
	}

	public void setCommentsDisabled(boolean commentsDisabled) {
		this.commentsDisabled = commentsDisabled;
	}

	public void setFilters(List<Integer> filters) {
		this.filters = filters;
	}

	public void setNotificationContent(String notificationContent) {
		this.notificationContent = notificationContent;
	}

	public void setPostedAsId(Integer postedAsId) {
		this.postedAsId = postedAsId;
	}

	public void setSendEmail(boolean sendEmail) {
		this.sendEmail = sendEmail;
	}

	public void setSendNotification(boolean sendNotification) {
		this.sendNotification = sendNotification;
	}
}
