/*
 * Links a leave request id to one attached media object.
 */
package com.privatra.collpoll.leaveconsole.dto;

import com.privatra.collpoll.offlinepaymentproof.dto.MediaObjectDTO;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class LeaveRequestDocumentDTO {
    private Integer leaveRequestId;
    private MediaObjectDTO media;
}
