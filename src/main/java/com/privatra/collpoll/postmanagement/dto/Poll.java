/*
 * Holds a poll's text, option strings, target booths and filters, response visibility settings,
 * tagged user ids and notification choices. Lombok adds the accessors and a toString that also
 * includes the superclass's toString output.
 */
package com.privatra.collpoll.postmanagement.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@ToString(callSuper = true)
public class Poll {
	private String token;

	private String content;

	private String category;

	private List<String> options;

	private List<Integer> booths;

	private List<Integer> responseVisibleToBooths;

	private List<Integer> responseVisibleToUsers;

	private Integer responseVisibleToAsker = 0;

	private Integer visibleToAnswerer = 0;

	private Integer responseVisibleToBooth = 0;

	private Integer responseVisibleToStudents = 0;

	private Integer responseVisibleToFaculty = 0;

	private Integer responseVisibleToAdmin = 0;

	private Integer booth_id;

	private String posted_time;

	private List<Integer>  filters;

	private Integer[] taggedUserIds;

	/**
	 * Unlike the visibility flags above, this Integer has no default and stays null until set; the
	 * two booleans below default to false.
	 */
	private Integer commentsDisabled;

	private boolean sendNotification;

	private boolean sendEmail;

	private String notificationContent;
}
