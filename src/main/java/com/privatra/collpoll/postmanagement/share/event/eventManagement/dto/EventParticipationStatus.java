/*
 * Describes one participation status of an event: its id, the event it belongs to, an optional
 * parent status id, a label and a creation timestamp. parentStatusId links statuses into a
 * hierarchy, the one EventStatusDto presents as a parent with child statuses.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

public class EventParticipationStatus {

    private Integer id;

    private Integer eventId;

    /**
     * Holds another status's id; nothing here checks that such a status exists or that the chain
     * has no cycle.
     */
    private Integer parentStatusId;

    /**
     * Free text; nothing here restricts it to a set of values.
     */
    private String status;

    private StandardDateTimeDto createdTimestamp;

    public StandardDateTimeDto getCreatedTimestamp() {
        return createdTimestamp;
    }

    public Integer getEventId() {
        return eventId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getParentStatusId() {
        return parentStatusId;
    }

    public String getStatus() {
        return status;
    }

    public void setCreatedTimestamp(StandardDateTimeDto createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setParentStatusId(Integer parentStatusId) {
        this.parentStatusId = parentStatusId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
