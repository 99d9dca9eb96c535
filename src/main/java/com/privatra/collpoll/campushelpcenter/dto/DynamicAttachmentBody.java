package com.privatra.collpoll.campushelpcenter.dto;

/**
 * Links an uploaded media item to an attachment slot of a work-centre action form.
 */
public class DynamicAttachmentBody extends AttachmentBody {
}
