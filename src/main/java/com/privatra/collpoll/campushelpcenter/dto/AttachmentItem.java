/*
 * Lombok data holder for one attachment input: its label, form id, id, upload info and whether it
 * is mandatory.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AttachmentItem {

    private String attachmentLabel;
    private Integer formId;
    private Integer id;
    private UploadInfo inputUri;
    private boolean mandatory;
}
