/*
 * Holds a poll question's id, text, image URL and option list, which
 * ObjectiveQuestion.fromPollQuestion copies field by field. options must be set to a non-null list
 * before that conversion, because the conversion iterates the list without a check.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;
import java.util.List;

public class PollQuestion implements Serializable {
	private String imageURL;
	private List<PollOption> options;
	private Integer questionId;
	private String text;

	public String getImageURL() {
		return imageURL;
	}

	public List<PollOption> getOptions() {
		return options;
	}

	public Integer getQuestionId() {
		return questionId;
	}

	public String getText() {
		return text;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void setOptions(List<PollOption> options) {
		this.options = options;
	}

	public void setQuestionId(Integer questionId) {
		this.questionId = questionId;
	}

	public void setText(String text) {
		this.text = text;
	}
}
