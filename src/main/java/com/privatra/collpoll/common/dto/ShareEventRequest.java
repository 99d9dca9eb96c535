package com.privatra.collpoll.common.dto;

/**
 * Adds an event to the fields inherited from ShareRequest.
 */
public class ShareEventRequest
  extends ShareRequest
{
  /**
   * ShareEvent's toString determines how this field looks in the output.
   */
  private ShareEvent event;

  public ShareEvent getEvent()
  {
    return this.event;
  }

  public void setEvent(ShareEvent event)
  {
    this.event = event;
  }

  public String toString()
  {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ShareEventRequest(super=");
    stringBuilder.append(super.toString());
    stringBuilder.append(", event=");
    stringBuilder.append(getEvent());
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
