/*
 * Describes one answer option of a question: its name, its owning question id, a responder count,
 * optional media, and an isCorrect flag that ObjectiveQuestion.getCorrectRespondersCount compares
 * against 1. Instances come either from fromPollOption or from the constructors, which differ in
 * which fields they set.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;

public class QuestionOption implements Serializable{

	private Integer id;
	private Integer isCorrect;
	private String name;
	private Integer optionMediaId;
	private String optionMediaLocation;
	private Integer questionId;
	private Integer respondersCount;

	public QuestionOption() {

	}

	/**
	 * Sets only id and name; questionId, isCorrect and respondersCount stay null.
	 */
	public static QuestionOption fromPollOption(PollOption pollOption){
		QuestionOption option = new QuestionOption();
		option.id = pollOption.getId();
		option.name = pollOption.getName();
		return option;
	}

	/**
	 * Leaves id and respondersCount null.
	 */
	public QuestionOption(Integer questionId, String name, Integer isCorrect){
		this.questionId = questionId;
		this.name = name;
		this.isCorrect = isCorrect;
	}

	/**
	 * Sets everything getCorrectRespondersCount reads, so options built this way can be counted;
	 * id and the media fields stay null.
	 */
	public QuestionOption(Integer questionId, String name, Integer isCorrect, Integer respondersCount) {
		this.questionId = questionId;
		this.name = name;
		this.isCorrect = isCorrect;
		this.respondersCount = respondersCount;
	}

	/**
	 * Delegates to the three-argument constructor with isCorrect 0, which marks the option as not
	 * correct; respondersCount stays null.
	 */
	public QuestionOption(Integer questionId, String name) {
		this(questionId, name, 0);
	}

	public Integer getId() {
		return id;
	}

	public Integer getIsCorrect() {
		return isCorrect;
	}

	public String getName() {
		return name;
	}

	public Integer getOptionMediaId() {
		return optionMediaId;
	}

	public String getOptionMediaLocation() {
		return optionMediaLocation;
	}

	public Integer getQuestionId() {
		return questionId;
	}

	public Integer getRespondersCount() {
		return respondersCount;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIsCorrect(Integer isCorrect) {
		this.isCorrect = isCorrect;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOptionMediaId(Integer optionMediaId) {
		this.optionMediaId = optionMediaId;
	}

	public void setOptionMediaLocation(String optionMediaLocation) {
		this.optionMediaLocation = optionMediaLocation;
	}

	public void setQuestionId(Integer questionId) {
		this.questionId = questionId;
	}

	public void setRespondersCount(Integer respondersCount) {
		this.respondersCount = respondersCount;
	}
}
