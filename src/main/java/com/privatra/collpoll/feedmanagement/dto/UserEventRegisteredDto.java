package com.privatra.collpoll.feedmanagement.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer to an event registration or its cancellation: the registration status (for example
 * OFFLINE, UNPAID or OK) and, when the server refuses, its message.
 */
@Getter
@Setter
public class UserEventRegisteredDto {

    private String status;
    private String message;
}
