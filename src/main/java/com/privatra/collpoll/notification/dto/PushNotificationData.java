package com.privatra.collpoll.notification.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * The routing data carried in a push. type resolves to a screen class through
 * NotificationObjectTypes.getName(); verbType is kept as the raw verb name, since a verb may name
 * a NotificationObjectTypes or a NotificationTypes value and the launcher reads it as either.
 */
@Getter
@Setter
public class PushNotificationData {
  private NotificationObjectTypes type;
  private String content;
  private String verbType;
  private Integer id;
  /**
   * The parent object's id, which goes with id. It may be null when the push has no parent object.
   */
  private Integer parentId;
}
