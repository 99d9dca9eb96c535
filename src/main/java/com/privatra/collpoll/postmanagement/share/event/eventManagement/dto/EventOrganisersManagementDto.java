/*
 * Pairs an event id with a list of organiser ukid values. The list is stored by reference in both
 * the constructor and the setter. A caller that later changes its list also changes what this
 * object holds.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

import java.util.ArrayList;

public class EventOrganisersManagementDto {

  /**
   * No copy or null check is made; both arguments are kept exactly as passed.
   */
  public EventOrganisersManagementDto(Integer eventId,
      ArrayList<Integer> organiserUkid) {
    this.eventId = eventId;
    this.organiserUkid = organiserUkid;
  }

  private Integer eventId;
  private ArrayList<Integer> organiserUkid;

  public Integer getEventId() {
    return eventId;
  }

  public ArrayList<Integer> getOrganiserUkid() {
    return organiserUkid;
  }

  public void setEventId(Integer eventId) {
    this.eventId = eventId;
  }

  public void setOrganiserUkid(
      ArrayList<Integer> organiserUkid) {
    this.organiserUkid = organiserUkid;
  }
}
