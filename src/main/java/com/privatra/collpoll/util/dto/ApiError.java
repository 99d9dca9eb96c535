package com.privatra.collpoll.util.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * The error body the server sends with a failed request, read with Gson.
 */
@Getter
@Setter
public class ApiError {
    private String message;
    /**
     * The HTTP status the server reports in the body.
     */
    private Integer status;
    /**
     * A machine-readable error code, e.g. QUIZ_SUBMITTED_ALREADY.
     */
    private String error;
}
