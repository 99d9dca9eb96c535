package com.privatra.collpoll.auth.signup.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A section of a programme as the sign-up form lists it; isDefault is 1 for the programme's
 * default section (named "def"), which is assigned without being shown.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class LocalSection {
    private Integer id;
    private String name;
    private Integer isDefault;
}
