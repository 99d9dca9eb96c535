/*
 * Pairs a User with the time of their acknowledgement, kept as an unparsed String; both fields
 * start null until the setters fill them.
 */
package com.privatra.collpoll.feedmanagement.dto;

import com.privatra.collpoll.common.dto.User;

public class AcknowledgedUser {

    private String acknowledgedTime;
    private User user;

    public String getAcknowledgedTime() {
        return acknowledgedTime;
    }
    public User getUser() {
        return user;
    }
    public void setAcknowledgedTime(String acknowledgedTime) {
        this.acknowledgedTime = acknowledgedTime;
    }
    public void setUser(User user) {
        this.user = user;
    }
    
}
