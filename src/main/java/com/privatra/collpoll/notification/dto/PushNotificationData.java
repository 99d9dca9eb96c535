package com.privatra.collpoll.notification.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * The routing data carried in a push. Both type fields reuse NotificationObjectTypes, so each
 * resolves to a screen class through getName().
 */
@Getter
@Setter
public class PushNotificationData {
  private NotificationObjectTypes type;
  private String content;
  private NotificationObjectTypes verbType;
  private Integer id;
  /**
   * The parent object's id, which goes with id. It may be null when the push has no parent object.
   */
  private Integer parentId;
}
