/*
 * Lombok data holder for creating a request: service id, creator and target user ids, plus form,
 * date range, slot and attachment entries.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CHCRequestBody {

    private ArrayList<AttachmentBody> attachmentDetails;
    private Integer createdBy;
    private Integer createdFor;
    private ArrayList<DateRangeInfo> dateRangeDetails;
    private ArrayList<FormBody> formDetails;
    private Integer serviceId;
    private ArrayList<SlotBody> slotDetails;
}
