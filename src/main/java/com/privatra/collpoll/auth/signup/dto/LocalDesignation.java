package com.privatra.collpoll.auth.signup.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A designation of a department, offered to faculty on the sign-up form.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class LocalDesignation {
    private Integer id;
    private String name;
}
