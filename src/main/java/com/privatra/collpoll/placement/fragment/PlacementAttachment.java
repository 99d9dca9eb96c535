/*
 * Extends the Attachment DTO with two placement values, an optional Integer that starts as null
 * and a resume flag that starts as false. Each value has a plain getter and setter, and the fields
 * have package access.
 */
package com.privatra.collpoll.placement.fragment;

import com.privatra.collpoll.postmanagement.dto.Attachment;

public class PlacementAttachment extends Attachment {
    Integer extraAttachmentPlacementField;
    boolean resumeForPlacement;

    public Integer getExtraAttachmentPlacementField() {
        return extraAttachmentPlacementField;
    }

    public boolean isResumeForPlacement() {
        return resumeForPlacement;
    }

    public void setExtraAttachmentPlacementField(Integer extraAttachmentPlacementField) {
        this.extraAttachmentPlacementField = extraAttachmentPlacementField;
    }

    public void setResumeForPlacement(boolean resumeForPlacement) {
        this.resumeForPlacement = resumeForPlacement;
    }
}
