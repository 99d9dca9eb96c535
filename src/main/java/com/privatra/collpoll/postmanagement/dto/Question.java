/*
 * Holds one question as a type string plus a detail map whose "content" and "options" keys carry
 * its text and choices, with the choices list also kept in its own field. The typed constructor
 * stores one list in both places, and each option mutator edits the field and then puts it back
 * under "options", so both views stay the same list. copy clones the map shallowly and gives the
 * new question its own clone of the options list.
 */
package com.privatra.collpoll.postmanagement.dto;

import java.util.ArrayList;
import java.util.HashMap;

public class Question {

	public static final String QUESTION_TYPE_POLL="poll";
	public static final String QUESTION_TYPE_PARAGRAPH ="paragraph";

	public static final String KEY_QUESTION_CONTENT = "content";
	public static final String KEY_QUESTION_OPTIONS = "options";



	/**
	 * Throws NullPointerException if the source has no detail map. Until an option mutator runs on
	 * the copy, its map still refers to the source's options list while its field holds the clone.
	 */
	public static Question copy(Question question) {
		Question newQuestion = new Question();
		newQuestion.setQuestionType(question.questionType);
		newQuestion.setQuestionDetail((HashMap) question.questionDetail.clone());

		if(newQuestion.questionDetail.get("options") != null && newQuestion.questionDetail.get("options") instanceof ArrayList)
			newQuestion.setOptions((ArrayList) ((ArrayList) question.questionDetail.get("options")).clone());

		return newQuestion;
	}

	/**
	 * Appends when position equals the list size, otherwise replaces: with [a, b], position 2 adds
	 * c and position 0 overwrites a, while a larger position throws IndexOutOfBoundsException.
	 */
	public void addOptions(int position, String questionChoice) {
		if (this.options.size() == position)
			this.options.add(position, questionChoice);
		else
			this.options.set(position, questionChoice);
		questionDetail.put("options", this.options);
	}

	public void removeAllOptions() {
		this.options.clear();
		questionDetail.put("options", this.options);
	}

	public void removeOptions(int position) {
		this.options.remove(position);
		questionDetail.put("options", this.options);
	}

	/**
	 * Leaves type, map and options null, so the option mutators fail until the setters fill them.
	 */
	public Question() {
	}

	public Question(String questionType) {
		this.questionType = questionType;
		this.questionDetail = new HashMap<>();
		this.questionDetail.put(KEY_QUESTION_CONTENT, "");
		this.questionDetail.put(KEY_QUESTION_OPTIONS, new ArrayList<String>());
		if(this.questionDetail.get("options") != null && this.questionDetail.get("options") instanceof ArrayList)
			this.options = (ArrayList) this.questionDetail.get("options");
	}

	private String questionType;

	private HashMap<String, Object> questionDetail;

	private ArrayList<String> options;

	public ArrayList<String> getOptions() {
		return options;
	}

	/**
	 * Reads the map entry, which can differ from getOptions after setOptions or copy.
	 */
	public ArrayList<String> getQuestionChoices() {
		return (ArrayList<String>) this.questionDetail.get("options");
	}

	public String getQuestionContent() {
		return (String) this.questionDetail.get("content");
	}

	public HashMap<String, Object> getQuestionDetail() {
		return questionDetail;
	}

	public String getQuestionType() {
		return questionType;
	}

	public void setOptions(ArrayList<String> options) {
		this.options = options;
	}

	public void setQuestionDetail(HashMap<String, Object> questionDetail) {
		this.questionDetail = questionDetail;
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}
}
