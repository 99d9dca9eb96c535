/*
 * Groups a scored ResponseSummary, the list of ObjectiveQuestionResponse answers and the
 * submitting User into one object. Unlike most of its neighbours, it does not implement
 * Serializable.
 */
package com.privatra.collpoll.feedmanagement.dto;

import com.privatra.collpoll.common.dto.User;

import java.util.List;

public class ObjectiveQuestionResponseSubmission {
	private ResponseSummary summary;
	private List<ObjectiveQuestionResponse> responses;
	private User user;

	public List<ObjectiveQuestionResponse> getResponses() {
		return responses;
	}

	public ResponseSummary getSummary() {
		return summary;
	}

	public User getUser() {
		return user;
	}

	public void setResponses(List<ObjectiveQuestionResponse> responses) {
		this.responses = responses;
	}

	public void setSummary(ResponseSummary summary) {
		this.summary = summary;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
