package com.privatra.collpoll.messconsole.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A meal code as the mess console verifies it: the student it belongs to and the meal and date it
 * is for.
 */
@Getter
@Setter
@ToString
public class CodeDetail {
    private String date;
    private String meal;
    private String userFullName;
    private String userPhone;
    private String userPhotoUrl;
    private String userRegistrationId;
}
