/*
 * Holds a notice's id, date, reference, description and to text; Serializable so a Feed can carry
 * it.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NoticeDetail implements Serializable {

    private Integer noticeId;
    private String date;
    private String reference;
    private String description;
    private String to;
}
