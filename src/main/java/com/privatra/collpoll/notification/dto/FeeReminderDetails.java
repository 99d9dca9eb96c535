/*
 * Holds one fee reminder's title, body, read flag and log id, with getters and setters generated
 * by Lombok.
 */
package com.privatra.collpoll.notification.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FeeReminderDetails {
  private String body;
  private Integer notificationLogId;
  private boolean seen;
  private String title;
  private Integer ukid;
}
