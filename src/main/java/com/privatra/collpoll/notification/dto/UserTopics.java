/*
 * Records one user's subscription state for a topic, with subscribe and unsubscribe timestamps
 * held as strings.
 */
package com.privatra.collpoll.notification.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserTopics {
  private Integer topicId;
  private String topic;
  private String subscribedOn;
  private String unsubscribedOn;
  private Integer subscribed;
  private Integer ukid;

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof UserTopics)) {
      return false;
    }
    // Equality depends on topicId alone, ignoring every other field. If the argument's topicId is
    // null, this throws NullPointerException.
    return ((UserTopics) o).getTopicId().equals(this.getTopicId());
  }
}
