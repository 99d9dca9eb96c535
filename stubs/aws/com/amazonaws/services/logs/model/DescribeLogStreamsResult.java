/*
 * Stand-in for CloudWatch Logs' DescribeLogStreamsResult (see AmazonCloudWatchLogsClient): the
 * streams of a log group.
 */
package com.amazonaws.services.logs.model;

import java.util.Collections;
import java.util.List;

public class DescribeLogStreamsResult {

    private final List<LogStream> logStreams;

    public DescribeLogStreamsResult(List<LogStream> logStreams) {
        this.logStreams = Collections.unmodifiableList(logStreams);
    }

    public List<LogStream> getLogStreams() {
        return logStreams;
    }
}
