/*
 * Represents a quiz question with its answer options, built from a PollQuestion by
 * fromPollQuestion or fromPollQuestionList, which convert each PollOption through
 * QuestionOption.fromPollOption. The conversion fills only id, title, imageURL and options.
 * isSubjective stays false, and respondersCount and the three media fields stay null until their
 * setters run. getCorrectRespondersCount then totals responders over the options marked correct.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ObjectiveQuestion implements Serializable {

	private Integer id;
	private String title;
	private boolean isSubjective;
	private String imageURL;
	private Integer respondersCount;
	private List<QuestionOption> options;
	private Integer objectiveQuestionMediaId;
	private String objectiveQuestionMediaLocation;
	private String questionMediaLocation;

	/**
	 * Copies the question's id, text and image URL, and maps its options in order. que and its
	 * option list must be non-null, because getQuestionOptions iterates the list directly.
	 */
	public static ObjectiveQuestion fromPollQuestion(PollQuestion que){
		ObjectiveQuestion objectiveQuestion = new ObjectiveQuestion();
		objectiveQuestion.id = que.getQuestionId();
		objectiveQuestion.title = que.getText();
		objectiveQuestion.imageURL = que.getImageURL();
		objectiveQuestion.options = ObjectiveQuestion.getQuestionOptions(que.getOptions());
		return objectiveQuestion;
	}

	public static List<ObjectiveQuestion> fromPollQuestionList(List<PollQuestion> pollQuestions){
		List<ObjectiveQuestion> objectiveQuestions = new ArrayList<>();
		for(PollQuestion que : pollQuestions){
			objectiveQuestions.add(fromPollQuestion(que));
		}
		return objectiveQuestions;
	}

	private static List<QuestionOption> getQuestionOptions(List<PollOption> pollOptions) {
		List<QuestionOption> questionOptions = new ArrayList<>();
		for(PollOption option : pollOptions){
			questionOptions.add(QuestionOption.fromPollOption(option));
		}
		return questionOptions;
	}

	/**
	 * Adds up respondersCount over options whose isCorrect equals 1, unboxing both values. Each
	 * option therefore needs a non-null isCorrect, and each correct one a non-null count; options
	 * built by fromPollOption leave both null. Example: flags 1, 0, 1 with counts 4, 7, 2 give 4 +
	 * 2 = 6, and an empty list gives 0.
	 */
	public Integer getCorrectRespondersCount(){
		Integer respondersCount = 0;
		for(QuestionOption option : this.options){
			if(option.getIsCorrect()==1){
				respondersCount = respondersCount + option.getRespondersCount();
			}
		}
		return respondersCount;
	}

	public Integer getId() {
		return id;
	}

	public String getImageURL() {
		return imageURL;
	}

	public Integer getObjectiveQuestionMediaId() {
		return objectiveQuestionMediaId;
	}

	public String getObjectiveQuestionMediaLocation() {
		return objectiveQuestionMediaLocation;
	}

	public List<QuestionOption> getOptions() {
		return options;
	}

	public String getQuestionMediaLocation() {
		return questionMediaLocation;
	}

	public Integer getRespondersCount() {
		return respondersCount;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSubjective() {
		return isSubjective;
	}

	public void setObjectiveQuestionMediaId(Integer objectiveQuestionMediaId) {
		this.objectiveQuestionMediaId = objectiveQuestionMediaId;
	}

	public void setObjectiveQuestionMediaLocation(String objectiveQuestionMediaLocation) {
		this.objectiveQuestionMediaLocation = objectiveQuestionMediaLocation;
	}

	public void setQuestionMediaLocation(String questionMediaLocation) {
		this.questionMediaLocation = questionMediaLocation;
	}
}
