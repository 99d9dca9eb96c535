/*
 * Describes one event-management menu entry by id, display name and image URL. The three static
 * constants give the ids for the organisers, participants and create-messaging-group entries. Code
 * that picks an entry compares optionId against one of them.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

public class EventManagementOptions {

  private Integer optionId;

  private String optionName;

  private String optionImageUrl;

  /**
   * These are boxed Integers, as optionId is, so compare them with equals rather than ==. The
   * fields are not final and can be reassigned at run time.
   */
  public static Integer EVENT_MANAGEMENT_OPTION_ORGANISERS = 1;
  public static Integer EVENT_MANAGEMENT_OPTION_PARTICIPANTS = 2;
  public static Integer EVENT_MANAGEMENT_OPTION_CREATE_MESSAGING_GROUP = 3;

  public EventManagementOptions() {
  }

  /**
   * Stores the three values as given, with no check that optionId matches one of the constants.
   */
  public EventManagementOptions(Integer optionId, String optionName, String optionImageUrl) {
    this.optionId = optionId;
    this.optionName = optionName;
    this.optionImageUrl = optionImageUrl;
  }

  public Integer getOptionId() {
    return optionId;
  }

  public String getOptionImageUrl() {
    return optionImageUrl;
  }

  public String getOptionName() {
    return optionName;
  }

  public void setOptionId(Integer optionId) {
    this.optionId = optionId;
  }

  public void setOptionImageUrl(String optionImageUrl) {
    this.optionImageUrl = optionImageUrl;
  }

  public void setOptionName(String optionName) {
    this.optionName = optionName;
  }
}
