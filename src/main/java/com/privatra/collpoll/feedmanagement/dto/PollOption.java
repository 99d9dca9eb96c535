/*
 * Holds a poll option's id, name and the integer ids in answerers. QuestionOption.fromPollOption
 * reads only the id and name, so answerers is not carried over.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;
import java.util.List;

public class PollOption implements Serializable {

	private List<Integer> answerers;
	private Integer id;
	private String name;

	public List<Integer> getAnswerers() {
		return answerers;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setAnswerers(List<Integer> answerers) {
		this.answerers = answerers;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
