/*
 * Adds one event to the shared request fields; toString prints the parent's full text as super,
 * then the event.
 */
package com.privatra.collpoll.common.dto;

import com.privatra.collpoll.feedmanagement.dto.Event;

public class ShareEventRequest
  extends ShareRequest
{
  /**
   * Event's toString determines how this field looks in the output.
   */
  private Event event;

  public Event getEvent()
  {
    return this.event;
  }

  public void setEvent(Event event)
  {
    this.event = event;
  }

  /**
   * A null event prints as event=null rather than failing.
   */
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
