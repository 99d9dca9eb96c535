/*
 * Stand-in for CloudWatch Logs' PutLogEventsResult (see AmazonCloudWatchLogsClient): the sequence
 * token the stream's next upload must carry.
 */
package com.amazonaws.services.logs.model;

public class PutLogEventsResult {

    private final String nextSequenceToken;

    public PutLogEventsResult(String nextSequenceToken) {
        this.nextSequenceToken = nextSequenceToken;
    }

    public String getNextSequenceToken() {
        return nextSequenceToken;
    }
}
