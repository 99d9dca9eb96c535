/*
 * Lombok data holder for a dynamic form tied to an action and a request, with its fields and
 * attachment inputs.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DynamicForm {

    Integer actionId;

    ArrayList<AttachmentItem> attachmentDetails;

    String formDescription;

    ArrayList<FormItem> formDetails;

    String formName;

    Integer requestId;

    String visibilityInformation;
}
