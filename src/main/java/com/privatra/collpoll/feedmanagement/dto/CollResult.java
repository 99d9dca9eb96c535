package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One option of a poll with the number of users who chose it. Serializable because Feed holds it.
 */
@Getter
@Setter
public class CollResult implements Serializable {

	private String content;
	private Integer count;
}
