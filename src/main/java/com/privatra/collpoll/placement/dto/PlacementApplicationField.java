/*
 * Names one application field for a college, with an id and created and modified times, as a
 * mutable bean whose setters store values unchecked.
 */
package com.privatra.collpoll.placement.dto;

public class PlacementApplicationField {
    private Integer collegeId;
    /**
     * The timestamps are primitive longs, so an unset one reads as 0 rather than null, while
     * collegeId and id stay null until set.
     */
    private long createdTimestamp;
    private String field;
    private Integer id;
    private long modifiedTimestamp;

    public Integer getCollegeId() {
        return collegeId;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getField() {
        return field;
    }

    public Integer getId() {
        return id;
    }

    public long getModifiedTimestamp() {
        return modifiedTimestamp;
    }

    public void setCollegeId(Integer collegeId) {
        this.collegeId = collegeId;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setModifiedTimestamp(long modifiedTimestamp) {
        this.modifiedTimestamp = modifiedTimestamp;
    }
}
