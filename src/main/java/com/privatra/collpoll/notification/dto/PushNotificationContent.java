package com.privatra.collpoll.notification.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The display part of a push payload: the title and text shown in the notification.
 */
@ToString
@Getter
@Setter
public class PushNotificationContent {
  private String title;
  private String body;
}
