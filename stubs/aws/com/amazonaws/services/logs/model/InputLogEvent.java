/*
 * Stand-in for CloudWatch Logs' InputLogEvent (see AmazonCloudWatchLogsClient): one log message and
 * its time in milliseconds since the epoch.
 */
package com.amazonaws.services.logs.model;

public class InputLogEvent {

    private String message;
    private Long timestamp;

    public InputLogEvent() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
