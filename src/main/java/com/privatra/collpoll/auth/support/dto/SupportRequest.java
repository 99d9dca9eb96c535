package com.privatra.collpoll.auth.support.dto;

import com.privatra.collpoll.auth.support.SupportRequestType;

import lombok.Getter;
import lombok.Setter;

/**
 * A help request sent from the screens before sign-in; which fields are filled depends on type.
 */
@Getter
@Setter
public class SupportRequest {

    private SupportRequestType type;
    private String name;
    private String email;
    private String phone;
    private Integer collegeId;
    /**
     * The registration code the user could not use.
     */
    private String code;
    private String description;
}
