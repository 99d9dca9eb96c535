package com.privatra.collpoll.feedmanagement.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * A student of the section waiting for the faculty to verify their account.
 */
@Getter
@Setter
public class VerificationRequest {

    private Integer ukid;
    private String name;
    private String photo;
    private String registrationId;
}
