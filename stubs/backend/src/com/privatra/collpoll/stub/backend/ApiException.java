/*
 * Stand-in of the college's REST server: a refused request. The server answers it with the given
 * HTTP status and the error body the app parses into util.dto.ApiError ({"message", "status"}).
 */
package com.privatra.collpoll.stub.backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiException extends RuntimeException {

    private final int status;

    public ApiException(int status, String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    Map<String, Object> toBody() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", getMessage());
        body.put("status", status);
        return body;
    }
}
