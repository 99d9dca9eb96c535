/*
 * Lombok data holder grouping a list of media items under one label.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AttachmentDetail {

    String label;
    ArrayList<CHCMediaInfo> media;
}
