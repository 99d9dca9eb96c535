/*
 * Wraps a push message's display content, routing data and priority.
 */
package com.privatra.collpoll.notification.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString(callSuper = true)
@Getter
@Setter
public class PushNotification {
  private PushNotificationContent notification;
  private PushNotificationData data;
  private String priority;

  /**
   * A push counts as valid when both content and data objects are present; priority is not
   * checked.
   */
  public boolean isValid() {
    return (this.notification != null && this.data != null);
  }
}
