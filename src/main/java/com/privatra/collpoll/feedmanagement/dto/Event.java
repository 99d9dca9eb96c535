/*
 * Holds an event's details: start and end dates and times, venue, speaker, description, cost and
 * payment link as Strings, plus an id and two int fields. Instances are Serializable, so every
 * field must stay serializable. Dates, times and cost are kept as raw Strings and are never parsed
 * here.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;

import lombok.ToString;

/**
 * callSuper = true makes the generated toString begin with the superclass result, here Object's
 * class-name-and-hash form, before listing the fields.
 */
@ToString(callSuper = true)
public class Event implements Serializable {

	private String timeEnd;
	private String timeStart;
	/**
	 * eventId, createdOnCp and booked are primitive ints, so an unset value reads as 0 and cannot
	 * be told apart from a real 0.
	 */
	private int eventId;
	private int createdOnCp;
	private int booked;
	private String dateEnd;
	private String dateStart;
	private String venue;
	private String speaker;
	private String paymentLink;
	private String eventDescription;
	private String cost;

	public String getTimeEnd() {
		return timeEnd;
	}

	public String getTimeStart() {
		return timeStart;
	}

	public int getEventId() {
		return eventId;
	}

	public int getCreatedOnCp() {
		return createdOnCp;
	}

	public int getBooked() {
		return booked;
	}

	public String getDateEnd() {
		return dateEnd;
	}

	public String getDateStart() {
		return dateStart;
	}

	public String getVenue() {
		return venue;
	}

	public String getSpeaker() {
		return speaker;
	}

	public String getPaymentLink() {
		return paymentLink;
	}

	public String getEventDescription() {
		return eventDescription;
	}

	public String getCost() {
		return cost;
	}

	public void setTimeEnd(String timeEnd) {
		this.timeEnd = timeEnd;
	}

	public void setTimeStart(String timeStart) {
		this.timeStart = timeStart;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public void setCreatedOnCp(int createdOnCp) {
		this.createdOnCp = createdOnCp;
	}

	public void setBooked(int booked) {
		this.booked = booked;
	}

	public void setDateEnd(String dateEnd) {
		this.dateEnd = dateEnd;
	}

	public void setDateStart(String dateStart) {
		this.dateStart = dateStart;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	public void setSpeaker(String speaker) {
		this.speaker = speaker;
	}

	public void setPaymentLink(String paymentLink) {
		this.paymentLink = paymentLink;
	}

	public void setEventDescription(String eventDescription) {
		this.eventDescription = eventDescription;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}
}
