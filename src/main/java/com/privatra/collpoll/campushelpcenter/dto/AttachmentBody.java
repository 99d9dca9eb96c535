/*
 * Lombok data holder linking an uploaded media id to a form attachment id.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AttachmentBody {

    private Integer mediaId;
    private Integer requestFormAttachmentId;
}
