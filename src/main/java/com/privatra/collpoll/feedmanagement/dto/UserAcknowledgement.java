/*
 * Reports who acknowledged something: a list of AcknowledgedUser entries, their count and the
 * total users of the booth. The count is its own field, not derived from the list, so nothing here
 * keeps the two equal. All three fields stay null until set.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.util.List;

public class UserAcknowledgement {
    private List<AcknowledgedUser> acknowledgedUsers;
    private Integer acknowledgedUsersCount;
    private Integer totalBoothUsers;

    public List<AcknowledgedUser> getAcknowledgedUsers() {
        return acknowledgedUsers;
    }

    public Integer getAcknowledgedUsersCount() {
        return acknowledgedUsersCount;
    }

    public Integer getTotalBoothUsers() {
        return totalBoothUsers;
    }

    public void setAcknowledgedUsers(List<AcknowledgedUser> acknowledgedUsers) {
        this.acknowledgedUsers = acknowledgedUsers;
    }

    public void setAcknowledgedUsersCount(Integer acknowledgedUsersCount) {
        this.acknowledgedUsersCount = acknowledgedUsersCount;
    }

    public void setTotalBoothUsers(Integer totalBoothUsers) {
        this.totalBoothUsers = totalBoothUsers;
    }
}
