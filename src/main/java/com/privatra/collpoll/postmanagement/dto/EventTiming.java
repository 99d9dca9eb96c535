/*
 * Holds an event's dates, times, description, cost, seat and team limits, venue, speaker and
 * payment fields as a Serializable bean. Lombok generates the getters, setters and a toString that
 * also includes the superclass output. The fields are package-private, so same-package code can
 * access them directly.
 */
package com.privatra.collpoll.postmanagement.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class EventTiming implements Serializable{
    String startDate;
    String startTime;
    String endDate;
    String endTime;
    String eventDescription;
    String cost;
    int noOfSeats;
    int isTeam;
    boolean paymentDetailsSaved;
    int noOfTeams;
    int maxTeamLimit;
    int minTeamLimit;
    int registrationRequired;
    int createdOnCp;
    int online;
    int offline;
    int publicEvent;
    String venue;
    String speaker;
    String payment_url;
    String apiKey;
    String authToken;
    String salt;
    String note;
}
