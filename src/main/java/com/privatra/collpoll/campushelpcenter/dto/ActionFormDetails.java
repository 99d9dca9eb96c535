/*
 * Lombok data holder describing a form: its name, description, visibility text, fields and
 * labelled attachment groups.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ActionFormDetails {

    ArrayList<AttachmentDetail> attachmentDetails;
    String formDescription;
    ArrayList<FormBody> formDetails;
    String formName;
    String visibilityInformation;
}
