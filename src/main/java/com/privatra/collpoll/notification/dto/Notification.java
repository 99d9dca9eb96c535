/*
 * Carries one notification entry as a Serializable bean, with accessors and toString generated by
 * Lombok. Its objectType and parentObjectType are NotificationObjectTypes values, so each resolves
 * to a screen class through getName().
 */
package com.privatra.collpoll.notification.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString(callSuper = true)
@Getter
@Setter
public class Notification implements Serializable {
  private Integer notificationObjectId;
  private Integer ukid;
  private Integer typeId;
  private NotificationTypes type;
  private String object;
  private NotificationObjectTypes objectType;
  private Integer objectId;
  private NotificationObjectTypes parentObjectType;
  private Integer parentObjectId;
  private Integer id;
  /**
   * Being a primitive boolean, this gets a Lombok getter named isSeen() rather than getSeen(), and
   * it defaults to false when not set.
   */
  private boolean seen;
  private String displayTime;
  private String time;
  private String content;
}
