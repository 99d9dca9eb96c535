/*
 * Gson target for the body of an exam card; the notification receiver reads only its title.
 */
package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class ExamCard {
    private String title;
    private String examType;
    private Integer boothId;
    private String location;
}
