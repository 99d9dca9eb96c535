/*
 * Holds a day count and a visibility setting string as nullable fields, with getters and setters
 * that do no checks.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public class VisibilitySetting {

  private Integer days;
  private String visibilitySetting;


  public Integer getDays() {
    return days;
  }

  public String getVisibilitySetting() {
    return visibilitySetting;
  }

  public void setDays(Integer days) {
    this.days = days;
  }

  public void setVisibilitySetting(String visibilitySetting) {
    this.visibilitySetting = visibilitySetting;
  }
}
