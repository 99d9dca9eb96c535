/*
 * Holds one answer to an objective question: the chosen option id, the question id, its parent
 * question id and an isCorrect flag. All four fields are primitive ints, so any left unset read as
 * 0.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;

public class ObjectiveQuestionResponse implements Serializable {

	private int isCorrect;
	private int optionId;
	private int parentQuestionId;
	private int questionId;

	public int getIsCorrect() {
		return isCorrect;
	}

	public int getOptionId() {
		return optionId;
	}

	public int getParentQuestionId() {
		return parentQuestionId;
	}

	public int getQuestionId() {
		return questionId;
	}

	public void setIsCorrect(int isCorrect) {
		this.isCorrect = isCorrect;
	}

	public void setOptionId(int optionId) {
		this.optionId = optionId;
	}

	public void setParentQuestionId(int parentQuestionId) {
		this.parentQuestionId = parentQuestionId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}
}
