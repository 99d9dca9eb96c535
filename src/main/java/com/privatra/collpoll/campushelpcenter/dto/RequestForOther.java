/*
 * Records who creates a request and for whom, with flags for creating on behalf of others and for
 * requestingRight.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public class RequestForOther {

    /**
     * User ids held as Integers, null until set.
     */
    private Integer createdBy, createdFor;
    /**
     * The field isCreatingForOthers is read by isCreatingForOthers and written by
     * setCreatingForOthers; both flags start false.
     */
    private boolean isCreatingForOthers, requestingRight;

    public Integer getCreatedBy() {
        return createdBy;
    }

    public Integer getCreatedFor() {
        return createdFor;
    }

    public boolean isCreatingForOthers() {
        return isCreatingForOthers;
    }

    public boolean isRequestingRight() {
        return requestingRight;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedFor(Integer createdFor) {
        this.createdFor = createdFor;
    }

    public void setCreatingForOthers(boolean creatingForOthers) {
        isCreatingForOthers = creatingForOthers;
    }

    public void setRequestingRight(boolean requestingRight) {
        this.requestingRight = requestingRight;
    }
}
