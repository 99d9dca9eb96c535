/*
 * Pairs a notification log id with a status string; Lombok generates both accessors.
 */
package com.privatra.collpoll.notification.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FeeReminderStatus {
  private Integer notificationLogId;
  private String status;
}
