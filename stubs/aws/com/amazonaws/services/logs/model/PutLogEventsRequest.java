/*
 * Stand-in for CloudWatch Logs' PutLogEventsRequest (see AmazonCloudWatchLogsClient): events to
 * append to one stream, with the stream's current sequence token.
 */
package com.amazonaws.services.logs.model;

import java.util.List;

public class PutLogEventsRequest {

    private String logGroupName;
    private String logStreamName;
    private String sequenceToken;
    private List<InputLogEvent> logEvents;

    public String getLogGroupName() {
        return logGroupName;
    }

    public void setLogGroupName(String logGroupName) {
        this.logGroupName = logGroupName;
    }

    public String getLogStreamName() {
        return logStreamName;
    }

    public void setLogStreamName(String logStreamName) {
        this.logStreamName = logStreamName;
    }

    public String getSequenceToken() {
        return sequenceToken;
    }

    public void setSequenceToken(String sequenceToken) {
        this.sequenceToken = sequenceToken;
    }

    public List<InputLogEvent> getLogEvents() {
        return logEvents;
    }

    /**
     * Keeps the caller's list itself; the SDK's setter takes any Collection and stores a copy.
     */
    public void setLogEvents(List<InputLogEvent> logEvents) {
        this.logEvents = logEvents;
    }
}
