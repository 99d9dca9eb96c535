/*
 * Pairs a piece of event detail text with an image URL. Build it either through the no-arg
 * constructor and then the setters, or through the two-argument constructor. The accessor names
 * differ by one word: getEventDetailInfo for the text and getEventDetailsInfoImageUrl for the URL.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

public class EventDetailInfoDto {

  private String eventDetailInfo;
  private String eventDetailsInfoImageUrl;

  public EventDetailInfoDto() {
  }

  /**
   * Arguments go in order text first, then image URL; both are stored as given, null included.
   */
  public EventDetailInfoDto(String eventDetailInfo, String eventDetailsInfoImageUrl) {
    this.eventDetailInfo = eventDetailInfo;
    this.eventDetailsInfoImageUrl = eventDetailsInfoImageUrl;
  }

  public String getEventDetailInfo() {
    return eventDetailInfo;
  }

  public String getEventDetailsInfoImageUrl() {
    return eventDetailsInfoImageUrl;
  }

  public void setEventDetailInfo(String eventDetailInfo) {
    this.eventDetailInfo = eventDetailInfo;
  }

  public void setEventDetailsInfoImageUrl(String eventDetailsInfoImageUrl) {
    this.eventDetailsInfoImageUrl = eventDetailsInfoImageUrl;
  }
}
