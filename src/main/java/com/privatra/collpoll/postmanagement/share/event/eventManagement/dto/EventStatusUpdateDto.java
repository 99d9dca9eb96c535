/*
 * Carries one status id to be applied to a set of selected participants. The id and the list are
 * supplied together through the constructor or changed later through the setters. The list is held
 * by reference.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

import java.util.ArrayList;

public class EventStatusUpdateDto {

    /**
     * No copy is made, so later changes to the caller's list show through here.
     */
    public EventStatusUpdateDto(Integer statusId, ArrayList<Integer> selectedParticipants) {
        this.statusId = statusId;
        this.selectedParticipants = selectedParticipants;
    }

    private Integer statusId;

    /**
     * Duplicates in this list are kept as they are; nothing here removes them.
     */
    private ArrayList<Integer> selectedParticipants;

    public ArrayList<Integer> getSelectedParticipants() {
        return selectedParticipants;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setSelectedParticipants(ArrayList<Integer> selectedParticipants) {
        this.selectedParticipants = selectedParticipants;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }
}
