/*
 * Groups one EventParticipationStatus with the list of its child statuses. The parent and children
 * are set independently. Nothing checks that each child's parentStatusId equals the parent's id.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

import java.util.List;

public class EventStatusDto {

  private EventParticipationStatus status;

  /**
   * Null until set, and an empty list is kept as given.
   */
  private List<EventParticipationStatus> childStatuses;

  public List<EventParticipationStatus> getChildStatuses() {
    return childStatuses;
  }

  public EventParticipationStatus getStatus() {
    return status;
  }

  public void setChildStatuses(
      List<EventParticipationStatus> childStatuses) {
    this.childStatuses = childStatuses;
  }

  public void setStatus(EventParticipationStatus status) {
    this.status = status;
  }
}
