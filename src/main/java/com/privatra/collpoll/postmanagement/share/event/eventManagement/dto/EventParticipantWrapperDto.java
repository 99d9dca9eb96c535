/*
 * Wraps one response about an event's people: the organiser profiles, the participant rows and a
 * total count. Each list and the count are set independently. totalCount is not derived from
 * participants, so nothing here keeps the two in step.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

import java.util.List;

public class EventParticipantWrapperDto {

  private List<EventOrganiserProfileDto> organiserProfiles;
  private List<ParticipantDetailsConsoleDto> participants;
  /**
   * Boxed, so it is null when unset. It can differ from participants.size().
   */
  private Integer totalCount;

  public List<EventOrganiserProfileDto> getOrganiserProfiles() {
    return organiserProfiles;
  }

  public List<ParticipantDetailsConsoleDto> getParticipants() {
    return participants;
  }

  public Integer getTotalCount() {
    return totalCount;
  }

  public void setOrganiserProfiles(
      List<EventOrganiserProfileDto> organiserProfiles) {
    this.organiserProfiles = organiserProfiles;
  }

  public void setParticipants(
      List<ParticipantDetailsConsoleDto> participants) {
    this.participants = participants;
  }

  public void setTotalCount(Integer totalCount) {
    this.totalCount = totalCount;
  }
}
