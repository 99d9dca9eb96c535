/*
 * Carries a set of questions with shared settings: poster ids, expiry, title, booth and filter
 * lists, and Integer visibility flags that default to 0. Lombok generates the accessors, and the
 * questions list stays null until addQuestion or the setter supplies one.
 */
package com.privatra.collpoll.postmanagement.dto;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Getter
@Setter
public class MultipleQuestions {

	private Integer ukid;

	private Integer postedAsId;

	private String expiryTime;

	private String title;

	private String description;

	private Boolean isQuiz;

	private Integer parentQuestionId;

	private Integer responseVisibleToAsker = 0;

	private Integer responseVisibleToAnswerer = 0;

	private Integer responseVisibleToBooth = 0;

	private Integer responseVisibleToStudents = 0;

	private Integer responseVisibleToFaculty = 0;

	private Integer responseVisibleToAdmin = 0;

	private boolean isPublic;

	private Integer showScoresOnly = 0;

	private List<Integer> booths;

	private List<Integer> filters;

	private Integer compulsory = 0;

	private List<HashMap> questions;

	/**
	 * Creates the list on the first call, so a getter called before any add or set returns null.
	 * Duplicate maps are kept, in call order.
	 */
	public void addQuestion(HashMap question) {
		if(questions == null){
			questions = new ArrayList<>();
		}
		questions.add(question);
	}
}
