/*
 * Links an attachment id to a field id; both are primitive ints, so an unset id reads as 0, which
 * cannot be told apart from an explicit 0.
 */
package com.privatra.collpoll.placement.dto;

public class PlacementAttachmentInfo {
    private int attachmentId;
    private int fieldId;

    public int getAttachmentId() {
        return attachmentId;
    }

    public int getFieldId() {
        return fieldId;
    }

    public void setAttachmentId(int attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }
}
