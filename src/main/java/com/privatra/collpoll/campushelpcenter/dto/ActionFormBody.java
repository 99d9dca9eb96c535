/*
 * Lombok data holder for an action's form field values and attachment references, tied to a
 * request id and a work centre id.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ActionFormBody {

    Integer actionId;
    ArrayList<AttachmentBody> attachmentDetails;
    ArrayList<FormBody> formDetails;
    Integer requestId;
    Integer workCentreId;
}
