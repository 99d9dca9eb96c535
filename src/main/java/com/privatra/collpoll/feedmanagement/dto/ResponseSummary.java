/*
 * Carries a score summary: the maximum score, a float percentage and the user's score in two
 * Double fields. No field is computed here, and each value stays at its default of 0, 0.0 or null
 * until its setter runs.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;

public class ResponseSummary implements Serializable {

	private int maxScore;
	private float percentage;
	private Double userScore;
	private Double userScoreDouble;

	public int getMaxScore() {
		return maxScore;
	}

	public float getPercentage() {
		return percentage;
	}

	public Double getUserScore() {
		return userScore;
	}

	public Double getUserScoreDouble() {
		return userScoreDouble;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	public void setUserScore(Double userScore) {
		this.userScore = userScore;
	}

	public void setUserScoreDouble(Double userScoreDouble) {
		this.userScoreDouble = userScoreDouble;
	}
}
