/*
 * Carries one action request: an action string plus optional ids for the feed item, media,
 * question, answer, option and other targets, with free text, an Event and tagged user ids. Every
 * field except rowId is a wrapper or object, so any value not supplied stays null and callers must
 * check before unboxing. Lombok's generated toString prints these fields after the supertype's
 * toString output.
 */
package com.privatra.collpoll.feedmanagement.dto;

import com.privatra.collpoll.common.dto.AbstractRequest;

import lombok.ToString;

@ToString(callSuper = true)
public class ActionRequest extends AbstractRequest {
	/**
	 * Primitive long, so it reads 0 rather than null when never set; the transient modifier
	 * excludes it from default Java serialization.
	 */
	private transient long rowId;//do not make it public...
	private String action;
	private Integer feedId;
	private Integer mediaId;
	private Integer questionId;
	private Integer infoId;
	private Integer answerId;
	private Integer boothId;
	private Integer poster;
	private String data;
	private String category;
	private Integer categoryId;
	/**
	 * Time is kept as a String; nothing here parses it or checks its format.
	 */
	private String currentTime;
	private Event event;
	private String content;
	private Integer optionId;
	private Integer[] taggedUserIds;

	/**
	 * Explicit no-argument constructor leaves every field at its default value.
	 */
	public ActionRequest() {

	}

	public long getRowId() {
		return rowId;
	}

	public String getAction() {
		return action;
	}

	public Integer getFeedId() {
		return feedId;
	}

	public Integer getMediaId() {
		return mediaId;
	}

	public Integer getQuestionId() {
		return questionId;
	}

	public Integer getInfoId() {
		return infoId;
	}

	public Integer getAnswerId() {
		return answerId;
	}

	public Integer getBoothId() {
		return boothId;
	}

	public Integer getPoster() {
		return poster;
	}

	public String getData() {
		return data;
	}

	public String getCategory() {
		return category;
	}

	public Integer getCategoryId() {
		return categoryId;
	}

	public String getCurrentTime() {
		return currentTime;
	}

	public Event getEvent() {
		return event;
	}

	public String getContent() {
		return content;
	}

	public Integer getOptionId() {
		return optionId;
	}

	/**
	 * Returns the stored array itself, not a copy, so changes a caller makes to its elements are
	 * seen by this request.
	 */
	public Integer[] getTaggedUserIds() {
		return taggedUserIds;
	}

	public void setRowId(long rowId) {
		this.rowId = rowId;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setFeedId(Integer feedId) {
		this.feedId = feedId;
	}

	public void setMediaId(Integer mediaId) {
		this.mediaId = mediaId;
	}

	public void setQuestionId(Integer questionId) {
		this.questionId = questionId;
	}

	public void setInfoId(Integer infoId) {
		this.infoId = infoId;
	}

	public void setAnswerId(Integer answerId) {
		this.answerId = answerId;
	}

	public void setBoothId(Integer boothId) {
		this.boothId = boothId;
	}

	public void setPoster(Integer poster) {
		this.poster = poster;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

	public void setEvent(Event event) {
		this.event = event;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOptionId(Integer optionId) {
		this.optionId = optionId;
	}

	public void setTaggedUserIds(Integer[] taggedUserIds) {
		this.taggedUserIds = taggedUserIds;
	}
}
