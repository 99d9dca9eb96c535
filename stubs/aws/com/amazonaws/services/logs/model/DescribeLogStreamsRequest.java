/*
 * Stand-in for CloudWatch Logs' DescribeLogStreamsRequest (see AmazonCloudWatchLogsClient): which
 * log group to list the streams of.
 */
package com.amazonaws.services.logs.model;

public class DescribeLogStreamsRequest {

    private String logGroupName;

    public String getLogGroupName() {
        return logGroupName;
    }

    public DescribeLogStreamsRequest withLogGroupName(String logGroupName) {
        this.logGroupName = logGroupName;
        return this;
    }
}
