/*
 * Mutable holder pairing an error message with a list of department names; Lombok generates its
 * getters and setters.
 */
package com.privatra.collpoll.feedback.dto;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class FeedbackErrorDTO {

    private ArrayList<String> departmentNames;

    private String error;
}
