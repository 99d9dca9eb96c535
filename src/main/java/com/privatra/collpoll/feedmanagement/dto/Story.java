/*
 * Models one feed story as subject, verb and object. The subject is who acted (subjectId,
 * subjectName, subjectNumber), the verb is a StoryVerbs action, and the object is the target
 * described by object, objectId and objectType. It also holds the story's own type and an attached
 * Feed. Two fields are transient, so Java serialization skips them, and toString lists every
 * field.
 */
package com.privatra.collpoll.feedmanagement.dto;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

public class Story implements Serializable {

	private Feed feed;
	/**
	 * Transient, so a deserialized Story holds null here until setHeader runs again.
	 */
	private transient SpannableStringBuilder header;
	private Integer id;
	private String object;
	private Integer objectId;
	/**
	 * Also transient: it is null after deserialization even if it was set before.
	 */
	private transient Long objectRowId;
	private StoryTypes objectType;
	private Integer subjectId;
	private String subjectName;
	private Integer subjectNumber;
	private StoryTypes type;
	private StoryVerbs verb;

	public Feed getFeed() {
		return feed;
	}

	public SpannableStringBuilder getHeader() {
		return header;
	}

	public Integer getId() {
		return id;
	}

	public String getObject() {
		return object;
	}

	public Integer getObjectId() {
		return objectId;
	}

	public Long getObjectRowId() {
		return objectRowId;
	}

	public StoryTypes getObjectType() {
		return objectType;
	}

	public Integer getSubjectId() {
		return subjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public Integer getSubjectNumber() {
		return subjectNumber;
	}

	public StoryTypes getType() {
		return type;
	}

	public StoryVerbs getVerb() {
		return verb;
	}

	public void setFeed(Feed feed) {
		this.feed = feed;
	}

	public void setHeader(SpannableStringBuilder header) {
		this.header = header;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public void setObjectId(Integer objectId) {
		this.objectId = objectId;
	}

	public void setObjectRowId(Long objectRowId) {
		this.objectRowId = objectRowId;
	}

	public void setObjectType(StoryTypes objectType) {
		this.objectType = objectType;
	}

	public void setSubjectId(Integer subjectId) {
		this.subjectId = subjectId;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public void setSubjectNumber(Integer subjectNumber) {
		this.subjectNumber = subjectNumber;
	}

	public void setType(StoryTypes type) {
		this.type = type;
	}

	public void setVerb(StoryVerbs verb) {
		this.verb = verb;
	}

	/**
	 * Builds a one-line description. It begins with Object's default class-and-hash string and
	 * then lists every field, calling the feed's toString and the header's text, so a large feed
	 * or header makes the string long.
	 */
	@Override
	public String toString() {
		return "Story(super=" + super.toString() +
				", id=" + this.getId() +
				", objectId=" + this.getObjectId() +
				", subjectId=" + this.getSubjectId() +
				", subjectNumber=" + this.getSubjectNumber() +
				", type=" + this.getType() +
				", verb=" + this.getVerb() +
				", objectType=" + this.getObjectType() +
				", subjectName=" + this.getSubjectName() +
				", object=" + this.getObject() +
				", feed=" + this.getFeed() +
				", header=" + this.getHeader() +
				", objectRowId=" + this.getObjectRowId() + ")";
	}
}
