package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

import java.io.Serializable;

/**
 * A date and time as the events console sends it: the value is the server's
 * "yyyy-MM-dd HH:mm:ss" text, which Utils.formatDateWeekDayFirst reads.
 */
public class StandardDateTimeDto implements Serializable {

  private String value;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
